/*
 * Looks up every view of the chain calculator's layout once, when the binding is made, and exposes
 * them under their layout ids and under role names. The role names are getters, so each returns
 * the same view object as its source, and setting text through either name changes the one field.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import layouts.ToolbarBinding
import ru.renvivia.jewelercalculator.R

/** Views of the chain screen (layout activity_cepi); the listeners read some under second names. */
class CepiBinding(val root: View) {
    /**
     * The toolbar is an included layout, bound through its own binding class from the include's
     * root.
     */
    val toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbarCepi))
    val modeGroup: RadioGroup = root.findViewById(R.id.modeGroup)
    val goldSpinner: Spinner = root.findViewById(R.id.goldSpinner)
    val protyagivanieSpinner: Spinner = root.findViewById(R.id.protyagivanieSpinner)
    val braidingSpinner: Spinner = root.findViewById(R.id.braidingSpinner)
    val imageView: ImageView = root.findViewById(R.id.imageView)
    val modeSwitch: SwitchCompat = root.findViewById(R.id.modeSwitch)
    val editTextPlotnostCepi: EditText = root.findViewById(R.id.editTextPlotnostCepi)
    val editTextDlinnaCepiCepi: EditText = root.findViewById(R.id.editTextDlinnaCepiCepi)
    val editTextWeightCepi: EditText = root.findViewById(R.id.editTextWeightCepi)
    val editTextCoefficientCepi: EditText = root.findViewById(R.id.editTextCoefficientCepi)
    val editTextDlinnaZamokCepi: EditText = root.findViewById(R.id.editTextDlinnaZamokCepi)
    val sizeEdit: EditText = root.findViewById(R.id.sizeEdit)
    val calculateButton: Button = root.findViewById(R.id.calculateButton)
    val resetButton: Button = root.findViewById(R.id.resetButton)
    val resultText1: TextView = root.findViewById(R.id.resultText1)
    val resultText2: TextView = root.findViewById(R.id.resultText2)
    val resultText3: TextView = root.findViewById(R.id.resultText3)

    /**
     * Both spinner and materialSpinner are goldSpinner, so a listener set through one name
     * replaces one set through the other.
     */
    val spinner get() = goldSpinner
    val materialSpinner get() = goldSpinner
    val correctionSpinner get() = protyagivanieSpinner
    val chainTypeSpinner get() = braidingSpinner
    val densityInput get() = editTextPlotnostCepi
    /**
     * coefficientLabel is the density field typed as TextView, and sizeText is sizeEdit; both are
     * still editable fields, only the declared type is narrower.
     */
    val coefficientLabel: TextView get() = editTextPlotnostCepi
    val lengthInput get() = editTextDlinnaCepiCepi
    val massInput get() = editTextWeightCepi
    val ratioInput get() = editTextCoefficientCepi
    /**
     * ratioInput and coefficientInput are one field, editTextCoefficientCepi.
     */
    val coefficientInput get() = editTextCoefficientCepi
    val allowanceInput get() = editTextDlinnaZamokCepi
    val correctionInput get() = sizeEdit
    val sizeText: TextView get() = sizeEdit
    val resultText get() = resultText1
    val detailsText get() = resultText2
    val noteText get() = resultText3

    companion object {
        /**
         * The layout is inflated with no parent and not attached, so the caller must add root to a
         * window or view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CepiBinding(inflater.inflate(R.layout.activity_cepi, null, false))
    }
}
