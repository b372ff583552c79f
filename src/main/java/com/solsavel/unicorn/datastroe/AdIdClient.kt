/*
 * Reads the advertising ID on the IO dispatcher and turns any exception from the lookup into an
 * empty ID with tracking not limited.
 */
package com.solsavel.unicorn.datastroe

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.solsavel.unicorn.core.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdIdClient {
    /**
     * 获取 Google 广告 ID（GAID），返回 (广告 ID, 是否限制广告追踪)；
     * 获取失败（如没有 Google Play 服务）时为 ("", false)
     */
    suspend fun getAdID(context: Context): Pair<String, Boolean> = withContext(Dispatchers.IO) {
        try {
            // The lookup blocks, which is why it runs off the main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            Pair(info.id ?: "", info.isLimitAdTrackingEnabled)
        } catch (e: Exception) {
            e.log()
            Pair("", false)
        }
    }
}
