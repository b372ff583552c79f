/*
 * Base for android.app.Dialog subclasses that inflate a ViewBinding found by reflection on the
 * subclass's generic type argument. On first creation, and again on each start after a dismiss,
 * buildContent inflates the binding, sets it as the content view and then calls initView,
 * initData, setListeners and setDialogAttributes in that order, so subclasses can use binding
 * inside those hooks. The nullable _binding is the shared state: dismiss clears it and onStart
 * rebuilds it. Window helpers edit the window's layout attributes, and the remaining helpers for
 * toasts, keyboard, network and the loading fragment all work through the constructor's context.
 */
package com.solsavel.unicorn.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * themeResId goes straight to Dialog, where 0 selects the context's default dialog theme.
 */
abstract class BaseDialog<VB : ViewBinding>(
    context: Context,
    private val themeResId: Int = 0
) : Dialog(context, themeResId) {

    private var _binding: VB? = null
    protected lateinit var mContext: Context

    /**
     * Throws rather than returning null, so use it only between buildContent and dismiss;
     * bindingSafely returns null instead, for code such as callbacks that may run after a dismiss.
     */
    protected val binding: VB
        get() = _binding ?: throw IllegalStateException(
            "Binding is null. Make sure to call super.onCreate() before accessing binding."
        )

    protected val bindingSafely: VB?
        get() = _binding

    protected fun isBindingInitialized(): Boolean {
        return _binding != null
    }

    init {
        // mContext keeps whatever context was passed, so the Activity casts in
        // showToastOnUiThread, hideKeyboard and showLoadingFragment succeed only when that context
        // is an Activity or a FragmentActivity.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        buildContent()
    }

    private fun buildContent() {
        // The binding is assigned before setContentView and before the hooks, because binding
        // throws while _binding is null and every hook may read it.
        _binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        setListeners()
        setDialogAttributes()
    }

    override fun dismiss() {
        super.dismiss()
        // The binding is cleared after the window is dismissed, so binding throws until the dialog
        // is shown again.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // onCreate runs only once per instance, so a dialog shown again after dismiss rebuilds
        // its binding here.
        if (_binding == null) buildContent()
    }

    open fun setDialogAttributes() {
        window?.apply {
            // attributes returns the window's params, and assigning them back to attributes is
            // what makes the window apply the change, so each helper below reads, edits and
            // reassigns them.
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            // 设置背景为透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    protected fun setDialogWidth(width: Int) {
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = width
            attributes = layoutParams
        }
    }

    protected fun setDialogHeight(height: Int) {
        window?.apply {
            val layoutParams = attributes
            layoutParams.height = height
            attributes = layoutParams
        }
    }

    protected fun setDialogGravity(gravity: Int) {
        window?.apply {
            val layoutParams = attributes
            layoutParams.gravity = gravity
            attributes = layoutParams
        }
    }

    protected fun setDialogAnimation(animResId: Int) {
        window?.setWindowAnimations(animResId)
    }

    protected fun setDialogBackground(drawableResId: Int) {
        window?.setBackgroundDrawableResource(drawableResId)
    }

    protected fun setDialogAlpha(alpha: Float) {
        window?.apply {
            val layoutParams = attributes
            layoutParams.alpha = alpha
            attributes = layoutParams
        }
    }

    protected fun setDialogDimAmount(dimAmount: Float) {
        window?.apply {
            val layoutParams = attributes
            layoutParams.dimAmount = dimAmount
            attributes = layoutParams
        }
    }

    /**
     * Unlike setDialogAttributes, this leaves the window background unchanged.
     */
    protected fun setDialogFullScreen() {
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
    }

    /**
     * buildContent calls these hooks after the binding is set, and it calls them again whenever
     * the binding is rebuilt after a dismiss, so they can run more than once per instance.
     */
    open fun initView() {}
    open fun initData() {}
    open fun setListeners() {}

    // ==================== 工具方法 ====================

    protected fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showToast(resId: Int) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show()
    }

    protected fun dismissDialog() {
        dismiss()
    }

    //CanceledOnTouchOutside
    protected fun setDialogCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
    }

    //可以取消
    protected fun setDialogCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
    }

    // ==================== 日志输出 ====================

    fun logD(
        tag: String = this::class.java.simpleName,
        msg: String
    ) {
        // The default tag is the concrete subclass's simple name, so callers that leave tag out
        // must pass msg by name.
        Log.d(tag, msg)
    }

    fun logE(
        tag: String = this::class.java.simpleName,
        msg: String
    ) {
        Log.e(tag, msg)
    }

    /**
     * 在UI线程显示Toast
     */
    fun showToastOnUiThread(message: String) {
        // On the main looper the toast is shown directly. From another thread it is posted to the
        // Activity's UI thread, and nothing is shown when mContext is not an Activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(message)
        } else {
            (mContext as? android.app.Activity)?.runOnUiThread {
                showToast(message)
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Focus is taken from this dialog's window first, then the Activity's. When neither has
        // focus, no keyboard is hidden.
        val currentFocus = this.currentFocus ?: (mContext as? Activity)?.currentFocus

        if (currentFocus != null && inputMethodManager != null) {
            // windowToken is null while the view is not attached to a window, and in that case
            // hideSoftInputFromWindow is skipped.
            currentFocus.windowToken?.let { windowToken ->
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * 显示软键盘
     */
    fun showKeyboard(view: View) {
        val inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Focus is requested first because showSoftInput acts on the focused view. With
        // SHOW_IMPLICIT the system may decline, so the keyboard is not guaranteed to appear.
        view.requestFocus()
        inputMethodManager?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * 检查网络是否可用
     */
    fun isNetworkAvailable(): Boolean {
        // Returns false at the first missing piece: no ConnectivityManager, no active network, or
        // no capabilities for it. Otherwise it reports whether the network declares the internet
        // capability, which is not the same as validated connectivity.
        val connectivityManager = ContextCompat.getSystemService(
            mContext,
            ConnectivityManager::class.java
        ) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater): VB {
        // genericSuperclass is the direct superclass as the subclass wrote it, for example
        // BaseDialog<DialogFooBinding> for class FooDialog : BaseDialog<DialogFooBinding>(...). A
        // subclass of FooDialog, or a subclass whose type argument is itself a type parameter,
        // fails the checks below.
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("No ViewBinding generic type")
        }
        val viewBindingType =
            type.actualTypeArguments[0] as? Class<*> ?: throw IllegalArgumentException(
                "Invalid ViewBinding generic type"
            )
        // Calls the static inflate(LayoutInflater) that generated binding classes provide; passing
        // null as the receiver is how Method.invoke calls a static method.
        val method = viewBindingType.getMethod("inflate", LayoutInflater::class.java)
        val inflated = method.invoke(null, inflater) as? ViewBinding ?: throw IllegalStateException(
            "Failed to inflate ViewBinding"
        )
        return inflated as VB
    }


    /**
     * This reference lets a second showLoadingFragment call be ignored while one fragment is
     * added, and it gives hideLoadingFragment something to dismiss.
     */
    private var loadingFragment: LoadingFragment? = null

    fun showLoadingFragment(message: String = "加载中...") {
        // Nothing is shown unless the context passed to the dialog is a FragmentActivity.
        val activity = mContext as? FragmentActivity ?: return

        if (loadingFragment != null && loadingFragment?.isAdded == true) {
            return
        }

        loadingFragment = LoadingFragment.newInstance(message)
        loadingFragment?.show(activity.supportFragmentManager, "LoadingFragment")
    }
    fun hideLoadingFragment() {
        // dismissAllowingStateLoss does not throw after the activity has saved its state. Clearing
        // the reference makes the next show create a new instance.
        loadingFragment?.dismissAllowingStateLoss()
        loadingFragment = null
    }
}
