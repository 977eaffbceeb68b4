/*
 * Builds a two-button feedback dialog. onCreateView inflates the layout, checks that three child
 * views exist, wraps the root and both buttons in an AlgorithmFamily binding and drops the title.
 * onViewCreated, which runs afterwards, labels the first button and attaches DialogClickListener
 * actions 0 and 1. binding is lateinit, so onViewCreated depends on onCreateView having returned
 * normally.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import bindings.AlgorithmFamily
import ru.renvivia.jewelercalculator.R
import views.ViewFinder

class TwoButtonDialogFragment : DialogFragment() {
    lateinit var binding: AlgorithmFamily

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_with_two_button, container, false)
        // Look up the child views one by one; the id of the first missing one is reported
        var id = R.id.feedbackMailButton
        val firstButton = ViewFinder.findChildViewById(view, id) as AppCompatButton?
        if (firstButton != null) {
            id = R.id.feedbackStoreButton
            val secondButton = ViewFinder.findChildViewById(view, id) as AppCompatButton?
            if (secondButton != null) {
                id = R.id.rateDialog
                // The rateDialog layout is only checked for presence; it is not stored in the
                // binding.
                if (ViewFinder.findChildViewById(view, id) as LinearLayout? != null) {
                    binding = AlgorithmFamily(view as ConstraintLayout, firstButton, secondButton, 2)

                    // The title feature is requested before the view is returned, as it must
                    // precede setting the dialog content.
                    dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

                    return binding.root as ConstraintLayout
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view: if the
        // mail button is found but the store button is not, it reports feedbackStoreButton.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The array needs at least four entries or get(3) throws; if context or any link in the
        // chain is null, firstButtonText is null and the button shows the text "null".
        val firstButtonText = context?.applicationContext?.resources?.getStringArray(R.array.read_for_work)?.get(3)
        with (binding) {
            (first as AppCompatButton).text = firstButtonText.toString()

            (first as AppCompatButton).setOnClickListener(DialogClickListener(this@TwoButtonDialogFragment, 0))

            (second as AppCompatButton).setOnClickListener(DialogClickListener(this@TwoButtonDialogFragment, 1))
        }
    }
}
