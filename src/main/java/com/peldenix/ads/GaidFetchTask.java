/*
 * Fetches the advertising ID on the thread that runs it, stores it in AdReportUtils.gaid, and
 * sends one ad event report with the event details captured in the constructor. Errors are passed
 * to the callback.
 */
package com.peldenix.ads;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

public final class GaidFetchTask implements Runnable {
	public final String url;
	public final int eventType;
	public final int adType;
	public final String adId;
	public final String placementId;
	public final float x;
	public final float y;
	public final String sdkName;
	public final RequestCallback callback;

	public GaidFetchTask(String url, int eventType, int adType, String adId, String placementId, float x, float y, String sdkName, RequestCallback callback) {
		this.url = url;
		this.eventType = eventType;
		this.adType = adType;
		this.adId = adId;
		this.placementId = placementId;
		this.x = x;
		this.y = y;
		this.sdkName = sdkName;
		this.callback = callback;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			// The chained assignment both caches the ID in the shared static field for later
			// reports and passes it to this one.
			String gaid = AdReportUtils.gaid = MidasAd.getGaid();
			// reportEvent takes url after adType and placementId after the coordinates.
			AdReportUtils.reportEvent(gaid, this.eventType, this.adType, this.url, this.adId, this.x, this.y, this.placementId, this.sdkName, this.callback);
		} catch (Exception e) {
			// Any exception, from the ID lookup or the report call, reaches the callback as code
			// -1, so callback must not be null.
			e.printStackTrace();
			this.callback.onFail(-1, "Network anomaly");
		}
	}
}
