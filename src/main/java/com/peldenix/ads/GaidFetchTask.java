package com.peldenix.ads;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

public final class GaidFetchTask implements Runnable {
	public final String appKey;
	public final int eventType;
	public final int placement;
	public final String adId;
	public final String source;
	public final float x;
	public final float y;
	public final String label;
	public final RequestCallback callback;

	public GaidFetchTask(String url, int eventType, int adType, String adId, String placementId, float x, float y, String label, RequestCallback callback) {
		this.appKey = url;
		this.eventType = eventType;
		this.placement = adType;
		this.adId = adId;
		this.source = placementId;
		this.x = x;
		this.y = y;
		this.label = label;
		this.callback = callback;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			// The fetched id is cached in AdReportUtils.gaid before reporting.
			String gaid = AdReportUtils.gaid = MidasAd.getGaid();
			// reportEvent takes appKey after placement and source after the coordinates.
			AdReportUtils.reportEvent(gaid, this.eventType, this.placement, this.appKey, this.adId, this.x, this.y, this.source, this.label, this.callback);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, from the id lookup or the report, ends here as onFail(-1, "Network
			// anomaly"), so callback must be non-null.
			this.callback.onFail(-1, "Network anomaly");
		}
	}
}
