package com.peldenix.ads;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

/**
 * Init step 2: looks up the advertising id, keeps it in AdReportUtils and uploads it to url.
 */
public final class GaidUploadTask implements Runnable {
	public final String url;
	public final RequestCallback callback;

	public GaidUploadTask(String url, RequestCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			String gaid = AdReportUtils.gaid = MidasAd.getGaid();
			AdReportUtils.uploadGaid(gaid, this.url, this.callback);
		} catch (Exception e) {
			e.printStackTrace();
			// Same as GaidFetchTask: an exception before the upload answers ends as onFail.
			this.callback.onFail(-1, "Network anomaly");
		}
	}
}
