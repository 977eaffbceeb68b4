/*
 * Hosts a form screen: onCreate inflates the layout, looks up every required child view and fails
 * fast if one is missing, bundles them into a ContentBinding, fills two spinners from string-array
 * resources, and attaches a radio group listener, a spinner listener and three click listeners
 * that each receive this activity. clearFields resets the inputs, both spinners and the result
 * text, and showResult writes six computed numbers into the result TextView. Both methods read the
 * lateinit binding, so they depend on onCreate having completed first. attachBaseContext wraps the
 * base context with the device's default language before onCreate runs, so resources are read with
 * that locale.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContentBinding
import helpers.AdState
import layouts.ToolbarBinding
import app.listeners.FormMassaClickListener
import app.listeners.RadioCheckListener
import app.listeners.SpinnerSelectionListener
import app.flow2.LocaleContext
import ru.renvivia.jewelercalculator.R
import display.OrientationUtils
import views.ViewFinder
import java.util.Locale

class FormMassaActivity : AppCompatActivity() {

    companion object {
        const val defaultIndex = 0
    }
    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentBinding
    /**
     * Filled from R.array.spinner_coefficients in onCreate and attached to binding.messageText.
     */
    lateinit var mAdapterWaterPowder: ArrayAdapter<CharSequence>
    /**
     * Filled from R.array.spinner_powders in onCreate and attached to binding.spinnerView.
     */
    lateinit var mAdapterCoefficient: ArrayAdapter<CharSequence>
    val lock = AdState()

    var tempIndex = 0
    var tempCount = 0
    /**
     * Seven entries, the same length as densityValues, so every index from 0 to 6 is valid in both
     * arrays.
     */
    val ratioValues =
        arrayOf(0.36, 0.37, 0.38, 0.39, 0.4, 0.41, 0.42)
    val densityValues =
        arrayOf(1.78, 1.77, 1.76, 1.75, 1.74, 1.725, 1.71)

    /**
     * Empties the four text inputs and the result text and puts both spinners back on their first
     * item. Each input also drops focus, so no field stays active after the reset. Moving a
     * spinner to position 0 can trigger its selection listener, and spinnerView has one attached
     * in onCreate.
     */
    fun clearFields() {
        (binding.firstOption as EditText).apply {
            setText("")
            clearFocus()
        }
        (binding.secondOption as EditText).apply {
            setText("")
            clearFocus()
        }
        (binding.thirdInput as EditText).apply {
            setText("")
            clearFocus()
        }
        (binding.primaryInput as EditText).apply {
            setText("")
            clearFocus()
        }
        (binding.listView as TextView).text = ""
        (binding.spinnerView as Spinner).setSelection(0)
        (binding.messageText as Spinner).setSelection(0)
    }

    fun showResult(calculations: List<Number>) {
        val unitGram = getString(R.string.unit_gram)
        val unitMilliliter = getString(R.string.funt_text)
        val unitGramsPerCubic = getString(R.string.ounce_text)
        val gypsum = getString(R.string.parameter_gypsum)
        val water = getString(R.string.parameter_water)

        (binding.listView as TextView).text = buildString {
            append(gypsum)
            append(" = ")
            append(calculations[0].toDouble())
            append(' ')
            append(unitGram)
            append('\n')
            append(water)
            append(" = ")
            append(calculations[1].toDouble())
            append(' ')
            append(unitGram)
            // A blank line separates the three unit groups, and the last group ends with a single
            // newline.
            append("\n\n")

            append(gypsum)
            append(" = ")
            append(calculations[2].toDouble())
            append(' ')
            append(unitMilliliter)
            append('\n')
            append(water)
            append(" = ")
            append(calculations[3].toDouble())
            append(' ')
            append(unitMilliliter)
            append("\n\n")

            append(gypsum)
            append(" = ")
            append(calculations[4].toDouble())
            append(' ')
            append(unitGramsPerCubic)
            append('\n')
            append(water)
            append(" = ")
            append(calculations[5].toDouble())
            append(' ')
            append(unitGramsPerCubic)
            append('\n')
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root is passed to setContentView only after every child
        // lookup has succeeded.
        val view = layoutInflater.inflate(R.layout.activity_form_massa, null, false)

        // the layout must contain each of these views
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val firstButton = requireChild(R.id.buttonClearFormWeight) as AppCompatButton
        val secondButton = requireChild(R.id.buttonCalculateFormWeight) as AppCompatButton
        val firstEditText = requireChild(R.id.editTextCoefficientFormWeight) as EditText
        val secondEditText = requireChild(R.id.editTextDiameterFormWeight) as EditText
        val thirdEditText = requireChild(R.id.editTextHeightFormWeight) as EditText
        val fourthEditText = requireChild(R.id.editTextNumberFlasksFormWeight) as EditText
        val toolbar = ToolbarBinding.bind(requireChild(R.id.includeFormWeight))
        val firstLayout = requireChild(R.id.layoutCoefficientFormWeight) as LinearLayout
        val secondLayout = requireChild(R.id.layoutRatioFormWeight) as LinearLayout
        // These two radio buttons are looked up only so that a missing one fails here; the results
        // are neither kept nor passed to the binding.
        requireChild(R.id.radioButtonRatioFormWeight) as RadioButton
        requireChild(R.id.radioButtonCoefficientFormWeight) as RadioButton
        val radioGroup = requireChild(R.id.radioGroupFormWeight) as RadioGroup
        val firstSpinner = requireChild(R.id.spinnerLossFormWeight) as Spinner
        val secondSpinner = requireChild(R.id.spinnerRatioFormWeight) as Spinner
        val firstTextView = requireChild(R.id.textViewModeFormWeight) as TextView
        val secondTextView = requireChild(R.id.textViewResultFormWeight) as TextView
        val root = view as ConstraintLayout
        // Arguments are positional, so their order must follow the ContentBinding constructor
        // exactly.
        binding = ContentBinding(
            root, firstButton, secondButton, firstEditText,
            secondEditText, thirdEditText, fourthEditText, toolbar, firstLayout,
            secondLayout, radioGroup, firstSpinner, secondSpinner,
            firstTextView, secondTextView
        )
        setContentView(root)

        mAdapterWaterPowder = ArrayAdapter.createFromResource(
            this, R.array.spinner_coefficients,
            android.R.layout.simple_spinner_item
        )
        mAdapterWaterPowder.setDropDownViewResource(R.layout.spinner_dropdown)
        (binding.messageText as Spinner).adapter = mAdapterWaterPowder

        mAdapterCoefficient = ArrayAdapter.createFromResource(
            this, R.array.spinner_powders,
            android.R.layout.simple_spinner_item
        )
        mAdapterCoefficient.setDropDownViewResource(R.layout.spinner_dropdown)
        (binding.spinnerView as Spinner).adapter = mAdapterCoefficient

        // Sets the requested orientation from the orientation in effect at creation time, as
        // mapped by OrientationUtils.
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)

        // cap
        binding.settingsBinding.titleView.text = getString(R.string.form_mass)
        // The back button, actionIcon and iconView all use FormMassaClickListener and differ only
        // in the integer passed: 0, 1 and 2.
        binding.settingsBinding.backButton.setOnClickListener(
            FormMassaClickListener(
                this,
                0
            )
        )
        // contentLayout starts hidden; no code in this class makes it visible again.
        binding.contentLayout.visibility = View.GONE

        // input
        (binding.choiceGroup as RadioGroup).setOnCheckedChangeListener(
            RadioCheckListener(this, binding, 3)
        )

        (binding.spinnerView as Spinner).onItemSelectedListener = SpinnerSelectionListener(this, 0)

        binding.actionIcon.setOnClickListener(
            FormMassaClickListener(
                this,
                1
            )
        )
        binding.iconView.setOnClickListener(
            FormMassaClickListener(
                this,
                2
            )
        )
    }

    /**
     * Runs before onCreate, so every resource lookup in this activity sees the wrapped context
     * built from the default locale's language.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.getDefault().language
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), locale))
    }
}
