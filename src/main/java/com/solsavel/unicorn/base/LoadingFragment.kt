/*
 * Shows a loading dialog with a message that cannot be dismissed. newInstance stores the text in
 * the arguments bundle and onCreateView reads it back when it inflates the layout, so the text
 * survives re-creation of the fragment.
 */
package com.solsavel.unicorn.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solsavel.unicorn.R

class LoadingFragment : DialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "loading_message"

        fun newInstance(message: String = "Loading...") = LoadingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)

        val msgTextView = view.findViewById<TextView>(R.id.tv_loading_msg)
        // Falls back to the same default text as newInstance when the fragment was created without
        // arguments.
        val message = arguments?.getString(ARG_MESSAGE) ?: "Loading..."
        msgTextView.text = message

        return view
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog has been created. The transparent background leaves
        // only the inflated layout visible, and setCancelable(false) stops back presses and
        // outside taps from closing it.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(false)
    }
}
