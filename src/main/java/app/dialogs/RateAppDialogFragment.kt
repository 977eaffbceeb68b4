/*
 * Shows a title-less rate prompt with a transparent background. Its single button uses
 * ClickDispatcher type 3, which opens the store page through the host MainActivity and then
 * dismisses this dialog. It reads no arguments.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import ru.renvivia.jewelercalculator.R

class RateAppDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_rate, container)
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // The rate button must exist in fragment_rate, or setOnClickListener is called on null and
        // throws.
        val button = view!!.findViewById<Button>(R.id.button_for_rate)
        button.setOnClickListener(
            ClickDispatcher(
                3,
                this
            )
        )

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
