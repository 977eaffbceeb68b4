/*
 * Calculates the dimensions and weight of a jewellery lock from a width, thickness and metal
 * density typed by the user, and shows them as text. A radio group chooses gold or silver and
 * swaps the spinner's adapter. Choosing a spinner item writes the matching density from the
 * companion arrays into the density field, which stays editable afterwards. The result button
 * parses the three fields, rejects unparsable text or a width below the thickness, and otherwise
 * hands the numbers to calculateResult. Four thumbnails each open an ImageDialog showing the
 * matching drawable.
 */
package ru.renvivia.jewelercalculator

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
import androidx.fragment.app.FragmentManager

import app.ui.dialog.image.ImageDialog

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.roundToLong

class ZamokActivity : AppCompatActivity() {

    companion object {
        /**
         * Looked up directly by spinner position, so the order must line up with the entries of
         * R.array.ProbaGold; a position past the end would throw.
         */
        private val GOLD_DENSITIES = doubleArrayOf(
            19.3, 18.52, 17.59, 17.5, 16.0, 15.6, 13.6, 13.2, 12.5, 11.5
        )
        /**
         * Looked up by spinner position in the same way as the gold array, against the entries of
         * R.array.ProbaSilver.
         */
        private val SILVER_DENSITIES = doubleArrayOf(
            10.5, 10.43, 10.36, 10.28, 10.19, 10.13
        )
        private val RING_IMAGES = intArrayOf(R.drawable.zamok, R.drawable.zamok2, R.drawable.zamok3, R.drawable.zamok4)
        /**
         * The dialog receives the drawable id under the "image" key and is shown under the tag
         * "DialogImage".
         */
        private fun showRingImage(activity: ZamokActivity, image: Int) {
            val bundle = Bundle()
            bundle.putInt("image", image)
            val dialogImage = ImageDialog()
            dialogImage.setArguments(bundle)
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            dialogImage.show(fragmentManager, "DialogImage")
        }
        private fun getDensityEditText(activity: ZamokActivity): EditText {
            return activity.densityEditText
        }

    }

    private lateinit var ringImage1: ImageView
    private lateinit var ringImage2: ImageView
    private lateinit var ringImage3: ImageView
    private lateinit var ringImage4: ImageView
    /**
     * Index of the checked radio button among the group's children, so the child order in the
     * layout decides the metal; 0 is gold and any other index is silver.
     */
    private var selectedMetal = 0
    private lateinit var radioGroup: RadioGroup
    private lateinit var probaSpinner: Spinner
    private lateinit var densityEditText: EditText
    private lateinit var widthEditText: EditText
    private lateinit var thicknessEditText: EditText
    private lateinit var resultButton: Button
    private lateinit var resultView: TextView

    // Lock dimensions in millimetres and weight in grams, rounded to one or two decimals
    private fun calculateResult(width: Double, thickness: Double, density: Double) {
        // Each value is scaled, rounded with roundToLong and scaled back, which gives two or one
        // decimals. For example, thickness 2.0 gives a wall of 0.34.
        val wallThickness = (thickness * 0.17 * 100.00).roundToLong() / 100.00
        // Width 5.0 and wall 0.34 give 2 × 5.34 = 10.68, which rounds to 10.7.
        val totalLengthWithEnds = ((width + wallThickness)* 2 * 10.00).roundToLong()/ 10.00
        val totalLengthWithoutEnds = width * 2
        // Thickness 2.0 gives 0.3 here, a tongue width of 5 − 0.68 = 4.32 → 4.3, a crossbar
        // thickness of 0.7 and a crossbar width of 10.5 − 1.6 = 8.9.
        val tongueThickness = (thickness * 0.15 * 10.00).roundToLong() / 10.00
        val tongueWidth = ((width - 0.34 * thickness) * 10.00).roundToLong()/ 10.00
        val crossbarThickness = (thickness * 0.35 * 10.00).roundToLong() / 10.00
        val crossbarWidth = ((2.10 * width - 0.80 * thickness) * 10.00).roundToLong() / 10.00
        // Built from the already rounded values: (3.14 × 1.0 + 2 × 8.2) × 0.958 = 18.71932, which
        // rounds to 18.72.
        val tongueLength = ((3.14 * (tongueThickness + crossbarThickness) + 2 * (crossbarWidth-crossbarThickness)) * 0.958 * 100.00).roundToLong() / 100.00
        // The tongue volume plus twice the body volume, both in mm³, is multiplied by the density
        // and divided by 1000 to give grams. With the example values the volume is 24.1488 + 2 ×
        // 24.888 = 73.9248, so density 19.3 gives 1.4267 → 1.43.
        val weight = ((tongueThickness * tongueWidth * tongueLength * density + (totalLengthWithoutEnds * width * wallThickness + (0.66 * totalLengthWithoutEnds * thickness * wallThickness + width * thickness * wallThickness)) * 2 * density) / 1000.00 * 100.00).roundToLong() / 100.00
        val gram = getString(R.string.gramm)
        val milimetr = getString(R.string.milimetr)
        val dLinnaZamkaBezTorcov = getString(R.string.dlinnaZamkaBeztorcov_text)
        val dLinnaZamkaSTorcami = getString(R.string.dlinnaZamkaSTorcami_text)
        val tolshinaSteniki = getString(R.string.tolshinaStenkiKorpusa_text)
        val tolshinaYazika = getString(R.string.tolshinaYazika_text)
        val shirinaYazika = getString(R.string.shirinaYazika_text)
        val dlinnaYazika = getString(R.string.dlinnaYazika_text)
        val tolshinaRigelya = getString(R.string.tolshinaRigelya_text)
        val shirinaRigelya = getString(R.string.shirinaRigelya_text)
        val vesZamka = getString(R.string.vesZamka_text)

        // Numbers are printed with Double's toString, so whole values show a trailing ".0". Blank
        // lines separate the body, tongue and crossbar groups.
        resultView.text  = dLinnaZamkaBezTorcov + " " + totalLengthWithoutEnds + " " + milimetr + "\n" +
                dLinnaZamkaSTorcami + " " + totalLengthWithEnds + "  " + milimetr + "\n" +
                tolshinaSteniki + " " + wallThickness + "  " + milimetr + "\n\n" +
                tolshinaYazika + " " + tongueThickness + "  " + milimetr + "\n" +
                shirinaYazika + " " + tongueWidth + "  " + milimetr + "\n" +
                dlinnaYazika + " " + tongueLength + "  " + milimetr + "\n\n" +
                tolshinaRigelya + " " + crossbarThickness + "  " + milimetr + "\n" +
                shirinaRigelya + " " + crossbarWidth + "  " + milimetr + "\n\n" +
                vesZamka + " " + weight + "  " + gram
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so that the inflated views pick it
        // up.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zamok)
        val button_back: FloatingActionButton = findViewById(R.id.button_back)
        // Delegating to the dispatcher makes this button act like the system back action.
        button_back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setTitle(getString(R.string.text_level_zamok))
        ringImage1 = findViewById(R.id.imageViewRings1)
        ringImage1.setOnClickListener { showRingImage(this, RING_IMAGES[0]) }
        ringImage2 = findViewById(R.id.imageViewRings2)
        ringImage2.setOnClickListener { showRingImage(this, RING_IMAGES[1]) }
        ringImage3 = findViewById(R.id.imageViewRings3)
        ringImage3.setOnClickListener { showRingImage(this, RING_IMAGES[2]) }
        ringImage4 = findViewById(R.id.imageViewRings4)
        ringImage4.setOnClickListener { showRingImage(this, RING_IMAGES[3]) }
        radioGroup = findViewById(R.id.RadioGroupGoldSilver)
        probaSpinner = findViewById(R.id.spinnerproba)
        densityEditText = findViewById(R.id.editTextPlotnostZamok)
        widthEditText = findViewById(R.id.editTextVesShirZamok)
        thicknessEditText = findViewById(R.id.editTextTolZamok)
        resultButton = findViewById(R.id.result_button_zamok)
        resultView = findViewById(R.id.text_result_zamok)
        val adapterGold =
            ArrayAdapter.createFromResource(this, R.array.ProbaGold, R.layout.spinner_item_exemple)
        adapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val adapterSilver =
            ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple)
        adapterSilver.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // Gold is shown first, which agrees with the default selectedMetal of 0.
        probaSpinner.adapter = adapterGold
        // After the swap, spinner positions index the other metal's density array, so
        // selectedMetal must be updated before any selection is read.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedMetal = radioGroup.indexOfChild(radioGroup.findViewById(checkedId))
            probaSpinner.adapter = if (selectedMetal == 0) {
                adapterGold
            } else {
                adapterSilver
            }
        }
        probaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Replaces whatever the user had typed with the listed density for the current
                // metal.
                getDensityEditText(this@ZamokActivity).setText(
                    (if (selectedMetal == 0) {
                        val golddensities = GOLD_DENSITIES
                        golddensities[position]
                    } else {
                        val silverdensities = SILVER_DENSITIES
                        silverdensities[position]
                    }).toString()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Density 0 still passes parsing and produces a weight of 0.0.
                getDensityEditText(this@ZamokActivity).setText("0")
            }
        }
        resultButton.setOnClickListener {
            hideKeyboard(widthEditText)
            hideKeyboard(thicknessEditText)
            hideKeyboard(densityEditText)
            // All three parses sit in one try block, so a single bad field aborts the whole
            // calculation.
            try {
                val width = widthEditText.text.toString().toDouble()
                val thickness = thicknessEditText.text.toString().toDouble()
                val density = densityEditText.text.toString().toDouble()
                // A width equal to the thickness is accepted; only a strictly smaller width is
                // refused.
                if (width < thickness) {
                    Toast.makeText(this, R.string.shir_tol_off_text, Toast.LENGTH_SHORT).show()
                    resultView.text = getString(R.string.vvedite_dannye_text)
                } else {
                    calculateResult(width, thickness, density)
                }
            } catch (e: java.lang.NumberFormatException) {
                Toast.makeText(this, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                resultView.text = getString(R.string.vvedite_dannye_text)
            }
        }
    }

    private fun hideKeyboard(view: View) {
        // The keyboard is hidden through the view's window token, so the view must be attached to
        // a window.
        val imm = view.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
