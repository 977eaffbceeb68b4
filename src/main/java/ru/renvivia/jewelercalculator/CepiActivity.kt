/*
 * Computes chain figures from a chosen metal fineness (which fills in a density), a weave type, a
 * chain length, a target mass and an optional weave coefficient. It derives wire and rod
 * diameters, masses with and without solder, and widths for some weaves. onCreate wires the
 * spinners, radio group and buttons. The result button's ClickHandler parses and checks the
 * inputs, picks a coefficient, and dispatches by weave position to one calc method. Each calc
 * method rounds its values, records lastResultType and passes ten value slots to showResult, which
 * formats the text for its mode. The density, image and coefficient arrays are indexed by spinner
 * position, so their order must follow the spinner resource arrays.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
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

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.ui.dialog.image.ImageDialog
import d.b.c.h_2

import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sqrt

/**
 * The view fields are lateinit and are filled in onCreate, so reading any of them before onCreate
 * throws UninitializedPropertyAccessException.
 */
class CepiActivity : h_2() {
    /**
     * Index of the checked child in goldSilverGroup. 0 selects goldDensities and the gold adapter;
     * any other value selects silver. It must be updated before the fineness spinner's adapter
     * changes, so that the density lookup reads the right array.
     */
    var selectedMetal: Int = 0
    /**
     * Each calc method sets this to the same mode number (1 to 9) that it passes to showResult.
     */
    var lastResultType: Int = 0
    lateinit var probaSpinner: Spinner
    lateinit var pletenieSpinner: Spinner
    lateinit var spinnerImage: ImageView
    lateinit var goldSilverGroup: RadioGroup
    lateinit var resultText: TextView
    lateinit var dlinnaEdit: EditText
    lateinit var plotnostEdit: EditText
    lateinit var massaEdit: EditText
    lateinit var koofPlotEdit: EditText
    lateinit var resultButton: Button
    /**
     * Densities indexed by the fineness spinner position while gold is selected. It has ten
     * entries, whose order must match R.array.ProbaGold.
     */
    val goldDensities =
        arrayOf<Double>(19.3, 18.52, 17.59, 17.5, 16.0, 15.6, 13.6, 13.2, 12.5, 11.5)
    /**
     * Silver counterpart of goldDensities, with six entries in R.array.ProbaSilver order.
     */
    val silverDensities = arrayOf(10.5, 10.43, 10.36, 10.28, 10.19, 10.13)
    /**
     * One drawable per weave, indexed by pletenieSpinner position. Its nine entries follow
     * R.array.PletenieArray, the same order as the calc dispatch in ClickHandler.
     */
    val spinnerImageIds = arrayOf(
        R.mipmap.bismark,
        R.mipmap.bismarkmoskow,
        R.mipmap.lisiyhvost,
        R.mipmap.ramzes,
        R.mipmap.yakorhoe,
        R.mipmap.moskowbit,
        R.mipmap.shopard,
        R.mipmap.american,
        R.mipmap.pancirnoe
    )
    /**
     * Fallback weave coefficient per weave position, used when the coefficient field is empty,
     * unparsable or zero; for example, position 2 gives 3.3.
     */
    val defaultKoofs = arrayOf<Double>(2.7, 2.7, 3.3, 2.8, 2.3, 2.2, 1.8, 5.0, 2.39)

    /**
     * One listener class serves two buttons: mode 0 is the back button and mode 1 is the result
     * button, and any other mode does nothing. target must be a CepiActivity, or the cast throws
     * ClassCastException.
     */
    class ClickHandler(private val mode: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> (target as CepiActivity).f.a()
                1 -> {
                    val activity = target as CepiActivity
                    // Hides the soft keyboard before computing; each call uses that field's own
                    // window token.
                    activity.hideKeyboard(activity.dlinnaEdit)
                    activity.hideKeyboard(activity.massaEdit)
                    activity.hideKeyboard(activity.plotnostEdit)
                    activity.hideKeyboard(activity.koofPlotEdit)
                    try {
                        val plotnost = activity.plotnostEdit.text.toString().toDouble()
                        val length = activity.dlinnaEdit.text.toString().toDouble()
                        val mass = activity.massaEdit.text.toString().toDouble()
                        // The weave position is both the index into defaultKoofs and the dispatch
                        // key below.
                        val selectedIndex =
                            activity.pletenieSpinner.selectedItemPosition.toString().toInt()
                        // Zero density is rejected first. It also arises when the fineness spinner
                        // reports nothing selected, because that handler writes 0 into the field.
                        if (plotnost == 0.0) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.plotnost_not_null_text),
                                Toast.LENGTH_SHORT
                            ).show()
                            activity.resultText.text =
                                activity.getString(R.string.plotnost_not_null_text)
                        } else if (length == 0.0) {
                            // Zero length is rejected, but mass is not checked here, so a zero
                            // mass reaches the calc methods.
                            activity.resultText.text =
                                activity.getString(R.string.vvedite_dannye_text)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.vvedite_dannye_text),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // An empty, non-numeric or zero coefficient falls back to defaultKoofs
                            // for the weave and shows the value used in a toast. Any other value,
                            // including a negative one, is taken as typed.
                            val koof: Double = try {
                                val k = activity.koofPlotEdit.text.toString().toDouble()
                                if (k == 0.0) {
                                    val defaultK = activity.defaultKoofs[selectedIndex]
                                    Toast.makeText(
                                        activity,
                                        "${activity.getString(R.string.sr_koof_text)}($defaultK)",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    defaultK
                                } else {
                                    k
                                }
                            } catch (e: NumberFormatException) {
                                val defaultK = activity.defaultKoofs[selectedIndex]
                                Toast.makeText(
                                    activity,
                                    "${activity.getString(R.string.sr_koof_text)}($defaultK)",
                                    Toast.LENGTH_SHORT
                                ).show()
                                defaultK
                            } catch (e: IllegalArgumentException) {
                                val defaultK = activity.defaultKoofs[selectedIndex]
                                Toast.makeText(
                                    activity,
                                    "${activity.getString(R.string.sr_koof_text)}($defaultK)",
                                    Toast.LENGTH_SHORT
                                ).show()
                                defaultK
                            }
                            // Positions 0 to 8 map one-to-one onto the calc methods in spinner
                            // order; any other position leaves the result text unchanged.
                            when (selectedIndex) {
                                0 -> activity.calcBismark(plotnost, koof, length, mass)
                                1 -> activity.calcBismarkMoskow(plotnost, koof, length, mass)
                                2 -> activity.calcLisiyHvost(plotnost, koof, length, mass)
                                3 -> activity.calcRamzes(plotnost, koof, length, mass)
                                4 -> activity.calcYakornoe(plotnost, koof, length, mass)
                                5 -> activity.calcMoskowBit(plotnost, koof, length, mass)
                                6 -> activity.calcShopard(plotnost, koof, length, mass)
                                7 -> activity.calcAmerican(plotnost, koof, length, mass)
                                8 -> activity.calcPancirnoe(plotnost, koof, length, mass)
                                else -> {
                                }
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // Reached when a required field fails to parse. This catch must stay
                        // before the IllegalArgumentException catch, because NumberFormatException
                        // is a subclass of it.
                        activity.resultText.text = activity.getString(R.string.vvedite_dannye_text)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.vvedite_dannye_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IllegalArgumentException) {
                        // Mostly reached from the calc methods, because roundToLong throws
                        // IllegalArgumentException on NaN. For example, a negative mass makes sqrt
                        // return NaN, and calcShopard with zero mass divides 0 by a zero rod
                        // diameter.
                        e.printStackTrace()
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.chtotoposhlonetak_text),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The theme is set before super.onCreate so that it applies when the layout is inflated. Every
     * lateinit view is looked up before the listeners that read it are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cepi)
        val backButton = findViewById<FloatingActionButton>(R.id.button_back)
        backButton.setOnClickListener(ClickHandler(0, this))
        title = getString(R.string.text_level_cepi)
        probaSpinner = findViewById(R.id.spinnerproba)
        pletenieSpinner = findViewById(R.id.spinnerPletenie)
        plotnostEdit = findViewById(R.id.editTextPlotnost)
        spinnerImage = findViewById(R.id.spinner_image)
        goldSilverGroup = findViewById(R.id.RadioGroupGoldSilver)
        dlinnaEdit = findViewById(R.id.editText4)
        massaEdit = findViewById(R.id.editText5)
        koofPlotEdit = findViewById(R.id.editText4444)
        resultButton = findViewById(R.id.result_button_cepi)
        resultText = findViewById(R.id.text_result)
        // Both fineness adapters are built once here; the radio listener swaps between these same
        // instances instead of creating new ones.
        val goldAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaGold,
            R.layout.spinner_item_exemple
        )
        goldAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val silverAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.ProbaSilver,
            R.layout.spinner_item_exemple
        )
        silverAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        probaSpinner.setAdapter(goldAdapter)
        // indexOfChild gives the button's position in the group, so the first child means gold.
        // selectedMetal is assigned before the adapter swap, so the density lookup after the new
        // selection reads the matching array.
        goldSilverGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                val radio = goldSilverGroup.findViewById<View>(checkedId)
                val selectedMetalIndex = goldSilverGroup.indexOfChild(radio)
                selectedMetal = selectedMetalIndex
                if (selectedMetalIndex == 0) {
                    probaSpinner.adapter = goldAdapter
                } else {
                    probaSpinner.adapter = silverAdapter
                }
            }
        })
        probaSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes the array for the selected metal, and the result overwrites any
                // typed density; for example, gold position 1 writes 18.52.
                val density = if (selectedMetal == 0) {
                    goldDensities[position]
                } else {
                    silverDensities[position]
                }
                plotnostEdit.setText(density.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Writing 0 here makes the next calculation stop at the zero-density check.
                plotnostEdit.setText("0")
            }
        }
        val pletenieAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.PletenieArray,
            R.layout.spinner_item_exemple
        )
        pletenieAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        pletenieSpinner.setAdapter(pletenieAdapter)
        // Resource id of the weave picture, captured by both listeners below. It stays 0 until the
        // weave spinner first reports a selection.
        var selectedImageId = 0
        pletenieSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Stores the id for the enlarge dialog and decodes the same resource for the
                // preview.
                selectedImageId = spinnerImageIds[position]
                val bitmap = BitmapFactory.decodeResource(
                    applicationContext.resources,
                    spinnerImageIds[position]
                )
                spinnerImage.setImageBitmap(bitmap)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        spinnerImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The bundle carries the current weave drawable id under the key "image". It is
                // rebuilt on each tap, so it reflects the latest selection.
                val bundle = Bundle().apply {
                    putInt("image", selectedImageId)
                }
                val imageDialog = ImageDialog()
                imageDialog.U(bundle)
                imageDialog.a0(l(), "DialogImage")
            }
        })
        // The result button runs ClickHandler mode 1, the parse, check and dispatch path.
        resultButton.setOnClickListener(ClickHandler(1, this))
    }

    /**
     * Asks InputMethodManager, obtained through the "input_method" system service name, to close
     * the soft keyboard on view's window; flag 0 passes no hide options.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context?.getSystemService("input_method") as InputMethodManager
        val windowToken = view.windowToken
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Most calc methods share this pattern. The wire diameter is sqrt(C·mass/length/density) with
     * a weave constant C (15 here), rounded to 0.01, and the rod is koof·wire, rounded to 0.1.
     * totalMass inverts the first formula from the rounded wire, so it can drift from the typed
     * mass. Example with mass 10, length 50, density 19.3 and koof 2.7: wire 0.39, rod 1.1,
     * totalMass 9.79, 4% extra 0.39, withExtra 10.18, after the 0.91 factor 9.26, and runner
     * 1.1·0.39 = 0.43.
     */
    fun calcBismark(density: Double, koof: Double, length: Double, mass: Double) {
        // Multiplying by 100, calling roundToLong and dividing by 100.0 rounds to two decimals,
        // with ties rounded upward.
        val wireDiam =
            (sqrt(15.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 15.0 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.04 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.91 * 100.0).roundToLong() / 100.0
        val runner = (rodDiam * wireDiam * 100.0).roundToLong() / 100.0
        lastResultType = 1
        showResult(
            1,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            runner
        )
    }

    /**
     * Same steps as calcBismark, but with 8% extra mass and no runner; the runner slot gets 0.0,
     * and mode 2 uses showResult's general layout.
     */
    fun calcBismarkMoskow(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = (sqrt(15.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 15.0 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.08 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.91 * 100.0).roundToLong() / 100.0
        lastResultType = 2
        showResult(
            2,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Uses a different model. Length is cut by 4% and rounded to a whole number, mass is raised by
     * 9% (0.15 − 0.06), and the wire diameter is sqrt((2k−1)·15·m / ((2k+1)·L·density)). The rod
     * and widths come from the unrounded diameter. Example with mass 10, length 50, density 19.3
     * and koof 3.3: L 48, m 10.9, raw wire ≈ 0.3606, wire 0.4, rod 1.2, width1 2.0, width2 1.8.
     */
    fun calcLisiyHvost(density: Double, koof: Double, length: Double, mass: Double) {
        val adjustedLength = ((length - 0.04 * length) * 1.0).roundToLong() / 1.0
        val adjustedMass = 0.15 * mass - mass * 0.06 + mass
        // Computes 0.06·m², rounds it to a whole number, then divides by 100: 0.06·10.9² = 7.13 →
        // 7 → 0.07.
        val extraMass = (0.06 * adjustedMass * adjustedMass * 1.0).roundToLong() / 1.0 / 100.0
        val twiceKoof = 2.0 * koof
        // Unrounded wire diameter
        val rawWireDiam =
            sqrt((twiceKoof - 1.0) * (15.0 * adjustedMass) / ((twiceKoof + 1.0) * (adjustedLength * density)))
        // A coefficient below 0.5 makes 2k−1 negative, so sqrt returns NaN and the rounding below
        // throws IllegalArgumentException, which ClickHandler catches.
        val rawWidth = (koof + 2.2) * rawWireDiam
        val wireDiam = (rawWireDiam * 10.0).roundToLong() / 10.0
        val rodDiam = (koof * rawWireDiam * 10.0).roundToLong() / 10.0
        val width1 = (rawWidth * 10.0).roundToLong() / 10.0
        val width2 = ((1.1 * rawWidth - rawWireDiam) * 10.0).roundToLong() / 10.0
        lastResultType = 3
        // The two widths travel in the totalMass and withSolder slots and extraMass in the
        // withExtra slot, which is where showResult mode 3 reads them.
        showResult(
            3,
            wireDiam,
            rodDiam,
            koof,
            width1,
            0.0,
            extraMass,
            width2,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Same scheme as calcBismark, with constant 6.9, 12% extra mass and a final factor of 0.88.
     */
    fun calcRamzes(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = (sqrt(mass * 6.9 / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 6.9 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.12 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.88 * 100.0).roundToLong() / 100.0
        lastResultType = 4
        showResult(
            4,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Same scheme, with constant 35, 2% extra mass and a final factor of 0.96.
     */
    fun calcYakornoe(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = (sqrt(35.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 35.0 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.02 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.96 * 100.0).roundToLong() / 100.0
        lastResultType = 5
        showResult(
            5,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Uses constant 32, 2% extra mass and a final factor of 0.94. It also derives a second wire
     * (1.04 × half the wire diameter) and a second rod (rod + wire), shown only in mode 6; for
     * example, wire 0.4 and rod 1.1 give 0.21 and 1.5.
     */
    fun calcMoskowBit(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam =
            (sqrt(32.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val dopWire = (wireDiam / 2.0 * 1.04 * 100.0).roundToLong() / 100.0
        val dopRod = ((rodDiam + wireDiam) * 100.0).roundToLong() / 100.0
        val totalMass = (wireDiam.pow(2) * length * density / 32.0 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.02 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.94 * 100.0).roundToLong() / 100.0
        lastResultType = 6
        showResult(
            6,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            dopWire,
            dopRod,
            0.0
        )
    }

    /**
     * Uses constant 57 for the diameter, but totalMass has its own expression that divides by
     * rodDiam. A zero rod, such as one from zero mass, therefore yields NaN and an
     * IllegalArgumentException. The last mass slot receives rodDiam × wireDiam rather than a
     * scaled mass.
     */
    fun calcShopard(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = (sqrt(57.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * ((0.43 * wireDiam + rodDiam) * 1.15 * 3.14 * 0.386) * density * 0.01 * length / rodDiam * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.02 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (rodDiam * wireDiam * 100.0).roundToLong() / 100.0
        lastResultType = 7
        showResult(
            7,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Uses constant 11, 4% extra mass and a factor of 0.8. The totalMass slot is passed as 0.0,
     * and mode 8 output lists only the two diameters and the coefficient.
     */
    fun calcAmerican(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = (sqrt(11.0 * mass / length / density) * 100.0).roundToLong() / 100.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 11.0 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.04 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.8 * 100.0).roundToLong() / 100.0
        lastResultType = 8
        showResult(
            8,
            wireDiam,
            rodDiam,
            koof,
            0.0,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Uses constant 33.8 through pow(0.5), which equals sqrt. Unlike the other methods, the wire
     * diameter is rounded to one decimal; extra mass is 2% and the final factor is 0.87.
     */
    fun calcPancirnoe(density: Double, koof: Double, length: Double, mass: Double) {
        val wireDiam = ((mass * 33.8 / length / density).pow(0.5) * 10.0).roundToLong() / 10.0
        val rodDiam = (koof * wireDiam * 10.0).roundToLong() / 10.0
        val totalMass = (wireDiam.pow(2) * length * density / 33.8 * 100.0).roundToLong() / 100.0
        val extraMass = (totalMass * 0.02 * 100.0).roundToLong() / 100.0
        val withExtra = ((totalMass + extraMass) * 100.0).roundToLong() / 100.0
        val withSolder = (withExtra * 0.87 * 100.0).roundToLong() / 100.0
        lastResultType = 9
        showResult(
            9,
            wireDiam,
            rodDiam,
            koof,
            totalMass,
            extraMass,
            withExtra,
            withSolder,
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Builds one multi-line text from the slot values for the given mode. Mode 1 adds the runner
     * line, whose label is a literal rather than a string resource. Mode 3 shows two widths and
     * the solder mass instead of the mass block. Mode 6 adds the second wire and rod lines, and
     * mode 8 stops after the coefficient. Every other mode uses the general layout. Slots a mode
     * does not read are ignored, which is why callers pass 0.0 there.
     */
    @SuppressLint("SetTextI18n")
    fun showResult(
        mode: Int,
        wireDiam: Double,
        rodDiam: Double,
        koof: Double,
        totalMass: Double,
        extraMass: Double,
        withExtra: Double,
        withSolder: Double,
        dopWire: Double,
        dopRod: Double,
        runner: Double
    ) {
        val unitG = getString(R.string.gramm)
        val unitMm = getString(R.string.milimetr)
        val labelWire = getString(R.string.diametrProvoloki_text)
        val labelRod = getString(R.string.diametrRigelya_text)
        val labelKoof = getString(R.string.koof_Plot_text)
        val labelMass = getString(R.string.massa_cepi_bez_pripoya_text)
        val labelExtra = getString(R.string.massa_pripoya_text)
        val labelWithExtra = getString(R.string.massa_cepi_s_pripoyem_text)
        val labelAfter = getString(R.string.massa_posle_pripil_text)
        val labelOtch = getString(R.string.resultOnOff_text)
        val labelShir1 = getString(R.string.shirina_cepi_1_text)
        val labelShir2 = getString(R.string.shirina_cepi_2_text)
        val labelDopWire = getString(R.string.diametrDOPProvoloki_text)
        val labelDopRod = getString(R.string.diametrDOPRigelya_text)

        when (mode) {
            1 -> {
                resultText.text = "$labelWire $wireDiam $unitMm\n" +
                        "$labelRod $rodDiam $unitMm" +
                        "\n\n" + "Разводной бегунок" + ": " + runner + " $unitMm" +
                        "\n\n" + labelKoof + " $koof" +
                        "\n\n" + labelMass + " $totalMass $unitG" +
                        "\n" + labelExtra + " $extraMass $unitG" +
                        "\n" + labelWithExtra + " $withExtra $unitG" +
                        "\n" + labelAfter + " $withSolder $unitG" +
                        "\n\n" + labelOtch
            }

            3 -> {
                resultText.text = "$labelWire $wireDiam $unitMm\n" +
                        "$labelRod $rodDiam $unitMm" +
                        "\n\n" + labelKoof + " $koof" +
                        "\n\n" + labelShir1 + " ${totalMass} $unitMm" +
                        "\n" + labelShir2 + " $withSolder $unitMm" +
                        "\n\n" + labelExtra + " $withExtra $unitG" +
                        "\n\n" + labelOtch
            }

            6 -> {
                resultText.text = "$labelWire $wireDiam $unitMm\n" +
                        "$labelRod $rodDiam $unitMm" +
                        "\n\n" + "$labelDopWire $dopWire $unitMm" +
                        "\n" + "$labelDopRod $dopRod $unitMm" +
                        "\n\n" + labelKoof + " $koof" +
                        "\n\n" + labelMass + " $totalMass $unitG" +
                        "\n" + labelExtra + " $extraMass $unitG" +
                        "\n" + labelWithExtra + " $withExtra $unitG" +
                        "\n" + labelAfter + " $withSolder $unitG" +
                        "\n\n" + labelOtch
            }

            8 -> {
                resultText.text = "$labelWire $wireDiam $unitMm\n" +
                        "$labelRod $rodDiam $unitMm" +
                        "\n\n" + labelKoof + " $koof"
            }

            else -> {
                // Modes 2, 4, 5, 7 and 9 land here. Values are printed with Double's default
                // toString, so 9.80 appears as 9.8 and 10 as 10.0.
                resultText.text = "$labelWire $wireDiam $unitMm\n" +
                        "$labelRod $rodDiam $unitMm" +
                        "\n\n" + labelKoof + " $koof" +
                        "\n\n" + labelMass + " $totalMass $unitG" +
                        "\n" + labelExtra + " $extraMass $unitG" +
                        "\n" + labelWithExtra + " $withExtra $unitG" +
                        "\n" + labelAfter + " $withSolder $unitG" +
                        "\n\n" + labelOtch
            }
        }
    }
}
