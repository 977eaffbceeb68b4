/*
 * Computes a ring's shank length, weight and metal cost from its inner diameter, width, thickness,
 * metal density and price per gram. A radio group picks gold or silver and swaps the assay
 * spinner's adapter. Choosing an assay fills the editable density field from the companion tables.
 * The result button parses every field and passes the numbers to calculate, which writes three
 * lines into the result view. The radio and spinner listeners share metalIndex, and the views must
 * be bound in onCreate before any listener can run.
 */
package ru.renvivia.jewelercalculator

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToInt

class RingsActivity : AppCompatActivity() {
    /**
     * Position of the checked child in the metal radio group; 0 means gold and any other value
     * means silver when reading a density table.
     */
    private var metalIndex: Int = 0
    private lateinit var mRadio: RadioGroup
    private lateinit var mSechenie: Spinner
    private lateinit var mPlotnostEditText: EditText
    private lateinit var mProba: Spinner
    private lateinit var mVNDiametr: EditText
    private lateinit var mShirina: EditText
    private lateinit var mTolshina: EditText
    private lateinit var mCena: EditText
    private lateinit var mResult_Button: Button
    private lateinit var mResult: TextView

    companion object {
        /**
         * Densities in g/cm³, indexed by assay spinner position, so their order and count (10
         * gold, 6 silver) must match the ProbaGold and ProbaSilver string arrays or a selection
         * reads the wrong entry or goes out of bounds.
         */
        private val goldDensities = arrayOf(19.30, 18.52, 17.59, 17.5, 16.0, 15.6, 13.6, 13.2, 12.5, 11.5)
        private val silverDensities = arrayOf(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    }

    /**
     * Derives weight as cross-section area in mm² × length in mm ÷ 1000 × density, giving grams
     * from mm³ and g/cm³. For example, d=17, t=2 gives a length of π·19 = 59.690 mm.
     */
    private fun calculate(vnDiam:Double, width:Double, tolshina:Double, plotnost:Double, cena:Double, sechenie:Int){

        // Shank length along the ring's middle circle, rounded to 0.001 mm
        val dlShinka : Double = ((2 * tolshina + vnDiam + vnDiam)/ 2 * 3.1416 * 1000).roundToInt()  / 1000.0
        // Chamfer allowance used only by the section-0 formula; at t=2 it is 0.64.
        val fase : Double = 0.32 * tolshina
        // Section 0 takes the area as (2t + fase)·w/3, which is about 0.773·t·w. Any other section
        // takes the full rectangle t·w. With w=3, t=2, L=59.690 and ρ=16.0, section 0 gives
        // 4.4313… and the rectangle gives 5.73024.
        val ves : Double = if (sechenie == 0){((tolshina * 2 + fase) * width * dlShinka / 3000 * plotnost)}
        else {(width * tolshina * dlShinka / 1000 * plotnost)}
        // Weight is rounded to 0.01 g first, and the cost uses this rounded weight. For example,
        // 5.73 g × 5000 gives 28650.0.
        val vesRing = (ves* 100).roundToInt()/100.0
        val stMet : Double = (vesRing * cena * 100).roundToInt() / 100.0
        mResult.text = "${getString(R.string.dlShinka_text)} $dlShinka ${getString(R.string.milimetr)}\n" +
                "${getString(R.string.vesRing_text)} $vesRing ${getString(R.string.gramm)}\n" +
                "${getString(R.string.stMet_text)} $stMet ${getString(R.string.rub)}"
    }
    /**
     * Uses the view's window token, so the call only acts while that view is attached to a window.
     */
    private fun hideKeyboard(view:View){
        val imm = view.context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView so the inflated layout picks up this
        // theme.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rings)
        val button_back = findViewById<FloatingActionButton>(R.id.button_back)
        button_back.setOnClickListener {
            onBackPressed()
        }
        title = getString(R.string.raschetrings)

        mRadio = findViewById(R.id.RadioGroupGoldSilver)
        mSechenie = findViewById(R.id.spinnersechenie)
        mPlotnostEditText = findViewById(R.id.editTextPlotnostRing)
        mProba = findViewById(R.id.spinnerProbaRing)
        mVNDiametr = findViewById(R.id.editTextVNdiametr)
        mShirina = findViewById(R.id.editTextShirinaRing)
        mTolshina = findViewById(R.id.editTextTolshinaRing)
        mCena = findViewById(R.id.editTextCenaRing)
        mResult_Button = findViewById(R.id.result_button_rings)
        mResult = findViewById(R.id.text_result_rings)

        val adapterGold = ArrayAdapter.createFromResource(this, R.array.ProbaGold, R.layout.spinner_item_exemple)
        adapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val adapterSilver = ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple)
        adapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_item)
        mProba.adapter = adapterGold

        mRadio.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(mRadio.findViewById(checkedId))
            // Set before the adapter swap so that the selection callback fired for the new adapter
            // reads the new metal's density table.
            metalIndex = index
            if (index == 0) mProba.adapter = adapterGold
            else mProba.adapter = adapterSilver
        }

        mProba.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemSelected: View?, i: Int, l: Long) {
                // Overwrites any density the user typed whenever the assay changes. The user can
                // still edit the value afterwards.
                val plotnost = if (metalIndex == 0) goldDensities[i] else silverDensities[i]
                mPlotnostEditText.setText(plotnost.toString())
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // A zero density is rejected by the button handler, which blocks calculation until
                // an assay is selected or a value is typed.
                mPlotnostEditText.setText(0.toString())
            }
        }
        val adapterSechenie = ArrayAdapter.createFromResource(this, R.array.SechenieArray, R.layout.spinner_item_exemple)
        adapterSechenie.setDropDownViewResource(R.layout.spinner_dropdown_item)
        mSechenie.adapter = adapterSechenie
        mResult_Button.setOnClickListener {
            hideKeyboard(mVNDiametr)
            hideKeyboard(mShirina)
            hideKeyboard(mTolshina)
            hideKeyboard(mCena)
            hideKeyboard(mPlotnostEditText)

            // Section index 0 selects the chamfered formula in calculate; every other position
            // selects the rectangular one.
            val sechenieIndex = mSechenie.selectedItemPosition
            // An empty or invalid price falls back to 0, because NumberFormatException is an
            // IllegalArgumentException. Weight is still shown, with a zero cost.
            val cena: Double = try {mCena.text.toString().toDouble()} catch (e:IllegalArgumentException) {0.toDouble()}
            try{
                val diametr: Double = mVNDiametr.text.toString().toDouble()
                val shirina: Double = mShirina.text.toString().toDouble()
                val tolshina: Double = mTolshina.text.toString().toDouble()
                val plotnost: Double = mPlotnostEditText.text.toString().toDouble()
                // A zero density is refused here because it would produce a zero weight.
                if (plotnost == 0.0) {
                    Toast.makeText(this, getString(R.string.plotnost_not_null_text), Toast.LENGTH_SHORT).show()
                    mResult.text = getString(R.string.plotnost_not_null_text)
                }
                else
                    calculate(diametr, shirina, tolshina, plotnost, cena, sechenieIndex)
            }
            catch (e: NumberFormatException){ mResult.text = getString(R.string.vvedite_dannye_text); Toast.makeText(this,
                getString(R.string.vvedite_dannye_text), Toast.LENGTH_SHORT).show()
            }
            catch (e: IllegalArgumentException){
                // Only reached for IllegalArgumentExceptions other than number-format errors,
                // which the previous catch already handles.
                e.printStackTrace(); Toast.makeText(this, getString(R.string.chtotoposhlonetak_text), Toast.LENGTH_SHORT).show()
            }
        }

        mVNDiametr.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onWindowFocusChanged(hasFocus) }
        mShirina.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onWindowFocusChanged(hasFocus) }
        mTolshina.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onWindowFocusChanged(hasFocus) }
        mPlotnostEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onWindowFocusChanged(hasFocus) }
        mCena.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onWindowFocusChanged(hasFocus) }
    }
}
