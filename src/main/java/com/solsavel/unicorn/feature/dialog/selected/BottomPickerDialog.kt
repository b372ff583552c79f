/*
 * Shows a bottom sheet with a title, a wheel of string options, a confirm button and a close
 * button. The wheel's selection callback keeps selectedIndex current, and confirm hands
 * options[selectedIndex] to onConfirm before dismissing. onCreate fills the views and makes the
 * window and sheet container transparent; onStart pads the sheet's bottom by the navigation bar
 * and keyboard insets.
 */
package com.solsavel.unicorn.feature.dialog.selected

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solsavel.unicorn.R
import com.solsavel.unicorn.base.NovaApplication
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.log

class BottomPickerDialog(
    context: Context,
    private val title: String,
    private val options: Array<String>,
    private val defaultIndex: Int = 0,
    private val onConfirm: (String) -> Unit
) : BottomSheetDialog(context) {

    /**
     * Starts at defaultIndex, so confirming without scrolling yields options[defaultIndex]; it
     * must be a valid index of options or the confirm click throws.
     */
    private var selectedIndex = defaultIndex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_picker)
        
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val wheelPicker = findViewById<WheelPickerView>(R.id.wheelPicker)
        val btnConfirm = findViewById<Button>(R.id.btnPickerConfirm)
        val btnClose = findViewById<FrameLayout>(R.id.btnClose)
        
        tvTitle?.text = title
        tvTitle?.rootView?.rootView?.rootView?.setBackgroundResource(android.R.color.black)
        wheelPicker?.setOptions(options.toList())
        wheelPicker?.setOnItemSelectedListener { position, value ->
            selectedIndex = position
        }
        // Moves the wheel to defaultIndex so what is shown matches the initial selectedIndex.
        wheelPicker?.setSelectedPosition(defaultIndex)
        btnConfirm?.text = StringConstants.instance().confirm
        btnConfirm?.setOnClickListener {
            // Passes the option text, not its index, to the caller.
            onConfirm(options[selectedIndex])
            dismiss()
        }
        
        btnClose?.setOnClickListener {
            dismiss()
        }
        
        // Configure window for custom background and transparent container
        window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Full width with wrap-content height, pinned to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM)
            
            // Set transparent background for window to show custom container color
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setDimAmount(0.5f) // Set dim amount to show semi-transparent overlay

        }
        
        // Make the BottomSheet container transparent
        try {
            // Looks up the sheet container by the Material library's id; any exception is only
            // logged, so the dialog still shows.
            val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.log()
        }
    }

    /**
     * Installs the insets listener once the dialog starts; if the sheet container is not found the
     * method returns without it.
     */
    override fun onStart() {
        super.onStart()
        
        // Configure BottomSheet behavior to handle window insets properly
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        
        // Keep the dialog window background transparent
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        // Handle window insets to ensure proper bottom spacing after layout inflation
        bottomSheet.setOnApplyWindowInsetsListener { view, insets ->
            // Get navigation bar height
            val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the bottom inset comes from WindowInsets; below that it
                // falls back to the navigation_bar_height resource.
                val insetsCompat = insets.getInsets(WindowInsets.Type.navigationBars())
                insetsCompat.bottom
            } else {
                // For older APIs, try to get navigation bar height from resources
                getNavigationBarHeight()
            }
            
            // Keyboard height is read only on API 30 and above; older devices get 0, so there the
            // keyboard adds no padding.
            val systemWindowInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsCompat = insets.getInsets(WindowInsets.Type.ime())
                insetsCompat.bottom
            } else {
                0
            }
            
            // Add both navigation bar and keyboard insets to bottom padding
            val totalBottomPadding = navigationBarHeight + systemWindowInsets
            
            // Replaces rather than adds to the bottom padding, so repeated inset passes don't
            // stack: a 48px bar with an 800px keyboard gives 848, and 48 again once the keyboard
            // closes.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                totalBottomPadding
            )
            
            insets
        }
    }

    /**
     * Reads the system dimen navigation_bar_height through the current activity's resources;
     * returns 0 when no activity is tracked or getIdentifier finds no such resource, since it then
     * returns 0.
     */
    private fun getNavigationBarHeight(): Int {
        val currentActivity = NovaApplication.getInstance().currentActivity ?: return 0
        val resourceId = currentActivity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            currentActivity.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

}
