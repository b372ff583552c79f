/*
 * Checks the reward dialog that FragmentManager.showReward opens. The tests cover coins credited
 * at once or only on close, the gold sound, the switch between recommended offers and the watch-ad
 * button, and the withdrawal progress taken from the cashout record. Each test launches
 * MainActivity, seeds UserInfoManager, OfferDataStore or DataStore, and then calls open, which
 * settles and returns the binding of the single RewardDialogFragment. setUp points the app's
 * requests at the local port. tearDown resets the shared stores, because they outlive a test, and
 * then settles so pending LiveData posts are delivered.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.view.View
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.UserCoinCashoutRecordPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.databinding.DialogRewardBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.resource.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The reward dialog the app opens with FragmentManager.showReward. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogJobsTest {

    @Before
    fun setUp() {
        // Runs before each test, so every launch in this class sends its requests to the same
        // local port.
        AppTestSupport.pointAt(AppTestSupport.LOCAL_PORT)
    }

    @After
    fun tearDown() {
        // Nulling the offers matters for the next test: with offers present the dialog shows the
        // list instead of the watch button.
        OfferDataStore.recommendOfferPoJos = null
        DataStore.coinCashoutRecord = null
        // An empty user clears withdrawal and bonusNum values that another test set.
        UserInfoManager.instance.updateUser(UserPoJo())
        // Delivered before the test's looper is reset, so the shared LiveData is not left with a lost post.
        AppTestSupport.settle(250)
    }

    /**
     * Runs show, waits 500 ms for the transaction and view binding, then requires exactly one
     * RewardDialogFragment; a dialog still open from an earlier call would make single() fail.
     */
    private fun open(main: MainActivity, show: () -> Unit): DialogRewardBinding {
        show()
        AppTestSupport.settle(500)
        return main.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment>().single().binding!!
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun rewardDialogCreditsCoinsPlaysGoldSoundAndOffersTheAd() {
        // Keeps the shadow of the last MediaPlayer created, so the test can read which raw
        // resource the dialog played and in what state.
        var player: ShadowMediaPlayer? = null
        // Gives every media source an 800 ms duration and no preparation delay, so a created
        // player can be prepared and started inside the test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val main = AppTestSupport.launch(MainActivity::class.java)
        // Balance before the reward: 50 plus the 100 shown gives the 150 asserted below.
        UserInfoManager.instance.coinsNumLiveData.value = "50"

        val dialog = open(main) { main.supportFragmentManager.showReward("100") }
        assertEquals("+100", dialog.coin.text.toString())
        assertEquals("150", UserInfoManager.instance.coinsNumLiveData.value)
        assertEquals(R.raw.gold, player!!.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        // No recommended offers: "watch ad" takes the list's place.
        assertEquals(View.VISIBLE, dialog.watch.visibility)
        assertEquals(View.GONE, dialog.recommend.recommendRoot.visibility)
        AppTestSupport.assertOnScreen(dialog.coinsDoubleGold, dialog.coin, dialog.withdrawalInformation.progressText, dialog.watchText, dialog.close,
            dialog.watch)

        // Offline no rewarded video is ready: the dialog closes, a load starts and the user is told.
        dialog.watch.performClick()
        AppTestSupport.settle(300)
        assertEquals(StringConstants.instance().no_data_yet, AppTestSupport.centerToastText())
        assertTrue(main.supportFragmentManager.fragments.none { it is RewardDialogFragment })
        // Still 150: leaving through the watch button with no ad ready credits nothing more.
        assertEquals("150", UserInfoManager.instance.coinsNumLiveData.value)
    }

    @Test
    fun recommendedOffersReplaceTheAdButtonAndAWithdrawnUserSeesNoProgress() {
        // One recommended offer is enough to make the list replace the watch button.
        OfferDataStore.recommendOfferPoJos = mutableListOf(OfferPoJo(taskId = "1", taskName = "Farm"))
        val main = AppTestSupport.launch(MainActivity::class.java)
        // withdrawal = 1 is the user state under which the progress block is expected to be GONE.
        UserInfoManager.instance.updateUser(UserPoJo(withdrawal = 1))
        // Lets the user update reach observers before the dialog reads it.
        AppTestSupport.settle(500)

        val dialog = open(main) { main.supportFragmentManager.showReward("10") }
        assertEquals(View.VISIBLE, dialog.recommend.recommendRoot.visibility)
        assertEquals(View.GONE, dialog.watch.visibility)
        assertEquals(1, dialog.recommend.recommendRecyclerView.adapter!!.itemCount)
        AppTestSupport.assertOnScreen(AppTestSupport.rowAt(dialog.recommend.recommendRecyclerView, 0))
        assertEquals(View.GONE, dialog.withdrawalInformation.withdrawalRoot.visibility)
    }

    @Test
    fun withdrawalProgressIsTheShareOfCoinsInTheCashoutRecord() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        // 30 of 120 coins: 30 / 120 = 0.25, shown as "25%" and as progress 25 of the bar.
        DataStore.coinCashoutRecord = UserCoinCashoutRecordPoJo(actualCash = "1", coinNum = 30, totalCoinNum = 120)
        val dialog = open(main) { main.supportFragmentManager.showReward("10") }
        val info = dialog.withdrawalInformation
        assertEquals(View.VISIBLE, info.withdrawalRoot.visibility)
        assertEquals("25%", info.progressText.text.toString())
        assertEquals(25, info.roundedProgressBar.progress)
        assertEquals("30", info.withdrawalCurrent.text.toString())
        assertEquals("/120", info.progressValueText.text.toString())

        // A record without a target shows 0 %.
        DataStore.coinCashoutRecord = UserCoinCashoutRecordPoJo(coinNum = 30, totalCoinNum = 0)
        // The dialog is expected to pick up the replaced record once the looper runs, without
        // being reopened.
        AppTestSupport.settle(300)
        assertEquals("0%", info.progressText.text.toString())
    }

    @Test
    fun bonusRewardShowsDaysAndIsCreditedOnlyWhenClosed() {
        val main = AppTestSupport.launch(MainActivity::class.java)
        // bonusNum "5" is the starting bonus; adding the 20 from this reward gives the 25 checked
        // at the end.
        UserInfoManager.instance.updateUser(UserPoJo(bonusNum = "5"))
        AppTestSupport.settle(300)
        // Set after the user update, so a balance of "0" while the dialog is open shows nothing
        // was credited yet.
        UserInfoManager.instance.coinsNumLiveData.value = "0"
        var total: String? = null
        // isNowGetReward = false defers the credit, and the trailing lambda receives the amount
        // when the dialog closes.
        val dialog = open(main) {
            main.supportFragmentManager.showReward(
                "20", CoinsPoJo(coinNum = "20", day = "3", type = 1), isNowGetReward = false
            ) { total = it }
        }
        assertEquals("+20 ${StringConstants.instance().bonus_label}", dialog.coin.text.toString())
        assertEquals("3 ${StringConstants.instance().day_label}", dialog.day.text.toString())
        assertEquals("0", UserInfoManager.instance.coinsNumLiveData.value)

        // Closing is the step that credits the bonus and calls the callback.
        dialog.close.performClick()
        AppTestSupport.settle(300)
        assertEquals("20", total)
        // The bonus is added to the user's bonus and the balance shows coin + bonus.
        assertEquals("25", UserInfoManager.instance.userInfoLiveData.value!!.bonusNum)
        assertEquals("25", UserInfoManager.instance.coinsNumLiveData.value)
    }
}
