/*
 * Computes an earring's metal mass and two diameters from a metal density and three entered
 * dimensions, on one Android screen. onCreate binds the views and wires four listeners. The metal
 * radio group swaps the fineness list in the spinner, and each spinner pick writes a density from
 * the companion arrays. The mode radio group swaps which input rows are shown and records the mode
 * in paramsIndex. The result button parses the visible fields into calculate, which rounds the
 * figures and hands them to showResult; both branch on the same paramsIndex.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.ui.dialog.image.ImageDialog

import kotlin.math.roundToInt

class CongoActivity : AppCompatActivity() {
    /**
     * Index of the checked metal radio button: 0 selects the gold density array, any other value
     * selects the silver one.
     */
    private var metalIndex = 0
    /**
     * Current input mode: 0 is the mass/diameter rows, 1 is the A/B/C rows. It starts at 0 to
     * match the rows hidden in onCreate.
     */
    private var paramsIndex = 0
    /**
     * All lateinit views are assigned in onCreate before any listener is attached, so listeners
     * never reach them uninitialized.
     */
    private lateinit var metalRadioGroup: RadioGroup
    private lateinit var paramsRadioGroup: RadioGroup
    private lateinit var probaSpinner: Spinner
    private lateinit var densityEdit: EditText
    private lateinit var aEdit: EditText
    private lateinit var bEdit: EditText
    private lateinit var cEdit: EditText
    private lateinit var massEdit: EditText
    private lateinit var tubeDiamEdit: EditText
    private lateinit var sergaDiamEdit: EditText
    private lateinit var linearLayoutA: LinearLayout
    private lateinit var linearLayoutB: LinearLayout
    private lateinit var linearLayoutC: LinearLayout
    private lateinit var linearLayoutMass: LinearLayout
    private lateinit var linearLayoutTubeDiam: LinearLayout
    private lateinit var linearLayoutSergaDiam: LinearLayout
    private lateinit var resultButton: Button
    private lateinit var resultText: TextView
    private lateinit var imageView : ImageView


    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congo)
//  |||_+_||| |BUTTONS ON TOP| |||_/_|||
        findViewById<FloatingActionButton>(R.id.button_back).setOnClickListener(ClickHandler(0))
        title = getString(R.string.button_17)

//  |||_+_||| |BUTTONS PROBA| |||_/_|||
        metalRadioGroup = findViewById(R.id.RadioGroupGoldSilverCongo)
        probaSpinner = findViewById(R.id.spinnerprobaCongo)
        densityEdit = findViewById(R.id.editTextPlotnostCongo)
        aEdit = findViewById(R.id.editTextACongo)
        bEdit = findViewById(R.id.editTextBCongo)
        cEdit = findViewById(R.id.editTextCCongo)

//  |||_+_||| BUTTON Params |||_/_|||
        paramsRadioGroup = findViewById(R.id.RadioGroupCongo)
        massEdit = findViewById(R.id.editTextMassaCongo)
        tubeDiamEdit = findViewById(R.id.editTextDiamTrubCongo)
        sergaDiamEdit = findViewById(R.id.editTextDiamCongo)
        linearLayoutA = findViewById(R.id.linearLayoutACongo)
        linearLayoutB = findViewById(R.id.linearLayoutBCongo)
        linearLayoutC = findViewById(R.id.linearLayoutCCongo)
        linearLayoutMass = findViewById(R.id.linearLayoutMassaCongo)
        linearLayoutTubeDiam = findViewById(R.id.linearLayoutDiamTrubCongo)
        linearLayoutSergaDiam = findViewById(R.id.linearLayoutDiamCongo)

        resultButton = findViewById(R.id.result_button_congo)
        resultText = findViewById(R.id.text_result_congo)
        imageView = findViewById(R.id.imageViewCongo)

        // Hiding A, B and C here matches the initial paramsIndex of 0.
        linearLayoutA.visibility = View.GONE
        linearLayoutB.visibility = View.GONE
        linearLayoutC.visibility = View.GONE

        // Both adapters are built once and reused on every metal switch instead of being
        // recreated.
        val goldArrayAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaGold,
            R.layout.spinner_item_exemple
        )
        goldArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        val silverArrayAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaSilver,
            R.layout.spinner_item_exemple
        )
        silverArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // Gold is shown first, in step with metalIndex starting at 0.
        probaSpinner.adapter = goldArrayAdapter

        metalRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = metalRadioGroup.findViewById<View>(checkedId)
            // The metal comes from the button's position among the group's children, so reordering
            // the layout changes which metal each button selects.
            val index = metalRadioGroup.indexOfChild(radioButton)
             //Метод проверки какая кнопка радио нажата
            val adapter = when (index) {
                0 -> goldArrayAdapter
                else -> silverArrayAdapter
            }
            // Set before the adapter swap so the density lookup in onItemSelected indexes the
            // array that matches the newly shown list.
            metalIndex = index     // Записываем что выбрано
            probaSpinner.adapter = adapter
        }
        paramsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = paramsRadioGroup.findViewById<View>(checkedId)
            paramsIndex = paramsRadioGroup.indexOfChild(radioButton)
            // Any index other than 0 or 1 changes neither the visibility nor paramsIndex-dependent
            // fields.
            when (paramsIndex) {
                0 -> {
                    linearLayoutMass.visibility = View.VISIBLE
                    linearLayoutTubeDiam.visibility = View.VISIBLE
                    linearLayoutSergaDiam.visibility = View.VISIBLE
                    linearLayoutA.visibility = View.GONE
                    linearLayoutB.visibility = View.GONE
                    linearLayoutC.visibility = View.GONE
                    // Fields of the hidden mode are emptied so stale values cannot be parsed
                    // later.
                    aEdit.setText("")
                    bEdit.setText("")
                    cEdit.setText("")
                }
                1 -> {
                    linearLayoutMass.visibility = View.GONE
                    linearLayoutTubeDiam.visibility = View.GONE
                    linearLayoutSergaDiam.visibility = View.GONE
                    linearLayoutA.visibility = View.VISIBLE
                    linearLayoutB.visibility = View.VISIBLE
                    linearLayoutC.visibility = View.VISIBLE
                    massEdit.setText("")
                    tubeDiamEdit.setText("")
                    sergaDiamEdit.setText("")
                }

            }
        }

        probaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The spinner position indexes straight into the density array, so the fineness
                // list must not have more entries than that array (10 gold, 6 silver) or this
                // throws.
                densityEdit.setText(if (metalIndex == 0) {
                    goldDensities[position].toString()
                } else {
                    silverDensities[position].toString()
                })
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
                // A density of "0" is later rejected by calculate's non-zero check.
                densityEdit.setText("0")
            }
        }
        // The integer passed to ClickHandler picks its action: 0 goes back, 1 shows the picture, 2
        // computes.
        imageView.setOnClickListener(ClickHandler(1))
        resultButton.setOnClickListener(ClickHandler(2))
    }

    /**
     * Dispatches on the id given at construction; since id is typed Any, a value other than the
     * Int 0, 1 or 2 makes a click do nothing.
     */
    inner class ClickHandler(private val id: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (id) {
                0 -> onBackPressedDispatcher.onBackPressed()

                1 -> {
                    val bundle = Bundle()
                    // Hands the picture's resource id to the dialog under the key "image".
                    bundle.putInt("image", R.mipmap.params1)

                    val dialog = ImageDialog()
                    dialog!!.setArguments(bundle)
                    dialog.show(supportFragmentManager, "DialogImage") }

                2 -> {
                    // Each field is passed so the keyboard is closed through a window token
                    // whichever field had focus.
                    hideKeyboard(densityEdit)
                    hideKeyboard(aEdit)
                    hideKeyboard(bEdit)
                    hideKeyboard(cEdit)
                    hideKeyboard(massEdit)
                    hideKeyboard(tubeDiamEdit)
                    hideKeyboard(sergaDiamEdit)
                    // Clears the inactive mode's fields again before parsing, leaving only the
                    // visible mode's values.
                    if (paramsIndex == 0) {
                        aEdit.setText("")
                        bEdit.setText("")
                        cEdit.setText("")
                    } else if (paramsIndex == 1) {
                        massEdit.setText("")
                        tubeDiamEdit.setText("")
                        sergaDiamEdit.setText("")
                    }
                    try {
                        // Density always goes first, then the three mode fields: A, B, C in mode
                        // 1, and mass, tube diameter, earring diameter in mode 0.
                        if (paramsIndex == 1) {
                            calculate(
                                densityEdit.text.toString().toDouble(),
                                aEdit.text.toString().toDouble(),
                                bEdit.text.toString().toDouble(),
                                cEdit.text.toString().toDouble()
                            )
                        } else if (paramsIndex == 0) {
                            calculate(
                                densityEdit.text.toString().toDouble(),
                                massEdit.text.toString().toDouble(),
                                tubeDiamEdit.text.toString().toDouble(),
                                sergaDiamEdit.text.toString().toDouble()
                            )
                        }
                    } catch (e: NumberFormatException) {
                        // Reached when any parsed field is empty or not a number.
                        resultText.text = getString(R.string.vvedite_dannye_text)
                        Toast.makeText(
                            this@CongoActivity,
                            getString(R.string.vvedite_dannye_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IllegalArgumentException) {
                        // NumberFormatException is a subclass of IllegalArgumentException, so it
                        // must be caught first. This branch catches the rest, such as roundToInt
                        // throwing on a NaN result when "NaN" is typed.
                        e.printStackTrace()
                        Toast.makeText(
                            this@CongoActivity,
                            getString(R.string.chtotoposhlonetak_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Asks the input method manager to hide the soft keyboard attached to the view's window, with
     * no extra flags.
     */
    private fun hideKeyboard(view: View) {
        val inputManager = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun calculate(density: Double, a: Double, b: Double, c: Double) {
        // Any zero argument shows the not-null message instead of a result. Negative values pass
        // this check.
        if (density != 0.0 && a != 0.0 && b != 0.0 && c != 0.0) {
            when (paramsIndex) {
                // Mode 0 shows only a placeholder, whatever the inputs.
                0 -> showResult(0.0, 0.0, 0.0)
                1 -> {
                    // Product of the three dimensions and density divided by 1000, rounded to two
                    // decimals. Example: a=10, b=2, c=3, density=19.3 gives 1158/1000 = 1.158,
                    // times 100 is 115.8, rounded to 116, so 1.16.
                    val massa = (a * b * c * density / 1000 * 100).roundToInt() / 100.0
                    // 3.1416 approximates π, so this is a circle's diameter from its
                    // circumference, to two decimals. Example: b=2 gives 0.6366, times 100 is
                    // 63.66, rounded to 64, so 0.64. The next line does the same for c.
                    val shirina = (b / 3.1416 * 100).roundToInt() / 100.0
                    val wysota = (c / 3.1416 * 100).roundToInt() / 100.0
                    showResult(massa, shirina, wysota)
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.text_not_null), Toast.LENGTH_SHORT).show()
            resultText.text = getString(R.string.text_not_null)
        }
    }

    /**
     * Builds the result text by string concatenation, which the lint suppression allows. The unit
     * words come from resources, while the labels are fixed in the code.
     */
    @SuppressLint("SetTextI18n")
    private fun showResult(
        mass: Double,
        tubeDiam: Double,
        sergaDiam: Double
    ) {
        val gram: String = getString(R.string.gramm)
        val mili: String = getString(R.string.milimetr)
        when (paramsIndex) {
            0 -> {
                resultText.text = "---------"
            }
            1 -> {
                // Shows the mass, the tube's outer diameter and the earring's inner diameter, one
                // per line.
                resultText.text = "масса = " + mass + " " + gram + "\n " +
                        "диаметр трубки (внешний) = " + tubeDiam + " " + mili + "\n " +
                        "диаметр серьги (внутренний) = " + sergaDiam + " " + mili
            }
        }
    }
    companion object {
        /**
         * Positions match the fineness lists in R.array.ProbaGold and R.array.ProbaSilver, indexed
         * by spinner position.
         */
        private val goldDensities = arrayOf(19.3, 18.52, 17.59, 17.5, 16.0,15.6, 13.6, 13.2,  12.5, 11.5)
        private val silverDensities = arrayOf(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    }
}
