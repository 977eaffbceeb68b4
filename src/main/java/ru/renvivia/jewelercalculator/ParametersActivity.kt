/*
 * Computes the mass in grams of a metal piece from a density and three dimensions, for one of
 * three shapes. The metal radio group swaps the spinner between gold and silver lists, and picking
 * an item writes the density at the same index from the companion arrays into the density field.
 * The shape radio group sets shapeIndex, which chooses both the picture and the volume formula.
 * One listener class, switched by an integer kind, handles back, picture enlargement and
 * calculation; calculation parses the four fields and passes them to calculateMass, which rejects
 * zeros, applies the formula, rounds and shows the result.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.image.ImageDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.roundToLong

class ParametersActivity : AppCompatActivity() {

    lateinit var densityInput : EditText
    lateinit var lengthInput : EditText
    lateinit var widthInput : EditText
    lateinit var thicknessInput : EditText

    lateinit var calculateButton : Button
    lateinit var resultText : TextView
    lateinit var shapeImage : ImageView

    lateinit var metalRadio : RadioGroup
    lateinit var shapeRadio : RadioGroup
    lateinit var probaSpinner : Spinner

    /**
     * Position of the checked metal button: 0 selects gold, and any other value selects silver,
     * both for the spinner adapter and for the density lookup.
     */
    var metalIndex = 0
    /**
     * Values 0, 1 and 2 pick a formula and an image; any other value makes both do nothing.
     * Starting at 0 means the bar formula applies before any shape is checked.
     */
    var shapeIndex = 0

    /**
     * Passes the drawable id to ImageDialog in a Bundle under the key "image".
     */
    object ClickDialogImage {
        fun showImageDialog(activity : ParametersActivity,  image: Int)
        {
            val dialogImage = ImageDialog()
            val imageBundle  = Bundle()
            imageBundle.putInt("image", image)
            dialogImage.arguments = imageBundle
            dialogImage.show(activity.supportFragmentManager, "DialogImage")
        }
    }

    /**
     * Kind 0 goes back, 1 enlarges the shape picture and 2 calculates; target is cast to
     * ParametersActivity on every click, so another type throws ClassCastException.
     */
    class ClickListener(private val kind : Int, private val target : Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> (target as ParametersActivity).onBackPressedDispatcher.onBackPressed()
                1 -> {
                    val activity = target as ParametersActivity
                    val image : Int = when(activity.shapeIndex)
                    {
                        0 -> R.mipmap.params1
                        1 -> R.mipmap.params2
                        2 -> R.mipmap.params3
                        else -> {return}
                    }
                    ClickDialogImage.showImageDialog(activity, image)
                }
                2 -> {
                    val activity = target as ParametersActivity
                    var index : Int
                    activity.hideKeyboard(activity.densityInput)
                    activity.hideKeyboard(activity.lengthInput)
                    activity.hideKeyboard(activity.widthInput)
                    activity.hideKeyboard(activity.thicknessInput)
                    try{
                        val dens = activity.densityInput.text.toString().toDouble()
                        val length = activity.lengthInput.text.toString().toDouble()
                        val width = activity.widthInput.text.toString().toDouble()
                        val thickness = activity.thicknessInput.text.toString().toDouble()
                        activity.calculateMass(dens, length, width, thickness)
                        // Returning here skips the error toast below.
                        return
                    } catch (e : NumberFormatException) {
                        activity.resultText.text = activity.getString(R.string.vvedite_dannye_text)
                        index = R.string.vvedite_dannye_text
                    } catch (e : IllegalArgumentException) {
                        e.printStackTrace()
                        index = R.string.chtotoposhlonetak_text
                    }
                    Toast.makeText(activity,  activity.getString(index), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        this.setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parameters)
        findViewById<FloatingActionButton>(R.id.button_back).setOnClickListener(ClickListener(0, this))
        title = getString(R.string.button_16)

        metalRadio = findViewById(R.id.RadioGroupGoldSilverParams)
        shapeRadio = findViewById(R.id.RadioGroupParams)
        probaSpinner = findViewById(R.id.spinnerprobaParams)

        densityInput = findViewById(R.id.editTextPlotnostParams)
        lengthInput = findViewById(R.id.editTextDlinaParams)
        widthInput = findViewById(R.id.editTextShirParams)
        thicknessInput = findViewById(R.id.editTextTolParams)

        calculateButton = findViewById(R.id.result_button_params)
        resultText = findViewById(R.id.text_result_params)

        shapeImage = findViewById(R.id.imageViewParams)

        // Both adapters are built once and swapped later; the spinner starts on gold to match
        // metalIndex 0.
        val goldSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.ProbaGold, R.layout.spinner_item_exemple)
        goldSpinnerAdapter. setDropDownViewResource(R.layout.spinner_dropdown_item)
        val silverSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple)
        silverSpinnerAdapter. setDropDownViewResource(R.layout.spinner_dropdown_item)
        probaSpinner.adapter = goldSpinnerAdapter

        metalRadio.setOnCheckedChangeListener { _, checkedId ->
            val btn = metalRadio.findViewById<View>(checkedId)
            // indexOfChild gives the button's position inside the group, so the button order in
            // the layout decides which metal is index 0.
            metalIndex = metalRadio.indexOfChild(btn)
            var adapter : ArrayAdapter<CharSequence> = silverSpinnerAdapter
            when (metalIndex)
            {
                0 -> {adapter = goldSpinnerAdapter}
            }
            probaSpinner.adapter = adapter
        }
        probaSpinner.onItemSelectedListener = object  : AdapterView.OnItemSelectedListener{
            // Position i indexes the density array directly, so the resource lists must line up
            // with goldDensities (10 values) and silverDensities (6 values).
            override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, i: Int, l: Long) {
                val density = when (metalIndex)
                {
                    0 -> goldDensities[i]
                    else -> silverDensities[i]
                }
                densityInput.setText(density.toString())
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // With no selection the density becomes "0", which calculateMass then rejects.
                densityInput.setText("0")
            }
        }

        shapeRadio.setOnCheckedChangeListener { _, checkedId ->
            val btn = shapeRadio.findViewById<View>(checkedId)
            shapeIndex = shapeRadio.indexOfChild(btn)
            // Any other index leaves the previous picture in place.
            val image : Int = when(shapeIndex) {
                0 -> R.mipmap.params1
                1 -> R.mipmap.params2
                2 -> R.mipmap.params3
                else -> return@setOnCheckedChangeListener
            }
            shapeImage.setImageResource(image)
        }

        shapeImage.setOnClickListener(ClickListener(1, this))

        calculateButton.setOnClickListener(ClickListener(2, this))
    }
    fun hideKeyboard(view: View) {
       val inputMethodManager =
            view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun calculateMass(density : Double, length : Double, width : Double, thickness : Double) {
        when {
            // A value equal to 0.0 in any field stops the calculation with the same message in a
            // toast and in the result text.
            density == 0.0 || length == 0.0 || width == 0.0 || thickness == 0.0 -> {
                Toast.makeText(this, this.getString(R.string.text_not_null),Toast.LENGTH_SHORT ).show()
                resultText.text = this.getString(R.string.text_not_null)
                return
            }
        }

        // With density in g/cm³ and sizes in mm, dividing by 1000 turns mm³ into cm³, giving
        // grams. The constants are π and 4π, so the shapes give L·W·T, π·(L/2)(W/2)·T and
        // 4π/3·(L/2)(W/2)(T/2). Example: a bar of 10×5×2 at 19.3 gives 100 mm³, which is 0.1 cm³,
        // so 1.93.
        var result = when(shapeIndex)
        {
            // rectangular bar
            0 -> length * width * thickness * density / 1000
            // elliptic cylinder
            1 -> length / 2 * 3.1416 * (width / 2) * thickness * density / 1000
            // ellipsoid
            2 -> length / 2 * 12.5664 * (width / 2) * (thickness / 2) / 3 * density / 1000
            else -> {
                // An unknown shape index shows no result.
                return
            }
        }
        // round to two decimal places
        result = (result * 100).roundToLong() / 100.0

        // Rounding example: 1.926 becomes 192.6, then 193, then 1.93.
        this.showResult(result)

    }

    @SuppressLint("SetTextI18n")
    fun showResult(result : Double) {
        // Shows the label, a blank line, then the number and the unit.
        resultText.text = this.getString(R.string.text_addmetText)+"\n\n" +result+" "+getString(R.string.gramm)
    }

    companion object {
        /**
         * Densities in g/cm³, one per spinner entry and in the same order.
         */
        val goldDensities = arrayOf<Double>(19.3, 18.52, 17.59, 17.5, 16.0, 15.6, 13.6, 13.2, 12.5, 11.5)
        val silverDensities = arrayOf<Double>(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    }

}
