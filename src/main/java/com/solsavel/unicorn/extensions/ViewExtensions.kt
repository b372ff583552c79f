/*
 * Kotlin top-level extensions for Android views. They cover Lottie loading animations, one loading
 * dialog kept in file-level state, reward dialogs that credit coins through UserInfoManager,
 * property and view animations, Glide image loading with aspect-ratio fallback images, countdown
 * text and guarded DialogFragment showing. showLoadingDialog replaces the shared loadingDialog on
 * each call, and hideLoadingDialog or a 20 s timeout coroutine dismisses it. The countdown helpers
 * keep their Job or CountDownTimer in the TextView's tag, so a new countdown or stopCountdown
 * cancels the previous one. The animation pause helpers write to the same tag slot, so the two
 * families overwrite each other on one view.
 */
package com.solsavel.unicorn.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.databinding.ItemTaskTitleBinding
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.feature.dialog.reward.CheckInDoubleRewardDialogFragment
import com.solsavel.unicorn.feature.dialog.reward.DoubleRewardConfirmDialog
import com.solsavel.unicorn.feature.dialog.reward.RewardDialog
import com.solsavel.unicorn.feature.dialog.reward.RewardDialogFragment
import com.solsavel.unicorn.feature.dialog.reward.RewardDialogPoJo
import com.solsavel.unicorn.feature.offer.detail.StickyHeaderItemDecoration
import com.solsavel.unicorn.feature.offer.detail.TaskAdapter
import com.solsavel.unicorn.feature.offer.detail.TaskItem
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.resource.getImageUrl
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View 相关扩展
 */

/**
 * 初始化 Lottie
 */
fun LottieAnimationView.initLoadingLottie() {
    // 设置自定义图片处理
    setImageAssetDelegate { asset ->
        val targetSize = 136
        // 创建目标大小的Bitmap
        val bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)
        // The asset argument is ignored, so every image the animation references is replaced by
        // icon_jb drawn into a 136 x 136 px square; if the drawable can't be loaded the bitmap
        // stays fully transparent.
        val originalDrawable =
            ContextCompat.getDrawable(BaseApplication.instance, R.drawable.icon_jb)
        val canvas = Canvas(bitmap)
        // A drawable paints only inside its bounds, so these must be set to the full bitmap before
        // draw or nothing (or a clipped part) lands on the canvas.
        originalDrawable?.setBounds(0, 0, targetSize, targetSize)
        originalDrawable?.draw(canvas)
        bitmap
    }
}

/**
 * 暂停并且隐藏 Lottie
 */
fun LottieAnimationView.pauseAndHide() {
    // Acts only on a VISIBLE view; calling it on a GONE or INVISIBLE view changes nothing.
    if (this.visibility == View.VISIBLE) {
        if (this.isAnimating) {
            pauseAnimation()
        }
        cancelAnimation()
        // clearAnimation removes any android.view.animation Animation attached to the view, which
        // is separate from Lottie's own animator stopped just above.
        clearAnimation()
        this.visibility = View.GONE
        (this.parent as? View)?.invalidate()
    }
}

/**
 * 恢复并且显示 Lottie
 */
fun LottieAnimationView.resumeAndShow() {
    // A view that is already visible keeps its current playback state; only a hidden one is shown
    // and started.
    if (this.visibility == View.VISIBLE) return
    this.visibility = View.VISIBLE
    // Progress 0 means the animation is at its start, so it is played from the beginning; any
    // other progress is resumed from where it stopped.
    if (progress == 0f) {
        playAnimation()
    } else {
        resumeAnimation()
    }
}

/**
 * 文本变化监听
 */
fun EditText?.onTextChanged(listener: (String) -> Unit) {

    // Each call adds another watcher rather than replacing one, so calling it twice fires the
    // listener twice per edit; a null receiver attaches nothing.
    this?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 文本变化前回调（一般不需要处理）
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 文本变化时回调，传递变化后的完整文本
            listener(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
            // 文本变化后回调（一般不需要处理）
        }
    })
}

/**
 * Holds at most one loading dialog for the whole process; showLoadingDialog, its timeout coroutine
 * and hideLoadingDialog all read and overwrite it.
 */
private var loadingDialog: Dialog? = null
/**
 * Set to the epoch milliseconds of the most recent showLoadingDialog call.
 */
private var timeMillis: Long = 0L

/**
 * 显示加载框
 */
fun showLoadingDialog(text: String? = null) {
    // With no context given, the current activity is used; if that is null the extension below
    // still falls back to currentActivity itself.
    BaseApplication.instance.currentActivity.showLoadingDialog(text)
}

/**
 * Builds a fresh transparent, non-cancelable dialog with the loading layout on the given Activity,
 * or on the current activity when the context isn't an Activity, then shows it with a 20 s
 * timeout.
 */
fun Context?.showLoadingDialog(text: String? = null) {
    timeMillis = System.currentTimeMillis()

    // 如果传入的context是Activity，直接使用它
    val activity = this as? Activity
    val contextRef = WeakReference<Activity?>(activity ?: BaseApplication.instance.currentActivity)

    // Returns before loadingDialog is touched when the activity check fails, so any earlier dialog
    // stays as it was.
    if (!contextRef.get().isActivityActive()) return
    contextRef.get()?.let {
        // Every call builds a new Dialog and overwrites the shared reference, so an earlier one
        // still on screen is dismissed first.
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.log()
        }
        // The dialog is created with the Activity so its window belongs to that Activity's token.
        loadingDialog = Dialog(it)
    }
    // Android requires window features to be requested before content is set, so this must stay
    // ahead of setContentView below.
    loadingDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    loadingDialog?.setCancelable(false)
    // Full width, content height, transparent background and zero dim: only the loading layout is
    // visible and the screen behind is not darkened.
    loadingDialog?.window?.let { window ->
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(0f)
    }
    contextRef.get()?.let { context ->
        val v = LayoutInflater.from(context).inflate(com.solsavel.unicorn.R.layout.loading, null)
        if (text != null) {
            // A null text keeps whatever text the loading layout defines.
            val loadingTextView = v.findViewById<AppCompatTextView>(com.solsavel.unicorn.R.id.loadingText)
            loadingTextView.text = text
        }
        val lottieAnim = v.findViewById<LottieAnimationView>(com.solsavel.unicorn.R.id.lottie_anim)
        // 获取原始的 Drawable
        lottieAnim.setImageAssetDelegate { asset ->
            val targetSize = 136 // 目标大小
            val originalDrawable =
                ContextCompat.getDrawable(context, R.drawable.icon_jb)
            val bitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            originalDrawable?.setBounds(0, 0, targetSize, targetSize)
            originalDrawable?.draw(canvas)
            bitmap
        }
        v.setBackgroundColor(Color.TRANSPARENT)
        loadingDialog?.setContentView(v)
    }

    // Only a dialog not already reported as showing is shown and given a timeout, so the timeout
    // is started once per dialog instance.
    if (!loadingDialog?.isShowing.isNullTrue()) {
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
            e.log()
        }
        // 防止超时的处理
        val shownDialog = loadingDialog
        // The timeout is tied to the captured instance, not to the shared field. Example: A is
        // shown at 0 s and hidden at 2 s, then B is shown at 5 s. At 20 s A's timer finds A not
        // showing and loadingDialog pointing to B, so B is left alone. B's own timer dismisses it
        // at 25 s.
        CoroutineScope(Dispatchers.IO).launch {
            // After 20 s the dialog shown by this call is dismissed, leaving any newer one alone.
            delay(20000)
            // Dialog dismissal touches views, so it is switched back to the main thread after the
            // IO-side delay.
            withContext(Dispatchers.Main) {
                shownDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                    if (loadingDialog === it) loadingDialog = null
                }
            }
        }
    }
}

fun hideLoadingDialog() {
    // The block is posted to the main thread, so it acts on whatever loadingDialog holds when it
    // runs, not when hideLoadingDialog was called, and it can be called from any thread.
    CoroutineScope(Dispatchers.Main).launch(NetCoroutineException(false)) {
        if (loadingDialog?.isShowing.isNullFalse()) {
            loadingDialog?.dismiss()
        }
        // The reference is cleared even when nothing was showing, so the next showLoadingDialog
        // starts from a fresh dialog.
        loadingDialog = null
    }
}


/**
 * Coins are credited at show time when isNowGetReward is true, otherwise when the dialog is
 * dismissed. Style 1 never credits coins here. Example: with coin "50", style 0 and isNowGetReward
 * false, nothing is added at show and 50 is added on dismiss. Without a current activity nothing
 * is shown and nothing is credited.
 */
fun showTaskRewardDialog(
    coin: String,
    title: String = StringConstants.instance().earn,
    count: Int = 0,
    style: Int = 0,
    isNowGetReward: Boolean = true,
    onClickListener: (() -> Unit)? = null
) {
    val context = BaseApplication.instance.currentActivity
    if (context != null) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so crediting and showing always happen on the main thread.
        context.runOnUiThread {
            if (isNowGetReward) {
                if (style != 1) {
                    UserInfoManager.instance.plusCoinsNum(coin)
                }
            }
            RewardDialog(
                context,
                RewardDialogPoJo(title, coin, count, style)
            ).apply {
                // The plain dismiss listener handles the deferred credit; the data dismiss
                // listener below only forwards to onClickListener and ignores its argument.
                setOnDismissListener {
                    if (!isNowGetReward && style != 1) {
                        UserInfoManager.instance.plusCoinsNum(coin)
                    }
                }
                setOnDismissDataListener { _ ->
                    onClickListener?.invoke()
                }
            }.show()
        }
    }
}

/**
 * Shows the reward fragment and reports the total reward to onDismiss. With isNowGetReward the
 * coin is credited at once. Otherwise crediting waits for dismiss: coinsPoJo.coinNum is credited
 * (and added to bonusNum) when coinsPoJo is present, else coin. Without a current activity nothing
 * happens.
 */
fun FragmentManager.showReward(
    coin: String,
    coinsPoJo: CoinsPoJo? = null,
    title: String = StringConstants.instance().earn,
    isNowGetReward: Boolean = true,
    onDismiss: ((String) -> Unit)? = null
) {
    val context = BaseApplication.instance.currentActivity
    if (context != null) {
        // Shared by both callbacks: the double callback adds to it and the dismiss callback
        // reports it. Example: coin "100" plus a double of "100" makes onDismiss receive "200".
        var coinSum = coin
        if (isNowGetReward) UserInfoManager.instance.plusCoinsNum(coin)
        RewardDialogFragment.newInstance(
            RewardDialogPoJo(title, coin),
            coinsPoJo
        ).apply {
            onDismissCallback = {
                if (!isNowGetReward) {
                    if (coinsPoJo != null) {
                        val userInfo = UserInfoManager.instance.userInfoLiveData.value
                        if (userInfo != null) {
                            // The sum uses BigDecimal so decimal strings add exactly; example:
                            // bonusNum "12.5" plus coinNum "3" gives "15.5". A value that isn't
                            // numeric makes BigDecimal throw here.
                            userInfo.bonusNum =
                                BigDecimal(userInfo.bonusNum.nullZero()).add(BigDecimal(coinsPoJo.coinNum))
                                    .toString()
                            // The same user object, now changed, is handed back to UserInfoManager
                            // so its observers see the new bonus.
                            UserInfoManager.instance.updateUser(userInfo)
                        }
                        UserInfoManager.instance.plusCoinsNum(coinsPoJo.coinNum)
                    } else {
                        UserInfoManager.instance.plusCoinsNum(coin)
                    }
                }
                onDismiss?.invoke(coinSum)
            }
            // The doubled amount is credited at once, apart from the dismiss-time credit. Both
            // coinSum and doubleCoin must parse as Int; a value like "1.5" makes toInt throw.
            onDoubleCallback = { doubleCoin ->
                coinSum = (coinSum.toInt() + doubleCoin.toInt()).toString()
                UserInfoManager.instance.plusCoinsNum(doubleCoin)
            }
        }.show(this, "4[x,:c6-H(ZitW")
    }
}

/**
 * Same flow as the overload above but without CoinsPoJo, so the deferred credit on dismiss is
 * always the plain coin amount.
 */
fun FragmentManager.showReward(
    coin: String,
    title: String = StringConstants.instance().earn,
    isNowGetReward: Boolean = true,
    onDismiss: ((String) -> Unit)? = null
) {
    val context = BaseApplication.instance.currentActivity
    if (context != null) {
        var coinSum = coin
        // When isNowGetReward is true the coin is credited before the dialog appears, and the
        // dismiss callback then adds nothing more.
        if (isNowGetReward) UserInfoManager.instance.plusCoinsNum(coin)
        RewardDialogFragment.newInstance(
            RewardDialogPoJo(title, coin)
        ).apply {
            onDismissCallback = {
                if (!isNowGetReward) {
                    UserInfoManager.instance.plusCoinsNum(coin)
                }
                onDismiss?.invoke(coinSum)
            }
            onDoubleCallback = { doubleCoin ->
                coinSum = (coinSum.toInt() + doubleCoin.toInt()).toString()
                UserInfoManager.instance.plusCoinsNum(doubleCoin)
            }
        }.show(this, "4[x,:c6-H(ZitW")
    }
}

/**
 * 在指定View上播放底部栏Logo的弹性回弹动画。
 * 此函数封装了动画的所有复杂设置，调用方只需一行代码即可触发动画效果。
 *
 */
fun View?.playBounceAnimation() {
    // A null receiver plays nothing.
    if (this == null) return
    // 创建X和Y轴的缩放动画。
    // 这里实现了一个“缩小-恢复”的效果，即动画开始时尺寸为100%，
    // 快速缩小到80%，然后很快恢复。
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.8f, 1.0f)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.8f, 1.0f)
    // 使用AnimatorSet将X轴和Y轴的动画组合起来，使它们同时播放。
    val animatorSet = AnimatorSet().apply {
        // The 350 ms duration set on the set applies to both child animators, so X and Y scale
        // stay in step.
        playTogether(scaleX, scaleY)
        // 设置动画总时长。时间短，反馈感强。
        duration = 350
        // 设置插值器。OvershootInterpolator会让动画产生短暂的“过冲”，
        // 即轻微放大一下再回到原始大小，这是实现“回弹”感的关键。
        interpolator = OvershootInterpolator(2.0f)
    }
    // 启动动画。
    animatorSet.start()
}

/**
 * 平滑地显示红点，并配合一个弹动效果，以吸引用户注意。
 */
fun View?.showDotWithAnimation() {
    if (this == null) return
    // Made visible before animating so the fade is seen; the alpha animator starts the view from
    // fully transparent.
    visibility = View.VISIBLE

    // 1. 渐显动画，消除“闪现”感
    val alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        // 设置一个较短的渐显时间，让显示过程不那么僵硬
        duration = 600
    }

    // 2. 尺寸弹动动画，模拟弹跳
    // 初始尺寸较小
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.2f, 1f)
    // Three keyframes spread evenly over 600 ms: the dot grows from half size to 1.2x, then
    // settles at full size.
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.2f, 1f)

    scaleX.duration = 600
    scaleY.duration = 600

    // 3. 将动画组合起来并播放
    AnimatorSet().apply {
        playTogether(alphaAnim, scaleX, scaleY)
        start()
    }
}

/**
 * 简化列表项点击放大的动画函数
 */
fun View?.startScale(
    args: FloatArray = floatArrayOf(1.0f, 1.2f, 1.0f),
    isInfinite: Boolean = false,
    duration: Long = 400,
    onEnd: (() -> Unit)? = null
): AnimatorSet? {
    // Returns null for a null receiver. Otherwise it returns the running set so the caller can
    // cancel it, which is the only way to stop the infinite mode.
    if (this==null) return null
    // The args are keyframes spread as varargs; the default 1.0, 1.2, 1.0 grows the view by a
    // fifth and brings it back within the duration.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", *args)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", *args)
    scaleX.duration = duration
    scaleY.duration = duration
    // With infinite children the set never ends by itself, so onEnd runs only after the caller
    // cancels the returned set.
    if (isInfinite) {
        scaleX.setInfinite()
        scaleY.setInfinite()
    }
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleX,scaleY)
    onEnd?.let {
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            // Also reached when the set is cancelled, because cancel() reports onAnimationEnd
            // after onAnimationCancel.
            override fun onAnimationEnd(animation: Animator) {
                it.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
    animatorSet.start()
    return animatorSet
}

/**
 * 给ObjectAnimator设置无限的
 */
fun ObjectAnimator?.setInfinite() {
    // Repeats forever and restarts from the first value each cycle; a null receiver is left
    // unchanged.
    this?.repeatCount = ObjectAnimator.INFINITE
    this?.repeatMode = ObjectAnimator.RESTART
}

/**
 * 安全空处理的 TextView
 */
fun TextView?.content(content: String? = "") {
    this?.text = content.nullEmpty()
}

/**
 * 金币动画
 */
fun TextView?.loadGold(animText: String? = "", startText: String? = "", endText: String? = "") {
    // The animation starts from the first number found in the view's current text, or from 0 when
    // none is found.
    var num = 0f
    // A format template with the number slot between the prefix and suffix, e.g. "+" and " coins"
    // give "+%s coins". A '%' inside either text would be read by String.format as a format sign.
    val content = startText.nullEmpty() + "%s" + endText.nullEmpty()
    // Matches an integer with an optional decimal part; only the first match is used, e.g. "12.5
    // coins" starts from 12.5.
    val numRegex = "\\d+(\\.\\d+)?".toRegex()
    val matchResult = numRegex.find(this?.text.toString().nullZero())
    matchResult?.groups?.takeIf { it.isNotEmpty() }?.let { groups ->
        try {
            num = BigDecimal(groups[0]?.value ?: "").toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            num = this?.text.toString().replace("null", "0").toFloat()
        }
    }
    // With no target, the template is shown with an empty number slot, e.g. "+ coins".
    if (animText.isNullOrEmpty()) {
        this?.text = String.format(content, "")
    } else {
        // The target is animText rounded half-up to a whole number, e.g. "12.5" becomes 13. Each
        // frame rounds the same way, so the text steps through whole numbers over 300 ms. A
        // non-numeric animText makes BigDecimal throw here.
        ValueAnimator.ofFloat(num, BigDecimal(animText).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()).apply {
            duration = 300
            addUpdateListener { animation ->
                val goldText = BigDecimal(animation.animatedValue.toString()).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
                this@loadGold?.text = String.format(
                    content,
                    goldText.replace(".00", "").replace(".0", "")
                )
            }
            start()
        }
    }
}

/**
 * 解析金币
 */
private fun parseGoldAbbr(goldStr: String?): Double {
    // Null, empty or blank input counts as 0.
    if (goldStr.isNullOrBlank()) return 0.0
    // Lowercasing lets K, M and B suffixes match, and commas are removed, e.g. "1,250" becomes
    // "1250".
    var amount = goldStr.trim().lowercase().replace(",", "")
    // 兼容 “≈xx” 取前面的数值
    val idx = amount.indexOf('≈')
    // Only text before a '≈' found after position 0 is kept, e.g. "1.2k≈1200" becomes "1.2k". A
    // leading '≈' stays and makes the parse below give 0.0.
    if (idx > 0) amount = amount.substring(0, idx)
    return when {
        // Example: "2.5m" gives 2.5 x 1,000,000 = 2,500,000.0. A bare suffix such as "k" leaves an
        // empty number and gives 0.0.
        amount.endsWith("k") -> amount.removeSuffix("k").toDoubleOrNull()?.times(1_000) ?: 0.0
        amount.endsWith("m") -> amount.removeSuffix("m").toDoubleOrNull()?.times(1_000_000) ?: 0.0
        amount.endsWith("b") -> amount.removeSuffix("b").toDoubleOrNull()?.times(1_000_000_000) ?: 0.0
        else -> amount.toDoubleOrNull() ?: 0.0
    }
}

/**
 * 金币缩写
 */
fun TextView?.animateGoldAbbr(to: String?, from: String? = null, startText: String = "", endText: String = "", duration: Long = 300L) {
    // Without an explicit from, the start value is the view's current text with startText and
    // endText stripped out; a null receiver gives a start of 0.
    val fromStr = from ?: this?.text?.toString()?.replace(startText, "")?.replace(endText, "")
    val fromValue = parseGoldAbbr(fromStr)
    val toValue = parseGoldAbbr(to)
    val animator = android.animation.ValueAnimator.ofFloat(fromValue.toFloat(), toValue.toFloat())
    animator.duration = duration
    animator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Float
        // 显示为缩写
        val abbreviatedStr = animatedValue.toDouble().toString().formatGoldAbbr()
        // A null receiver still runs the animator, but no text is updated.
        this@animateGoldAbbr?.text = startText + abbreviatedStr + endText
    }
    animator.start()
}

/**
 * 加载头像
 */
fun ImageView?.loadAvatar(url: String?, error: Int = 0) {
    // Avatars switch to CENTER_CROP when the load fails. Passing error 0 lets loadImage choose its
    // fallback image from the view's aspect ratio.
    loadImage(url, error, ImageView.ScaleType.CENTER_CROP)
}

/**
 * Weak keys, so an entry never keeps an ImageView alive. It stores the scale type a view had
 * before its first failed load, so a later successful load can restore it.
 */
private val originalScaleTypes = WeakHashMap<ImageView, ImageView.ScaleType>()

fun ImageView?.loadImage(url: Any?, error: Int = 0, errorScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER) {

    if (this == null) return

    // 定义一个内部函数来处理加载逻辑
    fun performLoad(errorRes: Int) {
        // Glide.with(view) ties the request to the view's host lifecycle. String URLs go through
        // getImageUrl, and any other model is handed to Glide unchanged. The chosen resource is
        // used only as the error image.
        Glide.with(this)
            .load(if (url is String) getImageUrl(url) else url)
            .error(errorRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败时使用错误图的缩放方式
                    originalScaleTypes.getOrPut(this@loadImage) { this@loadImage.scaleType }
                    // getOrPut stores a value only on the first failure, so repeated failures keep
                    // the original scale type rather than errorScaleType. Returning false lets
                    // Glide go on to show the error drawable.
                    this@loadImage.scaleType = errorScaleType
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the saved type is restored and its entry removed; a view that
                    // never failed has no entry and keeps its scale type.
                    originalScaleTypes.remove(this@loadImage)?.let { this@loadImage.scaleType = it }
                    return false
                }
            })
            .into(this)
    }

    // An explicit error resource skips the aspect-ratio choice below.
    if (error != 0) {
        performLoad(error)
        return
    } else {
        // 如果控件的宽高已经测量完成，直接执行
        if (this.width > 0 && this.height > 0) {
            // The width/height ratio picks the fallback image; the ±0.2 windows don't overlap.
            // Examples: 320x200 gives 1.6 and the 1_6 image, 620x200 gives 3.1 and the 3_1 image,
            // 100x100 gives the 1 image. 200x100 gives 2.0, which falls back to 1_6.
            val ratio = this.width.toFloat() / this.height
            val defaultPlaceholder = when {
                Math.abs(ratio - 1.6f) < 0.2f -> R.drawable.pic_dd_zwt_1_6
                Math.abs(ratio - 3.1f) < 0.2f -> R.drawable.pic_dd_zwt_3_1
                Math.abs(ratio - 1.0f) < 0.2f -> R.drawable.pic_dd_zwt_1
                else -> R.drawable.pic_dd_zwt_1_6
            }
            performLoad(defaultPlaceholder)
        } else {
            // post defers the choice until the view's queue runs it, normally after layout. A
            // height still 0 then gives ratio 1.0 and the square image; a width of 0 gives ratio 0
            // and the 1_6 fallback.
            this.post {
                // 【回调中】：此时可以安全地获取控件的真实宽高
                val ratio = if (this.height > 0) {
                    this.width.toFloat() / this.height
                } else {
                    1.0f // 避免除以零
                }

                // 根据计算出的比例，在回调中决定最终的占位图
                val defaultPlaceholder = when {
                    Math.abs(ratio - 1.6f) < 0.2f -> R.drawable.pic_dd_zwt_1_6
                    Math.abs(ratio - 3.1f) < 0.2f -> R.drawable.pic_dd_zwt_3_1
                    Math.abs(ratio - 1.0f) < 0.2f -> R.drawable.pic_dd_zwt_1
                    else -> R.drawable.pic_dd_zwt_1_6
                }

                // 在最终确定的占位图上执行加载
                performLoad(defaultPlaceholder)
            }
        }
    }
}

// ===== 视图可见性相关扩展 =====

/**
 * 显示View
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * 不可见但占位
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 切换显示/隐藏View
 */
fun View.toggleVisibility() {
    // Only VISIBLE counts as shown, so an INVISIBLE view becomes VISIBLE and a visible view
    // becomes GONE, never INVISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * 根据条件显示/隐藏View
 */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * 根据条件显示/不可见View
 */
fun View.showIfInvisible(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

// ===== 点击事件处理扩展 =====

/**
 * 设置防抖点击监听器
 */
fun View.setOnSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(listener))
}

/**
 * 设置防抖点击监听器
 */
fun View.setOnSingleClickListener(
    delayMillis: Long = 500L,
    listener: (View) -> Unit
) {
    setOnClickListener(OnSingleClickListener(listener, delayMillis))
}

/**
 * 设置长按监听器
 */
fun View.setOnLongClickListener(listener: (View) -> Boolean) {
    // The inner call resolves to the platform View member through SAM conversion, not to this
    // extension, because Kotlin prefers members over extensions, so there is no recursion.
    setOnLongClickListener { view ->
        listener(view)
    }
}

// ===== 动画相关扩展 =====

/**
 * 渐显动画
 */
fun View.fadeIn(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // Alpha is set to 0 before the view is made visible, so it never flashes at full opacity
    // before the fade starts.
    alpha = 0f
    show()
    animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction { onEnd?.invoke() }
        .start()
}

/**
 * 渐隐动画
 */
fun View.fadeOut(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // withEndAction runs only if the fade ends normally; if another animate() on this view cancels
    // it, the view stays VISIBLE and onEnd isn't called.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // Alpha is left at 0 after hiding, so a later plain show() brings back a view that is
            // still fully transparent; fadeIn resets alpha itself.
            hide()
            onEnd?.invoke()
        }
        .start()
}

/**
 * 缩放动画
 */
fun View.scale(scaleX: Float, scaleY: Float, duration: Long = 300) {
    animate()
        .scaleX(scaleX)
        .scaleY(scaleY)
        .setDuration(duration)
        .start()
}

/**
 * 平移动画
 */
fun View.translate(translationX: Float, translationY: Float, duration: Long = 300) {
    // translationX and translationY are absolute offsets from the layout position, so repeated
    // calls with the same values don't accumulate.
    animate()
        .translationX(translationX)
        .translationY(translationY)
        .setDuration(duration)
        .start()
}

/**
 * 开始动画
 */
fun android.view.View.startAnimation(animResId: Int) {
    // Resources are loaded fresh on each call; the inner startAnimation(Animation) is the View
    // member, not this extension.
    val animation = AnimationUtils.loadAnimation(context, animResId)
    startAnimation(animation)
}

/**
 * 开始动画
 */
fun android.view.View.startAnimation(animResId: Int, onEnd: (() -> Unit)? = null) {
    // A call with only a resource id resolves to the overload above, because Kotlin prefers a
    // candidate that needs no default values; this one is reached only when onEnd is passed.
    val animation = AnimationUtils.loadAnimation(context, animResId)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation(animation)
}

// ===== 尺寸相关扩展 =====

/**
 * 设置View宽度
 */
fun View.setWidth(width: Int) {
    // The view must already have layout params (inflated or added to a parent), otherwise
    // assigning width fails on null. Reassigning them requests a new layout; values are in pixels.
    layoutParams = layoutParams.apply {
        this.width = width
    }
}

/**
 * 设置View高度
 */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

/**
 * 设置View尺寸
 */
fun View.setSize(width: Int, height: Int) {
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}

/**
 * 设置View边距
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.setMargins(left, top, right, bottom)
        // Margins change only when the params are MarginLayoutParams; otherwise the call does
        // nothing.
        layoutParams = params
    }
}

/**
 * 设置View内边距
 */
fun View.setPadding(padding: Int) {
    // Applies the same pixel value to all four sides through the platform's four-argument
    // setPadding.
    setPadding(padding, padding, padding, padding)
}

// ===== 背景相关扩展 =====

/**
 * 设置背景颜色
 */
fun View.setBackgroundColorRes(colorResId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorResId))
}

/**
 * 设置背景资源
 */
fun View.setBackgroundDrawableRes(drawableResId: Int) {
    setBackgroundResource(drawableResId)
}


// ===== 状态栏和导航栏 =====

fun View.setStatusBarHeight() {
    // Replaces any earlier insets listener on this view. Each time insets are dispatched the
    // view's height is set to the top system-bar inset in pixels, and the insets are returned
    // unconsumed so other views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        this.setHeight(systemBars.top)
        insets
    }
}

fun View.setNavigationBarHeight() {
    // Same as above with the bottom system-bar inset; it only takes effect once insets are
    // dispatched to an attached view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        this.setHeight(systemBars.bottom)
        insets
    }
}

// ===== RecyclerView 点击事件 =====

/**
 * 设置RecyclerView点击事件
 */
fun RecyclerView.setOnItemClickListener(listener: (position: Int, view: View) -> Unit) {
    // Fires when a tap under an item is released. Returning true then makes the RecyclerView
    // claim that last event, while drags pass through so the list can scroll.
    val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val x = e.x
            val y = e.y
            // Coordinates are in the RecyclerView's own space, so the child found is the one drawn
            // under the touch, including its translation.
            val childView = rv.findChildViewUnder(x, y)
            // The detector has to see every event, including down and move, to recognise a tap, so
            // it is fed before the child check rather than only when a child is hit.
            val isTap = gestureDetector.onTouchEvent(e)
            if (childView != null && isTap) {
                // NO_POSITION is returned for a child no longer bound to an adapter position, such
                // as one animating out after removal; such taps are ignored.
                val position = rv.getChildAdapterPosition(childView)
                if (position != RecyclerView.NO_POSITION) {
                    listener(position, childView)
                    // Intercepting the final up event sends the child a cancel instead, so the
                    // child's own click handling and pressed state don't complete.
                    return true
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Not used
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Not used
        }
    })
}


/**
 * Rows whose currentList entry is TaskItem.Title are treated as headers; getOrNull makes
 * out-of-range positions non-headers. The header view is inflated from ItemTaskTitleBinding and
 * filled with the title text.
 */
fun androidx.recyclerview.widget.RecyclerView.addStickyHeader(taskAdapter: TaskAdapter) {
    this.addItemDecoration(
        StickyHeaderItemDecoration(
            taskAdapter,
            { position -> taskAdapter.currentList.getOrNull(position) is TaskItem.Title },
            { parent, position ->
                val binding = ItemTaskTitleBinding.inflate(
                    LayoutInflater.from(parent.context), 
                    parent, 
                    false
                )
                // A position that isn't a title gives null and an empty title, but a position
                // outside currentList throws on the index access.
                val taskItem = taskAdapter.currentList[position] as? TaskItem.Title
                binding.tvTitle.text = taskItem?.text ?: ""
                binding.root
            }
        )
    )
}

/**
 * ImageView 加载图片（使用资源ID）
 */
fun ImageView.setImageRes(drawableResId: Int) {
    setImageResource(drawableResId)
}

/**
 * ImageView 设置背景颜色（使用颜色资源）
 */
fun ImageView.setImageBackgroundColorRes(colorResId: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorResId))
}

/**
 * 设置倒计时文本，返回的 Job 可用于管理生命周期
 */
fun TextView.setRichTextCountdownByWithdrawTask(
    rewardText: String = "",
    durationMillis: Long,
    task: WithdrawTaskPoJo,
    onTimeUp: (() -> Unit)? = null
): Job? {
    // 检查 context
    if (context == null) return null
    // 设置初始文本
    this.text = formatCountdownTime(durationMillis)
    // 取消已有的 Job
    val existingJob = this.tag as? Job
    // Only a Job in the tag is cancelled here; a CountDownTimer left by startCountDown keeps
    // running until stopCountdown.
    existingJob?.cancel()
    // 启动新的倒计时协程
    val job = CoroutineScope(Dispatchers.Main).launch {
        // The coroutine runs on a scope with no lifecycle, so it keeps updating this view until it
        // finishes or is cancelled through the tag or stopCountdown.
        try {
            var remainingTime = durationMillis
            // Example with 3000 ms: the text shows 00:00:03, 00:00:02, 00:00:01, then rewardText
            // after 3 s, and task.timestamp goes 2000, 1000, 0. With durationMillis of 0 or less
            // the loop is skipped and rewardText and onTimeUp follow at once.
            while (remainingTime > 0) {
                // 更新时间部分
                val timeText = formatCountdownTime(remainingTime)
                text = timeText
                // 延迟更新
                delay(1000)
                remainingTime -= 1000
                // The remaining time is written back into the task on each tick so the caller can
                // restart from it; a duration not a multiple of 1000 ends below zero, e.g. 2500
                // ends at -500.
                task.timestamp = remainingTime
            }
            // 倒计时结束
            text = rewardText
            onTimeUp?.invoke()
        } catch (e: Exception) {
            // Cancellation surfaces here as CancellationException, so it is logged as well, and
            // onTimeUp does not run.
            e.log()
        }
    }
    // 保存 Job
    this.tag = job
    return job
}

/**
 * 设置富文本倒计时，返回的 Job 可用于管理生命周期
 */
fun TextView.setRichTextCountdownByTask(
    rewardText: String,
    durationMillis: Long,
    task: TaskPoJo,
    textColor: Int = R.color.color_accent_orange_fzs_03,
    timeColor: Int = R.color.color_accent_pink_fzs_02,
    timeBgColor: Int = R.color.color_accent_pink_fzs_02_12,
    onTimeUp: (() -> Unit)? = null
): Job? {
    // 检查 context
    if (context == null) return null

    // 取消已有的 Job
    val existingJob = this.tag as? Job
    // As in the plain variant, only a Job in the tag is cancelled; the old Job must be cancelled
    // before the new one is stored, or both would write to the view.
    existingJob?.cancel()

    // 启动新的倒计时协程
    val job = CoroutineScope(Dispatchers.Main).launch {
        try {
            var remainingTime = durationMillis
            while (remainingTime > 0) {
                // 更新时间部分
                val timeText = formatCountdownTime(remainingTime)

                // 设置多样式文本
                text =
                    createRichText(context, rewardText, timeText, textColor.getColor(), timeColor.getColor(), timeBgColor.getColor())

                // 延迟更新
                delay(1000)
                // Steps by exactly 1000 ms per tick, the same arithmetic as the plain variant, so
                // task.timestamp follows the same values.
                remainingTime -= 1000
                task.timestamp = remainingTime
            }
            // 倒计时结束
            text = rewardText
            // After the countdown the styled spans are replaced by plain rewardText tinted in
            // textColor.
            setTextColor(textColor.getColor())
            onTimeUp?.invoke()
        } catch (e: Exception) {
            // 异常（包括取消）直接忽略
        }
    }
    // 保存 Job
    this.tag = job
    return job
}

/**
 * 倒计时
 * @param endTimeMillis 倒计时时长
 * @param intervalMillis 间隔时间（默认 1000 毫秒）
 */
fun TextView.startCountDown(
    textView: AppCompatTextView,
    endTimeMillis: Long,
    task: TaskPoJo,
    rewardText: String,
    intervalMillis: Long = 1000L
) {
    // The receiver is not used; all reads and writes go to the textView argument and its tag.
    var remainingTime = endTimeMillis
    (textView.tag as? CountDownTimer)?.cancel()
    // An expired countdown shows rewardText at once; the old timer was just cancelled but still
    // sits in the tag.
    if (remainingTime <= 0) {
        textView.text = rewardText
        return
    }
    // CountDownTimer posts to a Handler on the creating thread's Looper, so this must run on a
    // Looper thread, normally main. The timer is kept in textView's tag, so a restart or
    // stopCountdown cancels it. Ticks write to textView, not to the receiver.
    val timer = object : CountDownTimer(remainingTime, intervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            task.timestamp = millisUntilFinished
            // The formatter floors to whole seconds, so the first tick at about 2,999 ms for a
            // 3000 ms timer already shows 00:00:02.
            val timeText = formatCountdownTime(millisUntilFinished)
            textView.text = timeText
        }
        override fun onFinish() {
            // The timer reports exactly 0 at the end, unlike the coroutine variants, which can
            // leave a negative value.
            task.timestamp = 0
            // 倒计时结束
            textView.text = rewardText
        }
    }
    timer.start()
    // Stored so a restart or stopCountdown can cancel this timer.
    textView.tag = timer
}

/**
 * 创建富文本
 */
private fun createRichText(
    context: Context,
    rewardText: String,
    timeText: String,
    textColor: Int,
    timeColor: Int,
    timeBgColor: Int
): SpannableStringBuilder {
    // The reward part spans [0, rewardText.length) and the time part the rest. Example: "Ends in "
    // (8 chars) plus "01:02:03" puts the reward spans on 0..8 and the time span on 8..16.
    val text = rewardText + timeText
    val spannable = SpannableStringBuilder(text)
    // Sizes are converted from sp to pixels and truncated; at a scaled density of 3.0, 13 sp
    // becomes 39 px and 12 sp becomes 36 px.
    val rewardTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        13f,
        context.resources.displayMetrics
    ).toInt()

    val timeTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        12f,
        context.resources.displayMetrics
    ).toInt()
    // createFromAsset throws when the font asset is missing, so the built-in bold face is used
    // instead. Both fonts are loaded from assets on every call, which means once per tick.
    val timeTypeface = try {
        Typeface.createFromAsset(context.assets, "fonts/medium.otf")
    } catch (e: Exception) {
        Typeface.DEFAULT_BOLD
    }
    val timeTypefaceCount = try {
        Typeface.createFromAsset(context.assets, "fonts/regular.otf")
    } catch (e: Exception) {
        Typeface.DEFAULT
    }
    spannable.setSpan(
        AbsoluteSizeSpan(rewardTextSize),
        0,
        rewardText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(textColor),
        0,
        rewardText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The medium font (timeTypeface) is applied to the reward part; the regular one
    // (timeTypefaceCount) goes to the time span below.
    spannable.setSpan(
        CustomTypefaceSpan(timeTypeface),
        0,
        rewardText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The time part gets a single span that receives its background color, text color, pixel size,
    // font and the context.
    spannable.setSpan(
        TimeBackgroundSpan(timeBgColor, timeColor, timeTextSize, timeTypefaceCount, context),
        rewardText.length,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

// 时间转换
private fun formatCountdownTime(remainingTime: Long): String {
    // Hours are not wrapped, so 90,061,000 ms is 25 h 1 min 1 s and shows "25:01:01"; %02d pads
    // short values but doesn't cut long ones, so 100 h shows "100:00:00".
    val hours = TimeUnit.MILLISECONDS.toHours(remainingTime)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * 停止倒计时
 */
fun TextView.stopCountdown() {
    // Handles both kinds of countdown the tag may hold, a coroutine Job or a CountDownTimer.
    val existingJob = this.tag as? Job
    existingJob?.cancel()
    (this.tag as? CountDownTimer)?.cancel()
    // The tag is cleared whatever it held, including a paused Animation saved by
    // pauseAnimationWithState.
    this.tag = null
}

/**
 * 显示双倍奖励确认对话框
 * @param taskPoJo 任务对象
 * @param onConfirm 主按钮点击回调（双倍奖励）
 * @param onDecline 次按钮点击回调（放弃双倍）
 * @param onDismiss 对话框消失回调
 */
fun FragmentManager.showDoubleRewardConfirmDialog(
    taskPoJo: TaskPoJo,
    onConfirm: ((TaskPoJo) -> Unit)? = null,
    onDecline: ((TaskPoJo) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Callbacks are set before show, so they are in place before the dialog can be interacted
    // with.
    val dialog = DoubleRewardConfirmDialog.newInstance(taskPoJo)
    dialog.apply {
        onMainButtonClick = onConfirm
        onSecondaryButtonClick = onDecline
        onDismissCallback = onDismiss
    }
    // show() commits a normal transaction, which throws if the host state is already saved;
    // showDialogSafely checks isStateSaved first.
    dialog.show(this, "K+cXQ]Mw7=Mk<1")
}

/**
 * 显示签到双倍奖励对话框
 * @param taskPoJo 任务对象
 * @param onConfirm 主按钮点击回调（双倍奖励）
 * @param onDismiss 对话框消失回调
 */
fun FragmentManager.showCheckInDoubleRewardDialog(
    taskPoJo: TaskPoJo,
    onConfirm: ((TaskPoJo) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    // Same as above without a decline callback.
    val dialog = CheckInDoubleRewardDialogFragment.newInstance(taskPoJo)
    dialog.apply {
        onMainButtonClick = onConfirm
        onDismissCallback = onDismiss
    }
    dialog.show(this, "CheckInDoubleRewardDialog")
}

/**
 * 安全显示 DialogFragment
 * 防止重复添加和状态丢失异常
 * @param dialogFragment 要显示的对话框
 * @param tag 标签
 * @param allowStateLoss 是否允许状态丢失，默认为 true
 */
fun FragmentManager.showDialogSafely(
    dialogFragment: DialogFragment,
    tag: String,
    allowStateLoss: Boolean = true
) {
    // Any exception from the checks or the commit is printed and swallowed, so the caller never
    // sees a failure.
    try {
        // When the state is already saved or the fragment is already added, nothing happens and
        // nothing is reported.
        if (!isStateSaved && !dialogFragment.isAdded) {
            // 检查是否已存在相同标签的对话框
            val existingFragment = findFragmentByTag(tag)
            if (existingFragment != null) {
                // A fragment with the same tag that is already visible wins, so the new
                // dialogFragment is not shown at all.
                if (existingFragment.isVisible) {
                    // 已经显示，不需要再次显示
                    return
                }
                // 移除现有的 fragment
                try {
                    if (existingFragment.isAdded && !existingFragment.isDetached) {
                        // Fragment transactions run in commit order, so this removal runs before
                        // the add queued by show() below, even though neither runs synchronously.
                        beginTransaction().remove(existingFragment).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // 根据参数选择显示方式
            if (allowStateLoss) {
                dialogFragment.show(this, tag)
            } else {
                try {
                    dialogFragment.show(this, tag)
                } catch (e: IllegalStateException) {
                    // 如果不允许状态丢失但遇到异常，尝试使用 add 方式
                    beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 从底部弹出View
 * @param duration 动画时长
 */
fun View.slideIn(duration: Long = 300) {
    // A view that is already visible is left alone, with no animation and no change to its click
    // or focus state.
    if (visibility == View.VISIBLE)  return
    this.isClickable = true
    this.isFocusable = true
    this.isEnabled = true
    this.visibility = View.VISIBLE
    
    // 创建平移动画
    val slideAnimation = TranslateAnimation(0f, 0f, height.toFloat(), 0f).apply {
        this.duration = duration
        // fillAfter keeps the final transform after the animation ends; view animations move only
        // the drawing, never the hit area.
        fillAfter = true
        interpolator = DecelerateInterpolator(1.5f)
    }
    
    this.startAnimation(slideAnimation)
}

/**
 * 向底部收起View
 * @param duration 动画时长
 * @param endGone 动画结束后是否隐藏
 */
fun View.slideOut(
    duration: Long = 300,
    endGone:Boolean = true
) {
    if (visibility == View.VISIBLE) {
        // 创建平移动画
        val slideAnimation = TranslateAnimation(0f, 0f, 0f, height.toFloat()).apply {
            this.duration = duration
            fillAfter = true
            interpolator = DecelerateInterpolator(2.0f)
        }
        // The animation starts on a later frame, so a listener attached right after startAnimation
        // still gets its start and end callbacks.
        this.startAnimation(slideAnimation)
        // 动画结束后隐藏
        slideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // With endGone false the view stays VISIBLE and clickable but, because of
                // fillAfter, is drawn shifted down by its height; slideIn then returns early
                // because visibility is VISIBLE.
                this@slideOut.visibility = if (endGone) View.GONE else View.VISIBLE
                this@slideOut.isClickable = !endGone
                this@slideOut.isFocusable = !endGone
                this@slideOut.isEnabled = !endGone
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}

fun View.setGradientBackground(
    startColor: Int,
    endColor: Int,
    cornerRadiusDp: Float = 80f,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
) {
    // The colors run along the given orientation, so with TOP_BOTTOM startColor is at the top
    // edge.
    val gradientDrawable = GradientDrawable(
        orientation,
        intArrayOf(startColor, endColor)
    ).apply {
        // Converts dp to px; the default 80 dp at density 2.75 is 220 px. GradientDrawable limits
        // the radius to half the shorter side, which gives a pill shape on small views.
        cornerRadius = cornerRadiusDp * resources.displayMetrics.density
    }
    this.background = gradientDrawable
}

/**
 * 旋转并缩放View
 */
fun View.rotateAndScale(
    rotationDuration: Long = 2000,
    scaleDuration: Long = 1000,
    minScale: Float = 0.8f,
    maxScale: Float = 1.2f,
    repeatCount: Int = Animation.INFINITE,
    onEnd: (() -> Unit)? = null
) {
    // 旋转动画
    val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        // One full turn around the view's centre per rotationDuration, at constant speed.
        duration = rotationDuration
        interpolator = LinearInterpolator()
        this.repeatCount = if (repeatCount == Animation.INFINITE) Animation.INFINITE else repeatCount
        this.repeatMode = Animation.RESTART
    }

    // 放大缩小动画
    val scaleAnimation = ScaleAnimation(
        minScale, maxScale,
        minScale, maxScale,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = scaleDuration
        interpolator = DecelerateInterpolator()
        this.repeatCount = if (repeatCount == Animation.INFINITE) Animation.INFINITE else repeatCount
        // REVERSE makes one cycle grow from minScale to maxScale and the next shrink back, so a
        // full pulse takes twice scaleDuration; the defaults give 2 s, the same as one turn.
        this.repeatMode = Animation.REVERSE
    }

    // 组合动画
    val animationSet = AnimationSet(false).apply {
        // false lets each child keep its own interpolator: linear rotation, decelerating scale.
        addAnimation(rotateAnimation)
        addAnimation(scaleAnimation)
    }

    // 设置动画结束回调
    if (onEnd != null && repeatCount != Animation.INFINITE) {
        // Attached only for a finite count, since an infinite set never ends by itself. Example:
        // repeatCount 2 runs the rotation 3 x 2000 ms and the scale 3 x 1000 ms, and onEnd fires
        // once both children have finished.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onEnd.invoke()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // 开始动画
    this.startAnimation(animationSet)
}

/**
 * 旋转View
 * @param duration 动画时长（毫秒）
 * @param repeatCount 重复次数，-1表示无限重复
 * @param onEnd 动画结束回调
 */
fun View.rotate(
    duration: Long = 2000,
    repeatCount: Int = Animation.INFINITE,
    onEnd: (() -> Unit)? = null
) {
    // 创建旋转动画
    val rotateAnimation = RotateAnimation(
        0f, 360f, // 从0度旋转到360度
        Animation.RELATIVE_TO_SELF, 0.5f, // 以自身中心为旋转点
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.duration = duration
        this.interpolator = LinearInterpolator() // 匀速旋转

        // 设置重复次数，无限重复使用 Animation.INFINITE
        this.repeatCount = if (repeatCount == Animation.INFINITE) Animation.INFINITE else repeatCount
        // Each repeat restarts from 0 degrees; since 360 equals 0 the turn looks continuous.
        this.repeatMode = Animation.RESTART
    }

    // 设置动画结束回调（仅当有结束动作且不是无限重复时才有效）
    if (onEnd != null && repeatCount != Animation.INFINITE) {
        // onEnd is attached only when it can fire, i.e. for a finite repeatCount.
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onEnd.invoke()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // 开始动画
    startAnimation(rotateAnimation)
}

/**
 * 缩放动画（脉冲效果）
 * @param duration 动画时长（毫秒）
 * @param minScale 起始缩放比例
 * @param maxScale 结束缩放比例
 * @param repeatCount 重复次数，-1表示无限重复
 * @param onEnd 动画结束回调
 */
fun View.pulse(
    duration: Long = 1000,
    minScale: Float = 0.9f,
    maxScale: Float = 1.1f,
    repeatCount: Int = Animation.INFINITE,
    onEnd: (() -> Unit)? = null
) {
    val scaleAnimation = ScaleAnimation(
        minScale, maxScale,
        minScale, maxScale,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.duration = duration
        this.interpolator = DecelerateInterpolator()

        // 设置重复次数，无限重复使用 Animation.INFINITE
        this.repeatCount = if (repeatCount == Animation.INFINITE) Animation.INFINITE else repeatCount
        // Example: 1000 ms with repeatCount 2 grows, shrinks and grows again over 3 s. After the
        // end the view returns to its normal size, because fillAfter isn't set.
        this.repeatMode = Animation.REVERSE
    }

    // 设置动画结束回调（仅当有结束动作且不是无限重复时才有效）
    if (onEnd != null && repeatCount != Animation.INFINITE) {
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onEnd.invoke()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // 开始动画
    startAnimation(scaleAnimation)
}

/**
 * 暂停当前View的动画
 */
fun View.pauseAnimation() {
    // 获取当前正在执行的动画并取消
    if (animation != null) {
        // cancel stops the animation, but it stays attached to the view until clearAnimation.
        animation.cancel()
    }
}

/**
 * 恢复之前暂停的动画
 * @param animation 需要恢复的动画对象
 */
fun View.resumeAnimation(animation: Animation) {
    // startAnimation resets the start time, so the animation replays from the beginning, not from
    // where cancel stopped it.
    startAnimation(animation)
}

/**
 * 停止所有动画
 */
fun View.stopAnimation() {
    clearAnimation()
}

/**
 * 检查是否有动画在运行
 */
fun View.isAnimating(): Boolean {
    // True only between the first frame and the end; an animation that was set but hasn't drawn
    // yet counts as not running.
    return animation != null && animation.hasStarted() && !animation.hasEnded()
}

/**
 * 带状态保存的动画暂停
 * 在暂停前保存动画状态，恢复时可以继续
 */
fun View.pauseAnimationWithState() {
    // Saving into the tag overwrites whatever it held, such as a countdown Job or CountDownTimer,
    // which then can no longer be cancelled through the tag.
    if (animation != null) {
        // 保存当前动画状态
        this.tag = animation
        // 取消动画
        animation.cancel()
    }
}

/**
 * 恢复之前保存状态的动画
 */
fun View.resumePausedAnimation() {
    // Like resumeAnimation, the saved animation replays from its start; the tag is cleared so a
    // second call does nothing.
    val savedAnimation = this.tag as? Animation
    if (savedAnimation != null) {
        startAnimation(savedAnimation)
        this.tag = null
    }
}
