package com.solsavel.unicorn.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * bindingFactory is called with attachToParent false, because the fragment manager attaches the
 * returned root itself.
 */
abstract class AppBaseFragment<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    /**
     * This is null before onCreateView and after onDestroyView.
     */
    val binding: VB?
        get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingFactory(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersiveMode(view)
        // init() always runs before observable(), once per view.
        init(); observable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 与 AppBaseActivity 一致：系统栏尺寸通过 onSystemBarsChanged() 回调
     */
    open fun initImmersiveMode(view: View) {
        // The listener returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            onSystemBarsChanged(systemBars.top, systemBars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * 用于适配沉浸式，在系统栏发生改变时会被回调
     */
    open fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {}

    abstract fun init()
    abstract fun observable()
}
