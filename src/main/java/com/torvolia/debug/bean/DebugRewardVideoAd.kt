/*
 * Wraps a rewarded video ad for the debug tool behind the BaseAdOperate operations, translating
 * the ad's callbacks into calls on whatever listener getAdListener() returns when each one fires.
 * The ad is built lazily from the LoadAdBean's context and placement id, and its callback object
 * is attached once. Callers load, then show once the ad is ready. Reward and replay events become
 * localized log lines, while load, play, click and close events map to matching listener methods.
 */
package com.torvolia.debug.bean

import android.app.Activity
import android.content.Context
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.core.api.TUAdSourceStatusListener
import com.torvolia.core.api.TUNetworkConfirmInfo
import com.torvolia.debug.R
import com.torvolia.debug.util.getResString
import com.torvolia.rewardvideo.api.TURewardVideoAd
import com.torvolia.rewardvideo.api.TURewardVideoExListener

internal class DebugRewardVideoAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    /**
     * Created on first access by any method below, so the callback object is registered exactly
     * once per instance.
     */
    private val rewardVideoAd: TURewardVideoAd by lazy {
        TURewardVideoAd(loadAdBean.getContext(), loadAdBean.getPlacementId())
            .apply {
                setAdListener(object : TURewardVideoExListener {
                    // A null listener drops the event silently, since every listener call here
                    // goes through a safe call.
                    override fun onReward(entity: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_rewarded))
                    }

                    override fun onRewardFailed(adInfo: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_reward_falied))
                    }

                    /* again play */
                    override fun onRewardedVideoAdAgainPlayStart(entity: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_play_start))
                    }

                    override fun onRewardedVideoAdAgainPlayEnd(entity: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_play_end))
                    }

                    override fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, entity: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_play_failed))
                    }

                    override fun onRewardedVideoAdAgainPlayClicked(entity: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_play_click))
                    }

                    override fun onAgainReward(adInfo: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_reward))
                    }

                    override fun onAgainRewardFailed(adInfo: TUAdInfo?) {
                        getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_again_reward_falied))
                    }

                    override fun onRewardedVideoAdLoaded() {
                        getAdListener()?.onAdLoaded()
                    }

                    override fun onRewardedVideoAdFailed(error: AdError?) {
                        getAdListener()?.onAdLoadFailed(error)
                    }

                    // A single play-start event drives two listener calls, onVideoPlayStart before
                    // onAdShow, so impression handling hangs off playback start.
                    override fun onRewardedVideoAdPlayStart(adInfo: TUAdInfo?) {
                        getAdListener()?.onVideoPlayStart()
                        getAdListener()?.onAdShow(adInfo)
                    }

                    override fun onRewardedVideoAdPlayEnd(adInfo: TUAdInfo?) {
                        getAdListener()?.onVideoPlayEnd()
                    }

                    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: TUAdInfo?) {
                        getAdListener()?.onAdShowFailed(error)
                    }

                    override fun onRewardedVideoAdClosed(adInfo: TUAdInfo?) {
                        getAdListener()?.onAdClose(adInfo)
                    }

                    override fun onDeeplinkCallback(adInfo: TUAdInfo?, isSuccess: Boolean) {
                        getAdListener()?.onDeeplinkCallback(adInfo, isSuccess)
                    }

                    // The context supplied by the ad is not forwarded; only the ad info and
                    // confirm info reach the listener.
                    override fun onDownloadConfirm(
                        context: Context?,
                        adInfo: TUAdInfo?,
                        networkConfirmInfo: TUNetworkConfirmInfo?
                    ) {
                        getAdListener()?.onDownloadConfirm(adInfo, networkConfirmInfo)
                    }

                    override fun onRewardedVideoAdPlayClicked(adInfo: TUAdInfo?) {
                        getAdListener()?.onAdClick(adInfo)
                    }
                })
            }
    }

    /**
     * The local extra is set before load() so it applies to this request; a null extra skips the
     * setter.
     */
    override fun loadAd() {
        loadAdBean.getLocalExtra()?.let {
            rewardVideoAd.setLocalExtra(it)
        }
        rewardVideoAd.load()
    }

    override fun isAdReady() = rewardVideoAd.isAdReady()

    /**
     * Showing needs an Activity; any other Context only logs a message, and so does an Activity
     * with no ready ad.
     */
    override fun show(context: Context) {
        when (context) {
            !is Activity -> getAdListener()?.onLog(getResString(R.string.torvolia_debug_context_not_activity))
            else -> {
                if (isAdReady()) {
                    rewardVideoAd.show(context)
                } else {
                    getAdListener()?.onLog(getResString(R.string.torvolia_debug_ad_not_ready))
                }
            }
        }
    }

    /**
     * A null status or null top info yields null, which never equals the non-null argument, so the
     * result is false.
     */
    override fun isTopAdSource(adSourceId: String): Boolean {
        return rewardVideoAd.checkAdStatus()?.tuTopAdInfo?.adsourceId == adSourceId
    }

    /**
     * A null cache list or no matching id gives false, e.g. caches from sources A and B queried
     * for C.
     */
    override fun hasValidCache(adSourceId: String): Boolean {
        return rewardVideoAd.checkValidAdCaches()?.firstOrNull {
            it.adsourceId == adSourceId
        } != null
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: TUAdSourceStatusListener) {
        rewardVideoAd.setAdSourceStatusListener(adSourceStatusListener)
    }

    override fun release() {
        super.release()
    }
}
