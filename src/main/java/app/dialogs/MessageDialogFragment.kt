/*
 * Shows a message from the "param1" argument in the title view of preview_dialog_layout, inside a
 * title-less dialog with a transparent background. No click listener is attached, so the dialog
 * has no button of its own to close it.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.renvivia.jewelercalculator.R

class MessageDialogFragment : DialogFragment() {
    var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.preview_dialog_layout, container)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the dialog no longer cancel it; cancellability itself is left unchanged,
        // so the back key still can.
        dialog!!.setCanceledOnTouchOutside(false)

        // If message is null, TextView shows empty text rather than failing.
        view.findViewById<TextView>(R.id.title_preview).text = message

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
    }
}
