/*
 * Shows a modal dialog with a title, a message and a close button, taking both texts from fragment
 * arguments stored under ARG_PARAM1 and ARG_PARAM2. onCreate settles the texts, onCreateView
 * builds the view and hands the button to a ClickDispatcher, and onStart makes the window
 * background transparent.
 */
package ru.renvivia.jewelercalculator.dialogs

import app.dialogs.ClickDispatcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import ru.renvivia.jewelercalculator.R

class DialogScreen : DialogFragment() {
    var title: String?

    var message: String?

    init {
        // Each text is read from resources only when a context is already present; otherwise it
        // starts as null and onCreate fills it.
        if (getContext() != null && getContext()!!.getResources() != null) {
            title = getContext()!!.getResources().getString(R.string.error_happened)
        } else {
            title = null
        }

        if (getContext() != null && getContext()!!.getResources() != null) {
            message = getContext()!!.getResources().getString(R.string.efforts)
        } else {
            message = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments, both texts come from them, and a missing key gives null text. Without
        // arguments, only fields that are still null get the default strings.
        if (getArguments() != null) {
            title = getArguments()!!.getString(ARG_PARAM1)
            message = getArguments()!!.getString(ARG_PARAM2)
        } else {
            if (title == null) title = getResources().getString(R.string.error_happened)
            if (message == null) message = getResources().getString(R.string.efforts)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_screen, container)

        // The title bar must be dropped before the dialog's content is set, and DialogFragment
        // sets it from this view after onCreateView returns.
        getDialog()!!.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)

        // Touches outside the dialog no longer dismiss it.
        getDialog()!!.setCanceledOnTouchOutside(false)

        val tvTitle = v.findViewById<View>(R.id.title) as TextView
        val tvMess: TextView = v.findViewById<View>(R.id.message) as TextView

        val bClose = v.findViewById<View>(R.id.bClose) as Button

        tvTitle.setText(title)
        tvMess.setText(message)

        // The close button's clicks go to a ClickDispatcher built with code 2 and this fragment.
        val clickDispatcher: ClickDispatcher = ClickDispatcher(2, this)
        bClose.setOnClickListener(clickDispatcher)

        return v
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. A transparent background
        // lets the inflated layout's own background show without the default window frame.
        getDialog()!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        // the fragment initialization parameters
        const val ARG_PARAM1: String = "param1"
        const val ARG_PARAM2: String = "param2"
    }
}
