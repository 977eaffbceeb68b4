/*
 * Computes powder and water amounts for a set of cylindrical flasks from a diameter, a height and
 * a flask count, and shows them in grams, pounds and ounces. onCreate binds the views. Two
 * listeners keep shared state: the radio group sets selectedMode and the loss spinner sets
 * selectedKoofIndex. The result button, through ButtonClickListener, calls calculate, which parses
 * and checks the inputs. By selectedMode it then calls either computeMass with a ratio/density
 * pair from the companion arrays or computeWaterPowder with the typed coefficient. Both compute
 * methods subtract the selected loss fraction, round to hundredths and pass six values to
 * showResults.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

class FormMassaActivity :

    AppCompatActivity() {

    /**
     * All views are bound in onCreate; reading any of these fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diameterInput: EditText
    lateinit var heightInput: EditText
    lateinit var flasksCountInput: EditText
    lateinit var formText: TextView
    lateinit var linearWaterPowder: LinearLayout
    lateinit var linearKoofWaterPowder: LinearLayout
    /**
     * The typed powder-per-water coefficient, read only by computeWaterPowder; it is filled with
     * 2.5 whenever the second mode is chosen.
     */
    lateinit var koofWaterPowder: EditText

    lateinit var resultText: TextView
    lateinit var resultButton: Button
    /**
     * Its position (0–4) indexes ratioFactors and powderDensities.
     */
    lateinit var ratioSpinner: Spinner
    /**
     * Its position indexes koofLosses through selectedKoofIndex.
     */
    lateinit var koofSpinner: Spinner

    
    lateinit var radioGroup: RadioGroup

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout is
        // styled with it.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_massa)
  
    // Mode 0 makes the click go back through the activity's back dispatcher.
    val backListener = ButtonClickListener(0, this)

        val backBtn: FloatingActionButton
        backBtn = findViewById(R.id.button_back)
        backBtn.setOnClickListener(backListener)
        title = getString(R.string.raschet_formMassa_text)

        radioGroup = findViewById(R.id.RadioGroupRaschet)
        diameterInput = findViewById(R.id.editTextDiametr)
        heightInput = findViewById(R.id.editTextHeight)
        flasksCountInput = findViewById(R.id.editTextNumberFlasks)
        ratioSpinner = findViewById(R.id.spinnerRatioFormMassa)
        koofSpinner = findViewById(R.id.spinnerkoofWaterPowder)
        resultText = findViewById(R.id.result_text)
        resultButton = findViewById(R.id.result_button)
        formText = findViewById(R.id.form_text_1)
        linearWaterPowder = findViewById(R.id.linearWaterPowder)
        linearKoofWaterPowder = findViewById(R.id.linearKoofWaterPowder)
        koofWaterPowder = findViewById(R.id.editTextKoofWaterPowder)
        // The screen starts in mode 0, so only the water/powder row is shown and the coefficient
        // row stays hidden until another radio button is checked.
        linearKoofWaterPowder.setVisibility(View.GONE)

        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            public override fun onCheckedChanged(
                radiogroup: RadioGroup?,
                checkedId: Int
            ) {
                // The mode is the checked button's position among the group's children, not its
                // id. The first child gives 0 (ratio mode) and any other child gives the
                // coefficient mode, so reordering the children swaps the modes.
                selectedMode = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
                if (selectedMode == 0) {
                    formText.setText(getString(R.string.form_text))
                    linearWaterPowder.setVisibility(View.VISIBLE)
                    linearKoofWaterPowder.setVisibility(View.GONE)
                    // Switching mode wipes all inputs and the previous result, so no result stays
                    // on screen under a mode it was not computed for.
                    clearInputs(this@FormMassaActivity)
                } else  {
                    formText.setText(getString(R.string.voskovka_text))
                    linearWaterPowder.setVisibility(View.GONE)
                    linearKoofWaterPowder.setVisibility(View.VISIBLE)
                    clearInputs(this@FormMassaActivity)
                    // This must run after clearInputs, which also empties this field; 2.5 becomes
                    // the default coefficient for computeWaterPowder.
                    koofWaterPowder.setText("2.5")
                }
            }

        })

        val adapterRatio = ArrayAdapter.createFromResource(
            this, R.array.RatioFormMassaArray, R.layout.spinner_item_exemple
        )
        adapterRatio.setDropDownViewResource(R.layout.spinner_dropdown_item)
        ratioSpinner.adapter = adapterRatio

        val adapterKoof = ArrayAdapter.createFromResource(
            this, R.array.KoofWaterPowderArray, R.layout.spinner_item_exemple
        )
        adapterKoof.setDropDownViewResource(R.layout.spinner_dropdown_item)
        koofSpinner.adapter = adapterKoof

        koofSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                    // The position indexes koofLosses, which has three entries. The spinner's
                    // array must therefore hold at most three items, or the compute methods throw
                    // ArrayIndexOutOfBoundsException.
                    selectedKoofIndex = position
                    Toast.makeText(applicationContext, R.string.text_press_process, Toast.LENGTH_SHORT).show()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Mode 1 routes the click to calculate.
        val resultListener = ButtonClickListener(1, this)
        resultButton.setOnClickListener(resultListener)
    }

    /**
     * Builds three blocks of two lines each (powder, then water) in grams, pounds and ounces,
     * separated by blank lines, and replaces resultText. Numbers use Double's default formatting,
     * so 901.5 prints as 901.5, not 901.50.
     */
    @SuppressLint("SetTextI18n")
    fun showResults(
        mfGr: Double, mwGr: Double,
        mfFn: Double, mwFn: Double,
        mfOz: Double, mwOz: Double
    ) {
        val gramm = getString(R.string.gramm)
        val funt = getString(R.string.funt_text)
        val ounce = getString(R.string.ounce_text)
        val powder = getString(R.string.powder_text)
        val water = getString(R.string.water_text)

        val b = StringBuilder()

        b.run {
            append("$powder = ").
            append(mfGr).
            append(" $gramm").
            append("\n").
            append("$water = ").
            append(mwGr).
            append(" $gramm").
            append("\n\n").

            append("$powder = ").
            append(mfFn).
            append(" $funt").
            append("\n").
            append("$water = ").
            append(mwFn).
            append(" $funt").
            append("\n\n").

            append("$powder = ").
            append(mfOz).
            append(" $ounce").
            append("\n").
            append("$water = ").
            append(mwOz).
            append(" $ounce").
            append("\n")
        }


        resultText.text = b.toString()
    }

    fun computeMass(
        d: Double, h: Double,
        n: Int, Rw: Double,
        mo0: Double
    ) {
        // The volume of n cylinders (pi taken as 3.1416) times mo0 gives the total mix mass.
        // Dividing by 1 + Rw splits it so powder + water equals that total, with water = Rw ×
        // powder. Example: d = 10, h = 10, n = 1, Rw = 0.38, mo0 = 1.76 gives 785.4 × 1.76 =
        // 1382.30, then / 1.38 ≈ 1001.67 powder and ≈ 380.63 water.
        val mo = (n * 3.1416 * d * d * h / 4.0 * mo0) / (1 + Rw) //Масса порошка
        val mw = Rw * mo //Масса воды
        // 453.5924 is grams per pound; every pound figure here and in computeWaterPowder uses it.
        val moFn = mo / 453.5924 // Масса порошка в фунтах
        val mwFn = mw / 453.5924 // Масса воды в фунтах
        // Powder ounces come from pounds at 16 per pound, while water ounces divide the gram value
        // by 29.57 directly, so the two ounce lines use different conversions.
        val moOz = 16.0 * moFn // Масса порошка в унциях
        val mwOz = mw / 29.57 // масса воды в унциях

        // Использование вычисленные коэффициенты потерь и округление результатов
        val mfNew = (((mo - koofLosses[selectedKoofIndex] * mo) * 100.0).roundToInt() / 100.0)  // Масса порошка после вычета потерь (в гр)
        val mwNew = (((mw - koofLosses[selectedKoofIndex] * mw) * 100.0).roundToInt() / 100.0)  // Масса воды после вычета потерь (в гр)
        val mfFn = (((moFn - koofLosses[selectedKoofIndex] * moFn) * 100.0).roundToInt() / 100.0) // Масса порошка в фунтах после вычета потерь
        val mwFnNew = (((mwFn - koofLosses[selectedKoofIndex] * mwFn) * 100.0).roundToInt() / 100.0)  // Масса воды в фунтах после вычета потерь
        val mfOz = (((moOz - koofLosses[selectedKoofIndex] * moOz) * 100.0).roundToInt() / 100.0) // Масса порошка в унциях (фунтах) после вычета потерь
        val mwOzNew = (((mwOz - koofLosses[selectedKoofIndex] * mwOz) * 100.0).roundToInt() / 100.0) // Масса воды в унциях (фунтах) после вычета потерь

        showResults(
            mfNew,
            mwNew,
            mfFn,
            mwFnNew,
            mfOz,
            mwOzNew
        )
    }

    fun computeWaterPowder(
        d: Double, h: Double,
        n: Int

    ) {

        // This is parsed on each call. An empty or non-numeric field throws NumberFormatException,
        // which calculate catches and reports.
        val koof = koofWaterPowder.text.toString().toDouble()// Коэффициент переводка воды в сухое вещ-во
        val v = 3.1416 * d * d * h / 4.0 // Объём одной формы
        // Adds a 10% margin to one flask's volume, multiplies by n and rounds to a whole number.
        // For example, d = 10, h = 10, n = 2 gives 863.94 × 2 = 1727.88, stored as 1728.0.
        val vn = ((0.1 * v + v) * n).roundToInt().toDouble() //Общий объём в проте
        // The rounded volume serves as the water amount and powder is coefficient × volume, so the
        // default 2.5 turns 1728 into 4320.
        val mf = koof * vn // Масса порошка в граммах
        val mfFn = mf / 453.5924 // Масса порошка в фунтах
        // The water pound and ounce figures convert vn directly as a gram value.
        val mwFn = vn / 453.5924 // Масса воды в фунтах
        val mfOz = 16.0 * mfFn // Масса порошка в унциях
        val mwOz = vn / 29.57 // масса воды в унциях

        // Применение коэффициентов потерь и округление результатов
        val mfNew = (((mf - koofLosses[selectedKoofIndex] * mf) * 100.0).roundToInt() / 100.0) // Масса порошка после вычета потерь
        // vnNew fills the water-in-grams slot of showResults.
        val vnNew = (((vn - koofLosses[selectedKoofIndex] * vn) * 100.0).roundToInt() / 100.0) // Объем воды после вычета потерь
        val mfFnNew = (((mfFn - koofLosses[selectedKoofIndex] * mfFn) * 100.0).roundToInt() / 100.0) // Масса порошка в фунтах после вычета потерь
        val mwFnNew = (((mwFn - koofLosses[selectedKoofIndex] * mwFn) * 100.0).roundToInt() / 100.0) // Масса воды в фунтах после вычета потерь
        val mfOzNew = (((mfOz - koofLosses[selectedKoofIndex] * mfOz) * 100.0).roundToInt() / 100.0) // Масса порошка в унциях (фунтах) после вычета потерь
        val mwOzNew = (((mwOz - koofLosses[selectedKoofIndex] * mwOz) * 100.0).roundToInt() / 100.0) // Масса воды в унциях (фунтах) после вычета потерь


        showResults(
            mfNew,
            vnNew,
            mfFnNew,
            mwFnNew,
            mfOzNew,
            mwOzNew
        )
    }

    fun calculate(activity: FormMassaActivity) {
        // The soft keyboard is closed before parsing, so it is gone even when the inputs turn out
        // invalid.
        hideKeyboard(diameterInput)
        hideKeyboard(heightInput)
        hideKeyboard(flasksCountInput)
        try {
            val d = diameterInput.text.toString().toDouble() // диаметр
            val h = heightInput.text.toString().toDouble() // высота
            // toInt rejects decimals such as 2.5 with NumberFormatException, and an empty field
            // does too.
            var n = flasksCountInput.text.toString().toInt() // количество форм
            // A zero diameter or height stops the calculation with a toast and a no-result
            // message. Negative values are not checked here and pass on to the compute methods.
            if (d == 0.0) {
                Toast.makeText(
                    activity,
                    "${getString(R.string.diametr_text)}! ${getString(R.string.text_not_null)}",
                    Toast.LENGTH_SHORT
                ).show()
                resultText.text = getString(R.string.text_no_calc)
                return
            }
            if (h == 0.0) {
                Toast.makeText(
                    activity,
                    "${getString(R.string.height_text)}! ${getString(R.string.text_not_null)}",
                    Toast.LENGTH_SHORT
                ).show()
                resultText.text = getString(R.string.text_no_calc)
                return
            }

            // A zero flask count is replaced by 1, and the field is rewritten so the shown input
            // matches what was computed. In both branches the coefficient mode returns after
            // computeWaterPowder, so only mode 0 reaches the ratio selection.
            if (n == 0) {
                flasksCountInput.setText("1")
                n = 1
                if (selectedMode != 0) {
                    computeWaterPowder(d, h, n)
                    return
                }
            } else if (selectedMode != 0) {
                computeWaterPowder(d, h, n)
                return
            }

            when {
                // Ratio spinner positions 0–4 pick the matching Rw/density pair. Any other
                // position matches no branch, and nothing is computed or shown.
                ratioSpinner.selectedItemPosition == 0 -> {
                    val Rw = ratioFactors[0]
                    val mo0 = powderDensities[0]
                    computeMass(d, h, n, Rw, mo0)
                }
                ratioSpinner.selectedItemPosition == 1 -> {
                    val Rw = ratioFactors[1]
                    val mo0 = powderDensities[1]
                    computeMass(d, h, n, Rw, mo0)
                }
                ratioSpinner.selectedItemPosition == 2 -> {
                    val Rw = ratioFactors[2]
                    val mo0 = powderDensities[2]
                    computeMass(d, h, n, Rw, mo0)
                }
                ratioSpinner.selectedItemPosition == 3 -> {
                    val Rw = ratioFactors[3]
                    val mo0 = powderDensities[3]
                    computeMass(d, h, n, Rw, mo0)
                }
                ratioSpinner.selectedItemPosition == 4 -> {
                    val Rw = ratioFactors[4]
                    val mo0 = powderDensities[4]
                    computeMass(d, h, n, Rw, mo0)
                }
            }
        } catch (e: NumberFormatException) {
            // Any empty or malformed field ends here, including the coefficient read inside
            // computeWaterPowder, so the exception does not reach ButtonClickListener.
            resultText.text = getString(R.string.vvedite_dannye_text)
            Toast.makeText(activity, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
        } catch (e: IllegalArgumentException) {
            // Reached, for example, when roundToInt receives NaN in a compute method.
            e.printStackTrace()
            Toast.makeText(activity, R.string.chtotoposhlonetak_text, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Empties all four inputs and the result text of the given activity.
     */
    fun clearInputs(activity: FormMassaActivity) {
        activity.run {
            diameterInput.setText("")
            heightInput.setText("")
            flasksCountInput.setText("")
            koofWaterPowder.setText("")
            resultText.text = ""
        }
    }

    /**
     * Both default to 0, matching the first radio button and the first loss option before any
     * listener fires.
     */
    var selectedMode = 0
    var selectedKoofIndex  = 0
    companion object {
        /**
         * The two arrays are indexed together by ratio spinner position. ratioFactors[i] is water
         * per unit of powder in computeMass, and powderDensities[i] is the factor that turns
         * volume into mix mass.
         */
        @JvmField val ratioFactors = arrayOf(0.38, 0.39, 0.4, 0.41, 0.42)
        @JvmField val powderDensities = arrayOf(1.76, 1.75, 1.74, 1.725, 1.71)
        /**
         * Loss fractions by loss spinner position: none, one tenth or one fifth removed.
         */
        @JvmField val koofLosses = arrayOf(0.0, 0.1, 0.2)
    }

    /**
     * Uses the same position-to-pair mapping as the when in calculate, without input checks or the
     * mode check. Positions outside 0–4 do nothing.
     */
    fun selectRatioAndCompute(d: Double, h: Double, n: Int) {
        val selectedRatioIndex = ratioSpinner.selectedItemPosition
        when (selectedRatioIndex) {
            0 -> computeMass(d, h, n, ratioFactors[0], powderDensities[0])
            1 -> computeMass(d, h, n, ratioFactors[1], powderDensities[1])
            2 -> computeMass(d, h, n, ratioFactors[2], powderDensities[2])
            3 -> computeMass(d, h, n, ratioFactors[3], powderDensities[3])
            4 -> computeMass(d, h, n, ratioFactors[4], powderDensities[4])
        }
    }

    fun hideKeyboard(view: View) {
        // Uses the view's context and window token, so it closes the keyboard of whichever window
        // holds the view.
        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
