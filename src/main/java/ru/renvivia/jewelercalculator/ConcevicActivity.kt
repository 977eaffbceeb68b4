/*
 * Computes a set of dimensions labelled A to D and a mass in grams from five typed values, with
 * gold or silver chosen by a radio group. Switching the metal swaps the spinner's list. Picking a
 * spinner entry copies the matching density from the companion arrays into the density field,
 * which stays editable. The result button hides the keyboard, parses all five fields and hands
 * them to calculate, which writes the rounded figures into the result view. selectedMetal ties the
 * radio listener to the spinner listener.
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
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.ui.dialog.image.ImageDialog

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToLong

class ConcevicActivity : AppCompatActivity() {
    /**
     * Index of the checked radio button within its group. 0 selects the gold adapter and gold
     * densities, and any other index selects silver. Only the radio listener changes it.
     */
    private var selectedMetal = 0
    private lateinit var mRadio: RadioGroup
    private lateinit var mProba: Spinner
    private lateinit var mPlotnostEditText: EditText
    private lateinit var mTolshinaZagotovki: EditText
    private lateinit var mTolshinaCepi: EditText
    private lateinit var mShirinaCepi: EditText
    private lateinit var mShirinaZacepa: EditText
    private lateinit var mResult_Button: Button
    private lateinit var mResult: TextView
    private lateinit var mImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_concevic)
        val buttonBack = findViewById<FloatingActionButton>(R.id.button_back)
        buttonBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        title = getString(R.string.button_13)
        mRadio = findViewById(R.id.RadioGroupGoldSilverConcevic)
        mProba = findViewById(R.id.spinnerprobaConcevic)
        mPlotnostEditText = findViewById(R.id.editTextPlotnostConcevic)
        mTolshinaZagotovki = findViewById(R.id.editTextTolZag)
        mTolshinaCepi = findViewById(R.id.editTextTolcepi)
        mShirinaCepi = findViewById(R.id.editTextShirCepi)
        mShirinaZacepa = findViewById(R.id.editTextShirZacep)
        mResult_Button = findViewById(R.id.result_button_concevic)
        mResult = findViewById(R.id.text_result_concevic)
        mImage = findViewById(R.id.imageViewConcevik)
        val spinnerAdapterGold =
            ArrayAdapter.createFromResource(this, R.array.ProbaGold, R.layout.spinner_item_exemple
        )
        spinnerAdapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val spinnerAdapterSilver =
            ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple
        )
        spinnerAdapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // Starts with the gold list so the spinner agrees with the initial selectedMetal of 0.
        mProba.adapter = spinnerAdapterGold
        mRadio.setOnCheckedChangeListener { _, checkedId ->
            val radioButtonId = mRadio.indexOfChild(mRadio.findViewById(checkedId))
            selectedMetal = radioButtonId
            val adapter = when (selectedMetal) {
                0 -> spinnerAdapterGold
                else -> spinnerAdapterSilver
            }
            // This only swaps the list; the density field is written by onItemSelected, not here.
            mProba.adapter = adapter
        }
        mProba.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                itemSelected: View?,
                position: Int,
                id: Long
            ) {
                when (selectedMetal) {
                    // position indexes the density array directly, so each array must hold as many
                    // entries, in the same order, as its spinner list. For example, gold position
                    // 2 writes 17.59.
                    0 -> mPlotnostEditText.setText(goldDensities[position].toString())
                    else -> mPlotnostEditText.setText(silverDensities[position].toString())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                mPlotnostEditText.setText("0")
            }
        }
        mImage.setOnClickListener {
            // ImageDialog receives the drawable resource under the key "image".
            val numberFragment = Bundle().apply { putInt("image", R.mipmap.concevik_img) }
            ImageDialog().apply { arguments = numberFragment }.show(
                supportFragmentManager,
                "DialogImage"
            )
        }
        mResult_Button.setOnClickListener {
            hideKeyboard(mPlotnostEditText)
            hideKeyboard(mTolshinaZagotovki)
            hideKeyboard(mTolshinaCepi)
            hideKeyboard(mShirinaCepi)
            hideKeyboard(mShirinaZacepa)
            // An empty or non-numeric field throws NumberFormatException before calculate runs, so
            // no partial result is shown.
            try {
                val density = mPlotnostEditText.text.toString().toDouble()
                val blankThickness = mTolshinaZagotovki.text.toString().toDouble()
                val chainThickness = mTolshinaCepi.text.toString().toDouble()
                val chainWidth = mShirinaCepi.text.toString().toDouble()
                val clasWidth = mShirinaZacepa.text.toString().toDouble()
                calculate(density, blankThickness, chainThickness, chainWidth, clasWidth)
            } catch (e: NumberFormatException) {
                mResult.text = getString(R.string.vvedite_dannye_text)
                Toast.makeText(this, getString(R.string.vvedite_dannye_text), Toast.LENGTH_SHORT)
                    .show()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                Toast.makeText(this, getString(R.string.chtotoposhlonetak_text), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Uses the view's window token, so it only has effect while the view is attached to a window.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("SetTextI18n")
    private fun calculate(
        density: Double,
        blankThickness: Double,
        chainThickness: Double,
        chainWidth: Double,
        claspWidth: Double
    ) {
        // A zero in any field aborts with a message. Negative values are not rejected here.
        if (density == 0.0 || blankThickness == 0.0 || chainThickness == 0.0 || chainWidth == 0.0 || claspWidth == 0.0) {
            Toast.makeText(this, getString(R.string.text_not_null), Toast.LENGTH_SHORT).show()
            mResult.text = getString(R.string.text_not_null)
            return
        } else {
            // Both range checks only show a toast; the calculation still runs with the
            // out-of-range value.
            if (blankThickness < 0.2 || blankThickness > 0.6) {
                Toast.makeText(
                    this,
                    "Рекомендуемое значение Толщины заготовки 0,2 - 0,6 мм",
                    Toast.LENGTH_SHORT
                ).show()
            }
            if (claspWidth < 2 || claspWidth > 4) {
                Toast.makeText(
                    this,
                    "Рекомендуемое значение Ширины зацепа 2 - 4 мм",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // 1.5708 is π/2. Worked example: chain thickness 1, blank 0.4, chain width 5, clasp 3 and
        // density 10 give equation1 ≈ 2.199, A ≈ 7.0, B ≈ 11.7, C ≈ 2.0 and D = 2.0.
        val equation1 = (chainThickness + blankThickness) * 1.5708
        val equation2 = chainWidth - chainThickness + 2 * blankThickness + equation1
        val equation3 = 2 * chainWidth - 0.5 * chainThickness + equation1
        val equation4 = (equation2 - claspWidth) / 2
        val equation5 = 0.4 * chainWidth
        // Blank volume in mm³ times density in g/cm³; dividing by 1000 gives grams
        val massa =
            (equation2 * equation3 - (3.1416 * equation4 * equation4) + ((equation3 - (2 * equation5)) * equation4)) * blankThickness * density / 1000
        val tol = getString(R.string.recomended_tol_text)
        val shir = getString(R.string.recomended_shir_text)
        val milimetr = getString(R.string.milimetr)
        val gramm = getString(R.string.gramm)
        // Each value is rounded to one decimal by scaling by 10, rounding half up to a Long and
        // dividing back. roundToLong throws IllegalArgumentException on NaN.
        mResult.text =
            "A = " + (equation2 * 10.0).roundToLong() / 10.0 + " $milimetr\nB = " + (equation3 * 10.0).roundToLong() / 10.0 + " $milimetr\nC = " + (equation4 * 10.0).roundToLong() / 10.0 + " $milimetr\nD = " + (equation5 * 10.0).roundToLong() / 10.0 + " $milimetr\nmassa = " + (massa * 10.0).roundToLong() / 10.0 + " $gramm" + "\n\n$tol\n$shir"
    }

    private companion object {
        /**
         * Entries must stay in the same order as the spinner's string-array entries, because both
         * are indexed by the spinner position.
         */
        private val goldDensities = arrayOf(19.3, 18.52, 17.59, 15.6, 13.6, 13.2, 12.5, 11.5)
        private val silverDensities = arrayOf(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    }
}
