/*
 * Forwards spinner selections in CepiActivity to the activity's companion update extensions, with
 * branch picking size text (0), coefficient (1) or image plus weight input (any other). Each
 * update is wrapped so that a Resources.NotFoundException leaves a fallback value or default
 * picture in place. When nothing is selected, only the size and coefficient branches reset their
 * labels.
 */
package app.listeners

import android.content.res.Resources
import android.view.View
import android.widget.AdapterView

import app.ui.binding.CepiBinding

import ru.renvivia.jewelercalculator.calculations.CepiActivity
import ru.renvivia.jewelercalculator.calculations.CepiActivity.Companion.updateCoefficient
import ru.renvivia.jewelercalculator.calculations.CepiActivity.Companion.updateImage
import ru.renvivia.jewelercalculator.calculations.CepiActivity.Companion.updateSizeText
import ru.renvivia.jewelercalculator.R

/**
 * [AdapterView.OnItemSelectedListener] for the spinners of [CepiActivity];
 * [branch] tells which spinner it serves.
 */
class SpinnerSelectListener(
    val activity: CepiActivity,
    val binding: CepiBinding,
    val branch: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (branch) {
            0 -> {
                try {
                    // The chosen item view is flagged selected before the size text is updated.
                    // The safe call skips this when no item view is passed.
                    view?.isSelected = true
                    activity.updateSizeText(position)
                } catch (e: Resources.NotFoundException) {
                    binding.sizeText.text = "0"
                }
            }
            1 -> {
                try {
                    activity.updateCoefficient(position)
                } catch (e: Resources.NotFoundException) {
                    binding.coefficientLabel.text = "0.0"
                }
            }
            else -> {
                try {
                    activity.updateImage(position)
                    // The weight shown is taken from weights at the same position used for the
                    // image.
                    activity.binding.coefficientInput.setText(
                        activity.weights[position].toString(),
                    )
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                    binding.imageView.setImageResource(R.mipmap.ic_chain_default)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (branch) {
            // Falls back to the first size value truncated to an integer, so 17.5 shows as "17".
            // The image branch does nothing here.
            0 -> binding.sizeText.text = activity.sizeValues[0].toInt().toString()
            1 -> binding.coefficientLabel.text = "0.0"
        }
    }

}
