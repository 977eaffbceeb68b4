/*
 * Copies a value from the conversion tables into an input field when a spinner item is chosen. The
 * mode sets the activity type and the field that is written. Each branch uses a flag held by the
 * activity to pick the primary or the secondary table. Positions past the end of a table give
 * "0.0" in every branch except the two explicit-check branches, where the field is left unchanged.
 * onNothingSelected writes a zero into a field of the target binding instead.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import tables.ConversionTables
import app.ui.binding.ContentBinding
import app.ui.binding.CongoBinding
import app.ui.binding.ReportBuilder
import ru.renvivia.jewelercalculator.calculations.ConcevicActivity
import ru.renvivia.jewelercalculator.calculations.CongoActivity
import ru.renvivia.jewelercalculator.calculations.ParametersActivity
import ru.renvivia.jewelercalculator.calculations.RingsActivity
import ru.renvivia.jewelercalculator.calculations.ZamokActivity
import ru.renvivia.jewelercalculator.utility.ArrayAccessUtils

/**
 * In onItemSelected, target is read only by mode 2 and the default branch. In onNothingSelected,
 * every branch reads it and casts it to that branch's binding type.
 */
class SpinnerItemListener(
    val activity: AppCompatActivity,
    val target: Any?,
    val mode: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val act = activity as ConcevicActivity
                // A position past the end of the table throws from indexing and lands in the
                // catch. For example, a position equal to the table size writes "0.0".
                try {
                    if (act.selectedIndex == 0) {
                        (act.binding.platform as EditText).setText(ConversionTables.primaryValues[position].toString())
                    } else {
                        (act.binding.platform as EditText).setText(ConversionTables.secondaryValues[position].toString())
                    }
                } catch (e: Exception) {
                    (act.binding.platform as EditText).setText("0.0")
                }
            }
            1 -> {
                val act = activity as CongoActivity
                try {
                    // Only index 0 or 1 selects a table. Any other index writes "0.0" without
                    // calling updateResults. In the 0 and 1 cases, an out-of-range position leaves
                    // the field unchanged and skips the update.
                    when (act.selectedIndex) {
                        0 -> if (position < ConversionTables.primaryValues.size) {
                            (act.binding.valueInput as EditText).setText(ConversionTables.primaryValues[position].toString())
                            act.updateResults()
                        }
                        1 -> if (position < ConversionTables.secondaryValues.size) {
                            (act.binding.valueInput as EditText).setText(ConversionTables.secondaryValues[position].toString())
                            act.updateResults()
                        }
                        else -> (act.binding.valueInput as EditText).setText("0.0")
                    }
                } catch (e: NullPointerException) {
                    (act.binding.valueInput as EditText).setText("0.0")
                }
            }
            2 -> {
                // Marks the chosen row view as selected; a null view is skipped.
                view?.isSelected = true
                val act = activity as ParametersActivity
                val b = target as ContentBinding
                // Gold index 0 reads the primary table while the position is inside it. The
                // secondary table is used otherwise, and "0.0" is written once both checks fail.
                if (act.savedGoldIndex == 0 && position < ConversionTables.primaryValues.size) {
                    (b.firstOption as EditText).setText(ConversionTables.primaryValues[position].toString())
                } else if (position < ConversionTables.secondaryValues.size) {
                    (b.firstOption as EditText).setText(ConversionTables.secondaryValues[position].toString())
                } else {
                    (b.firstOption as EditText).setText("0.0")
                }
            }
            3 -> {
                view?.isSelected = true
                val act = activity as RingsActivity
                // Follows the same table choice as mode 2, keyed on the activity's mode.
                if (act.mode == 0 && position < ConversionTables.primaryValues.size) {
                    (act.binding.valueInput as EditText).setText(ConversionTables.primaryValues[position].toString())
                } else if (position < ConversionTables.secondaryValues.size) {
                    (act.binding.valueInput as EditText).setText(ConversionTables.secondaryValues[position].toString())
                } else {
                    (act.binding.valueInput as EditText).setText("0.0")
                }
            }
            else -> {
                val act = activity as ZamokActivity
                val b = target as CongoBinding
                // A null result from getOrNull falls back to "0.0" below.
                val value = if (act.selectedIndex == 0) {
                    ArrayAccessUtils.getOrNull(ConversionTables.primaryValues, position)
                } else {
                    ArrayAccessUtils.getOrNull(ConversionTables.secondaryValues, position)
                }
                (b.valueInput as EditText).setText(value?.toString() ?: "0.0")
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (mode) {
            // Modes 0 and 2 and the default branch write "0", while modes 1 and 3 write "0.0".
            0 -> ((target as ReportBuilder).platform as EditText).setText("0")
            1 -> ((target as CongoBinding).valueInput as EditText).setText("0.0")
            2 -> ((target as ContentBinding).firstOption as EditText).setText("0")
            3 -> ((target as CongoBinding).valueInput as EditText).setText("0.0")
            else -> ((target as CongoBinding).valueInput as EditText).setText("0")
        }
    }
}
