/*
 * Shows the user's withdrawal prizes in a list and opens a withdrawal preview dialog when a
 * prize's button is tapped. `init` wires the adapter and title bar and asks `MyPrizeViewModel` for
 * data. `observable` pushes each `myPrizeLiveData` value into the adapter and toggles the list
 * against the empty-state view. A successful event from `WithdrawManager.withdrawEvent` triggers
 * the same request again, so the list refreshes after a withdrawal.
 */
package com.solsavel.unicorn.feature.profile.prize

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.ActivityMyPrizeBinding
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.dialog.withdraw.WithdrawPreviewDialogFragment
import kotlinx.coroutines.launch

class MyPrizeActivity : AppBaseActivity<ActivityMyPrizeBinding, Any>(ActivityMyPrizeBinding::inflate) {

    val viewModel: MyPrizeViewModel by viewModels()
    /**
     * Placeholder with no click handler; `init` replaces it before it is attached to the
     * RecyclerView.
     */
    private var myPrizeAdapter = MyPrizeAdapter()
    override fun init() {
        myPrizeAdapter = MyPrizeAdapter { pojo ->
            pojo.actualCash = pojo.cash
            // If `title`, `accountType` or `pictureUrl2` is null, the tap does nothing.
            val title: String = pojo.title ?: return@MyPrizeAdapter
            val accountType: Int = pojo.accountType ?: return@MyPrizeAdapter
            val pictureUrl: String = pojo.pictureUrl2 ?: return@MyPrizeAdapter
            showWithdrawPreviewDialog(pojo, title, accountType, pictureUrl)
        }
        binding?.rvPrize?.layoutManager = LinearLayoutManager(this)
        binding?.layoutTitle?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.layoutTitle?.tvTitle?.text = StringConstants.instance().my_rewards
        binding?.rvPrize?.adapter = myPrizeAdapter

        // Loads the prize list; the result arrives through `myPrizeLiveData` in `observable`.
        viewModel.requestGetRankings()
    }

    private fun showWithdrawPreviewDialog(
        withdrawOption: WithdrawPoJo,
        title: String,
        accountType: Int,
        pictureUrl: String
    ) {
        val dialog = WithdrawPreviewDialogFragment.newInstance(
            withdrawOption,
            title,
            accountType,
            pictureUrl
        )
        dialog.show(supportFragmentManager, "HX,8M:m-%!CJ<D")
    }

    override fun observable() {

        // A null value hides the list and shows the empty state. An empty list shows both the
        // empty state and the still-visible, empty list.
        viewModel.myPrizeLiveData.observe(this@MyPrizeActivity) {
            if (it != null) {
                myPrizeAdapter.submitList(it)
                binding?.listNoData?.root?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding?.rvPrize?.visibility = View.VISIBLE
            } else {
                binding?.rvPrize?.visibility = View.GONE
                binding?.listNoData?.root?.visibility = View.VISIBLE
            }
        }

        // Collection is tied to `lifecycleScope`, so it stops when the activity is destroyed.
        lifecycleScope.launch(NetCoroutineException()) {
            WithdrawManager.withdrawEvent.collect {
                // Only successful withdraw events reload the list; other events are ignored.
                if (it.isSuccess){
                    viewModel.requestGetRankings()
                }
            }
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Pushes the title bar below the status bar so it is not drawn under it.
        binding?.layoutTitle?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

}
