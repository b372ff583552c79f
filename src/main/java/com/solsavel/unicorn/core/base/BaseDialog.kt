/*
 * Base for dialogs built from a view binding and an optional fixed data value. Setters only store
 * configuration. onCreate then applies it in order: it sets the binding root as content, clears
 * the window background, pads the decor view and sizes the window, then runs the subclass's init.
 * dismiss hands the data to the optional data listener after the dialog has closed.
 */
package com.solsavel.unicorn.core.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * Subclasses call bindView() and the window setters from their init block; the content view is
 * set and init() runs in onCreate, i.e. on the first show().
 */
abstract class BaseDialog<VB : ViewBinding, DATA>(
    context: Context,
    themeResId: Int = 0,
    private val data: DATA? = null
) : Dialog(context, themeResId) {

    // ~ ------------------------------------------------------------------------- ~
    // ~                                   Vars
    // ~ ------------------------------------------------------------------------- ~

    var binding: VB? = null
        private set
    /**
     * When this is null the window keeps its default size.
     */
    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * Holds four values in the order left, top, right, bottom, as passed to View.setPadding.
     */
    private var padding: IntArray? = null
    private var onDismissDataListener: ((DATA?) -> Unit)? = null

    // ~ ------------------------------------------------------------------------- ~
    // ~                                 Getters
    // ~ ------------------------------------------------------------------------- ~

    fun getData(): DATA? = data

    // ~ ------------------------------------------------------------------------- ~
    // ~                                 Setters
    // ~ ------------------------------------------------------------------------- ~

    fun bindView(binding: VB) {
        this.binding = binding
    }

    fun layoutParams(layoutParams: ViewGroup.LayoutParams) {
        this.layoutParams = layoutParams
    }

    fun canceledCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    fun canceledOnTouchOutside(cancel: Boolean) {
        setCanceledOnTouchOutside(cancel)
    }

    /**
     * Called with this dialog's data after every dismiss, besides any plain OnDismissListener.
     */
    fun setOnDismissDataListener(listener: (DATA?) -> Unit) {
        onDismissDataListener = listener
    }

    fun decorViewWindowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    // ~ ------------------------------------------------------------------------- ~
    // ~                            Method Lifecycle
    // ~ ------------------------------------------------------------------------- ~

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's root is the whole dialog, so the window's own title bar is dropped.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This must follow requestWindowFeature, because Android rejects feature requests once
        // content has been added. With no binding bound, no content view is set.
        binding?.root?.let { setContentView(it) }
        window?.apply {
            // A transparent window background means only the binding's views paint the dialog
            // area.
            setBackgroundDrawableResource(android.R.color.transparent)
            padding?.let { decorView.setPadding(it[0], it[1], it[2], it[3]) }
            // Only width and height are used. Either may be an exact size or MATCH_PARENT or
            // WRAP_CONTENT, and the other fields of the params are ignored.
            layoutParams?.let { setLayout(it.width, it.height) }
        }
        // init runs after the content view and window settings, so subclasses can use the bound
        // views and the sized window.
        init()
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after super.dismiss, so the dialog is already closed when the listener gets
        // the data. The data is the value passed to the constructor and may be null.
        onDismissDataListener?.invoke(data)
    }

    // ~ ------------------------------------------------------------------------- ~
    // ~                            Method Abstract
    // ~ ------------------------------------------------------------------------- ~

    abstract fun init()
}
