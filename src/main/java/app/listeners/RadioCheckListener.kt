/*
 * Reacts to a checked-radio change in one of twelve calculation activities, with the constructor's
 * branch saying which activity host is and which binding type target is. Every branch turns
 * checkedId into a position by finding that view in the group and taking its child index. It
 * stores that position in a field of the activity and then updates the views that depend on it.
 * Most branches swap a spinner's adapter between the activity's gold and silver adapters. The
 * FormMassa, Plotnost and Trubka branches instead toggle layout visibility or change a picture.
 * The casts of host and target must match the branch, or the cast throws.
 */
package app.listeners

import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import app.ui.binding.CepiBinding
import app.ui.binding.CongoBinding
import app.ui.binding.ConfirmBinding
import app.ui.binding.ContentBinding
import app.ui.binding.PripoyBinding
import app.ui.binding.ReportBuilder

import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.calculations.CepiActivity
import ru.renvivia.jewelercalculator.calculations.ConcevicActivity
import ru.renvivia.jewelercalculator.calculations.CongoActivity
import ru.renvivia.jewelercalculator.calculations.FormMassaActivity
import ru.renvivia.jewelercalculator.calculations.LigaturaActivity
import ru.renvivia.jewelercalculator.calculations.PlotnostActivity
import ru.renvivia.jewelercalculator.calculations.PripoyActivity
import ru.renvivia.jewelercalculator.calculations.RingsActivity
import ru.renvivia.jewelercalculator.calculations.TrubkaActivity
import ru.renvivia.jewelercalculator.calculations.VoskActivity
import ru.renvivia.jewelercalculator.calculations.WeightVolumeActivity
import ru.renvivia.jewelercalculator.calculations.ZamokActivity

/**
 * Stores the index of the checked radio button in the host activity and
 * updates the views that depend on it. [branch] tells which activity
 * [host] is and which binding [target] is.
 */

class RadioCheckListener(
    val host: AppCompatActivity,
    val target: Any,
    val branch: Int,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * The stored value is a position among the group's children, not the view id. For example,
     * checking the second radio button stores 1 whatever its id is.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (branch) {
            0 -> {
                val a = host as CepiActivity
                val b = target as CepiBinding
                val c = b.modeGroup
                a.mode = c.indexOfChild(c.findViewById(checkedId))
                // Only position 0 selects the gold adapter. Any other position, including −1 when
                // the found view is not a direct child, selects the silver one.
                val adapter = if (a.mode == 0) a.mAdapterGold else a.adapterSilver
                b.spinner.adapter = adapter
            }
            1 -> {
                val a = host as ConcevicActivity
                val b = target as ReportBuilder
                val c = b.session
                // This branch takes its group and spinner from a ReportBuilder's session and
                // events rather than from a dedicated binding, and casts events to Spinner.
                a.selectedIndex = c.indexOfChild(c.findViewById(checkedId))
                val adapter = if (a.selectedIndex == 0) a.mAdapterGold else a.adapterSilver
                (b.events as android.widget.Spinner).adapter = adapter
            }
            2 -> {
                val a = host as CongoActivity
                val b = target as CongoBinding
                val c = b.probaGroup
                a.selectedIndex = c.indexOfChild(c.findViewById(checkedId))
                val adapter = if (a.selectedIndex == 0) a.mAdapterProbaGold else a.probaSilverAdapter
                b.probaSpinner.adapter = adapter
            }
            3 -> {
                val a = host as FormMassaActivity
                val b = target as ContentBinding
                val c = b.choiceGroup as RadioGroup
                a.tempIndex = c.indexOfChild(c.findViewById(checkedId))
                val binding = a.binding
                val ll2 = binding.contentLayout
                val rl2 = binding.footerLayout
                val tv1 = binding.titleText as android.widget.TextView
                // Position 0 shows the footer layout and hides the content layout. Any other
                // position does the reverse and then prefills primaryInput.
                if (a.tempIndex == 0) {
                    tv1.text = a.getString(R.string.previous_choice)
                    rl2.visibility = View.VISIBLE
                    ll2.visibility = View.GONE
                    a.clearFields()
                } else {
                    tv1.text = a.getString(R.string.basic_enlarging)
                    rl2.visibility = View.GONE
                    ll2.visibility = View.VISIBLE
                    // The prefill runs after clearFields, so "2.5" is what stays in primaryInput
                    // whatever clearFields does to that field.
                    a.clearFields()
                    (binding.primaryInput as android.widget.EditText).setText("2.5")
                }
            }
            4 -> {
                val a = host as LigaturaActivity
                val b = target as ConfirmBinding
                val c = b.modeGroup
                a.lastSpinnerIndex = c.indexOfChild(c.findViewById(checkedId))
                val adapter = if (a.lastSpinnerIndex == 0) a.mAdapterGold else a.silverAdapter
                (b.extraView as android.widget.Spinner).adapter = adapter
            }
            5 -> {
                val a = host as PlotnostActivity
                val b = target as ConfirmBinding
                val c = b.modeGroup
                a.savedIndex = c.indexOfChild(c.findViewById(checkedId))
                val binding = a.binding
                val ll2 = binding.extraView
                val ll1 = binding.extraRow
                // Positions other than 0 and 1 return before clearInputs, so the inputs and both
                // rows keep their current state.
                when (a.savedIndex) {
                    0 -> {
                        ll1.visibility = View.VISIBLE
                        ll2.visibility = View.GONE
                    }
                    1 -> {
                        ll1.visibility = View.GONE
                        ll2.visibility = View.VISIBLE
                    }
                    else -> return
                }
                a.clearInputs()
            }
            6 -> {
                val a = host as PripoyActivity
                val b = target as PripoyBinding
                val c = b.modeGroup
                a.selectedMode = c.indexOfChild(c.findViewById(checkedId))
                b.spinner.adapter = if (a.selectedMode == 0) a.mAdapterGold else a.silverAdapter
            }
            7 -> {
                val a = host as RingsActivity
                val b = target as CongoBinding
                val c = b.probaGroup
                a.mode = c.indexOfChild(c.findViewById(checkedId))
                // Only position 1 picks the silver adapter. Position 0 and every other value fall
                // back to gold.
                val adapter = when (a.mode) {
                    0 -> a.mAdapterGold
                    1 -> a.silverAdapter
                    else -> a.mAdapterGold
                }
                b.probaSpinner.adapter = adapter
            }
            8 -> {
                val a = host as TrubkaActivity
                val b = target as ConfirmBinding
                val c = b.modeGroup
                a.hasWon = c.indexOfChild(c.findViewById(checkedId))
                val img = b.extraRow as android.widget.ImageView
                // Three tube pictures map to positions 0, 1 and 2. Any other position leaves the
                // current picture unchanged, although hasWon is still updated.
                when (a.hasWon) {
                    0 -> img.setImageResource(R.drawable.tube_type_1)
                    1 -> img.setImageResource(R.drawable.tube_type_2)
                    2 -> img.setImageResource(R.drawable.tube_type_3)
                }
            }
            9 -> {
                val a = host as VoskActivity
                val b = target as ReportBuilder
                val c = b.session as RadioGroup
                a.selectedIndex = c.indexOfChild(c.findViewById(checkedId))
                val adapter = if (a.selectedIndex == 0) a.mAdapterGold else a.silverAdapter
                (b.events as android.widget.Spinner).adapter = adapter
            }
            10 -> {
                val a = host as WeightVolumeActivity
                val b = target as ConfirmBinding
                val c = b.modeGroup
                a.selectedIndex = c.indexOfChild(c.findViewById(checkedId))
                val adapter = if (a.selectedIndex == 0) a.mAdapterGold else a.silverAdapter
                // Here events is assigned without a cast, unlike the ReportBuilder branches.
                b.events.adapter = adapter
            }
            else -> {
                // Any branch value outside 0 to 10 lands here and must come with a ZamokActivity
                // host and a CongoBinding target.
                val a = host as ZamokActivity
                val b = target as CongoBinding
                val c = b.probaGroup
                a.selectedIndex = c.indexOfChild(c.findViewById(checkedId))
                b.probaSpinner.adapter =
                    if (a.selectedIndex == 0) a.mAdapterGold else a.adapterSilver
            }
        }
    }
}
