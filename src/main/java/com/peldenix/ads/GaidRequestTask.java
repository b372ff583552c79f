/*
 * Fetches the advertising ID, caches it in AdReportUtils.gaid, and starts an asynchronous ad
 * config fetch from the given URL.
 */
package com.peldenix.ads;

import com.solsavel.unicorn.sdk.chc.sdk.MidasAd;

public final class GaidRequestTask implements Runnable {
	public final String url;
	public final ConfigFetchCallback callback;

	public GaidRequestTask(String url, ConfigFetchCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			AdReportUtils.fetchAdsAsync(AdReportUtils.gaid = MidasAd.getGaid(), this.url, this.callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
