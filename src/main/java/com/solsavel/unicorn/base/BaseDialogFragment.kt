/*
 * Base DialogFragment whose binding comes from a factory that the subclass passes in, typically a
 * generated Binding::inflate reference. The binding lives from onCreateView until onDestroyView,
 * and onViewCreated runs initView, initData, setListeners, setDialogAttributes and then observable
 * in that order. When called off the main thread, show and dismiss repost themselves to it and
 * then guard against repeated calls: dismiss uses a per-instance flag, and show uses a
 * per-instance flag plus a process-wide lock keyed by manager and concrete class. Before adding,
 * show also removes a non-visible existing dialog with the same tag or class, and commits fall
 * back to allowing state loss once the manager has saved state.
 */
package com.solsavel.unicorn.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.solsavel.unicorn.core.isNullTrue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * bindingFactory receives (inflater, container, attachToParent), and onCreateView always passes
 * false, so the root is not added to container there.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * This is null before onCreateView and after onDestroyView, so callers outside the view
     * lifecycle must handle null.
     */
    val binding: VB?
        get() = _binding

    protected lateinit var mContext: Context
    /**
     * Lazy only defers creating these flags; each instance has its own pair, while globalShowLocks
     * is shared by every instance.
     */
    private val showInFlight by lazy { AtomicBoolean(false) }
    private val dismissInFlight by lazy { AtomicBoolean(false) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is first set here, so reading it before the fragment is attached throws for an
        // uninitialized lateinit property.
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // dialogStyle() is applied here as the window animation style and again in
            // setDialogAttributes as the style, so an override affects both.
            setWindowAnimations(dialogStyle())
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingFactory(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added after the fragment has reached CREATED, so the lifecycle brings it
        // up to date at once and its onCreate, and therefore initImmersiveMode, runs immediately.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                initImmersiveMode()
            }
        })
        initView()
        initData()
        setListeners()
        setDialogAttributes()
        observable()
    }

    /**
     * 启用沉浸式：内容延伸到系统栏下方，
     * 系统栏尺寸通过 onSystemBarsChanged() 回调
     * */
    open fun initImmersiveMode() {
        dialog?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // systemBars() covers both the status bar and the navigation bar, so top is passed as
            // the status-bar height and bottom as the navigation-bar height.
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                onSystemBarsChanged(statusBars.top, statusBars.bottom)
                insets
            }
        }
    }

    open fun dialogStyle(): Int {
        return android.R.style.Theme_DeviceDefault_Dialog
    }

    /**
     * 用于适配沉浸式，在系统栏发生改变时会被回调
     * dialog 和 activity 是不同的
     * */
    open fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {}

    /**
     * 初始化数据，在 initView() 之后执行
     * */
    open fun initData() {
    }

    /**
     * 设置 view
     * */
    open fun initView() {
    }

    /**
     * 设置 dialog 的行为
     * */
    open fun setListeners() {
    }

    /**
     * 在 onViewCreated 最后调用
     */
    abstract fun observable()

    // ==================== Dialog属性设置 ====================
    open fun setDialogAttributes() {
        setStyle(STYLE_NORMAL, dialogStyle())
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * 点击外部区域可取消
     */
    protected fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * 按返回键可取消
     */
    protected fun setDialogCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
    }

    /**
     * 设置宽度
     */
    protected fun setDialogWidth(width: Int) {
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.width = width
            attributes = layoutParams
        }
    }

    /**
     * 设置高度
     */
    protected fun setDialogHeight(height: Int) {
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.height = height
            attributes = layoutParams
        }
    }

    /**
     * 设置透明度 (0-1)
     */
    protected fun setDialogAlpha(alpha: Float) {
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.alpha = alpha
            attributes = layoutParams
        }
    }

    /**
     * 设置背景资源
     */
    protected fun setDialogBackground(drawableResId: Int) {
        dialog?.window?.apply {
            setBackgroundDrawableResource(drawableResId)
        }
    }

    /**
     * 设置背景遮罩亮度 (0-1)
     */
    protected fun setDialogDimAmount(dimAmount: Float) {
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.dimAmount = dimAmount
            attributes = layoutParams
            setDimAmount(dimAmount)
        }
    }

    /**
     * 安全显示：
     * 1) 确保在主线程
     * 2) 以 (manager + 目标 Fragment 的 className) 为 key 进行进程内去重（add 前加锁，最短窗口占锁）
     * 3) 若已有同 tag 或同类型的 Fragment：已可见则直接返回；非可见则先移除再添加
     *
     * 注意：这只能保证同一进程/同一 JVM 内的并发去重，无法解决多进程/多实例。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded.isNullTrue() && dialog?.isShowing.isNullTrue()) return

        // 确保主线程，避免在非主线程中获取锁
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The call is reposted to the main thread and enters show again, so all of the lock
            // handling below runs on the main thread.
            Handler(Looper.getMainLooper()).post { show(manager, tag) }
            return
        }

        // —— 进程内去重（add 前锁，最短窗口占锁）——
        val key = "${manager.hashCode()}::${this@BaseDialogFragment::class.java.name}"
        // For example, two different subclasses shown on the same manager get separate keys, while
        // two instances of one subclass share a key, so the second is ignored while the first
        // holds the gate.
        val gate = globalShowLocks.getOrPut(key) { AtomicBoolean(false) }
        if (!gate.compareAndSet(false, true)) return // 已有同 key 正在显示，直接忽略

        // ★★ 顶部天然化：如果已经 isAdded 或宿主非法，直接放弃 ★★
        if (isAdded) {
            gate.set(false)
            return
        }
        if (!isHostActive()) {
            gate.set(false)
            return
        }
        // fragmentManager is the manager this fragment is already attached to, and a show on a
        // different manager is refused.
        if (fragmentManager != null && fragmentManager != manager) {
            gate.set(false)
            return
        }

        // —— 复用/立即替换已有 Fragment（先查 tag，再按类型兜底），尽量避免“存在多个实例”的中间态 ——
        findExistingDialog(manager, tag)?.let { existing ->
            if (existing.isVisible) {
                // 已可见：解锁后直接返回
                gate.set(false)
                return
            } else {
                // 不可见：先移除旧的
                if (manager.isStateSaved) {
                    manager.beginTransaction().remove(existing).commitAllowingStateLoss()
                } else {
                    try {
                        manager.beginTransaction().remove(existing).commitNow()
                    } catch (_: IllegalStateException) {
                        // 竞争兜底（极少数重入场景）
                        manager.beginTransaction().remove(existing).commitAllowingStateLoss()
                    }
                }
            }
        }

        // —— 专属 add：入队 → finally 解锁 ——
        if (!showInFlight.compareAndSet(false, true)) { // 极短并发竞态兜底
            gate.set(false)
            return
        }
        try {
            val ft = manager.beginTransaction().add(this@BaseDialogFragment, tag)
            if (manager.isStateSaved) ft.commitAllowingStateLoss() else {
                try {
                    ft.commit()
                } catch (_: IllegalStateException) {
                    ft.commitAllowingStateLoss()
                }
            }
        } catch (_: IllegalStateException) {
            // 宿主不可用等情况：忽略
        } finally {
            // 提交后释放锁
            showInFlight.set(false)
            gate.set(false)
        }
    }

    /** 隐藏 Dialog，安全处理 */
    override fun dismiss() {
        when {
            // 不在主线程就切回主线程
            Looper.myLooper() != Looper.getMainLooper() -> {
                Handler(Looper.getMainLooper()).post { dismiss() }
            }
            else -> {
                // 防止在一次生命周期内被多次关闭导致的边界问题
                if (!dismissInFlight.compareAndSet(false, true)) return
                try {
                    // While attached, the parent manager is checked for saved state; otherwise the
                    // activity's manager is checked.
                    val fm: FragmentManager? =
                        if (isAdded) parentFragmentManager else activity?.supportFragmentManager
                    // 宿主不可用或状态已保存时允许状态丢失，否则正常关闭
                    if (!isHostActive() || fm?.isStateSaved == true) {
                        super.dismissAllowingStateLoss()
                    } else {
                        super.dismiss()
                    }
                } finally {
                    dismissInFlight.set(false)
                }
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    protected fun isHostActive(): Boolean {
        // With no activity the host counts as active, and a finishing activity counts as inactive.
        // isDestroyed is wrapped in runCatching, and a failure there also counts as active.
        val hostActivity = activity ?: return true
        if (hostActivity.isFinishing) return false
        return runCatching { !hostActivity.isDestroyed }.getOrElse { true }
    }


    /**
     * Looks up the tag first, then the exact runtime class, so a fragment whose class merely
     * extends this dialog's class does not match.
     */
    private fun findExistingDialog(fm: FragmentManager, tag: String?): Fragment? {
        // 先按 tag
        if (tag != null) {
            fm.findFragmentByTag(tag)?.let { return it }
        }
        // 再按类型兜底（防止 tag 不同却是同一Dialog）
        val self = this::class.java
        for (f in fm.fragments) {
            if (f != null && f.javaClass == self) return f
        }
        return null
    }

    /**
     * Keys have the form "<manager hashCode>::<class name>", and each maps to the gate that show
     * sets while it is adding.
     */
    private companion object {
        // 进程内去重：同一 (manager + class) 同时只允许一个 show 进行
        val globalShowLocks = ConcurrentHashMap<String, AtomicBoolean>()
    }

}
