/*
 * Forwards a fineness spinner's selection to MixingActivity: it records which spinner changed,
 * then hands the selected position to setProbaValue.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import app.ui.binding.CongoBinding
import ru.renvivia.jewelercalculator.calculations.MixingActivity

/** Mixing's fineness spinner [index] (0..2): the chosen fineness goes into its EditText. */
class ProbaSpinnerListener(
    private val activity: MixingActivity,
    private val binding: CongoBinding,
    private val index: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner's index is stored first because setProbaValue receives only the position,
        // not which spinner it came from.
        activity.probaIndex = index
        activity.setProbaValue(position)
    }

    /**
     * With no selection, nothing in the activity changes.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
