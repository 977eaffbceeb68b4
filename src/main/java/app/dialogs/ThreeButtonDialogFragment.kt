/*
 * Builds a three-choice rate dialog, title-less with a transparent background. Each control gets
 * its own RateDialogClickListener: 0 opens the store, 1 runs the secondary action and 2 only
 * closes. All three close the dialog after acting.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import ru.renvivia.jewelercalculator.R

class ThreeButtonDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_rate_three_buttons, container)
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // Each id must exist in fragment_rate_three_buttons; a missing one gives null and the
        // setOnClickListener call below throws.
        val firstButton = view.findViewById<Button>(R.id.button_one)
        val secondButton = view.findViewById<Button>(R.id.button_two)
        // The third target is the LinearLayout with id rateDialog rather than a Button, and any
        // click that layout receives closes the dialog.
        val thirdButton = view.findViewById<LinearLayout>(R.id.rateDialog)

        firstButton.setOnClickListener(RateDialogClickListener(this, 0))

        secondButton.setOnClickListener(RateDialogClickListener(this, 1))

        thirdButton.setOnClickListener(RateDialogClickListener(this, 2))

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
