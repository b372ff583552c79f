/*
 * Shows a countdown in a text view as hours, minutes and seconds. When it runs out, it clears the
 * text and asks the view model to reload the apple tree data.
 */
package com.solsavel.unicorn.feature.planttrees

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView

private class CountDownTextUpdater(
    millisInFuture : Long,
    countDownInterval : Long,
    private val textView : AppCompatTextView,
    private val fragment : PlantTreesFragment
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        var remain = millisUntilFinished
        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        val hours = remain / (3600 * 1000)
        remain %= (3600 * 1000)
        val minutes = remain / (60 * 1000)
        remain %= (60 * 1000)
        val seconds = remain / 1000
        val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        textView.text = time
    }

    override fun onFinish() {
        textView.text = ""
        fragment.viewModel.requestAppleTreeInformationData()
    }
}
