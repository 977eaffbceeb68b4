/*
 * Computes how many grams of each metal to add so that one alloy, or a melt of two alloys, becomes
 * a chosen new alloy, with every composition given as per-mille shares that must total 1000. Seven
 * toggles for Au, Ag, Cu, Zn, Cd, Ni and Pd show or hide a metal's entry fields for the first,
 * second and new alloy together, and three spinners fill those fields from presets, switching on
 * the metals each preset needs. On submit, collectInputs copies the enabled metals into four
 * parallel lists, validateAndCalculate checks the sums and shares, and calculate writes the
 * additions and the new total mass to the status text. The lists are the only data passed between
 * these steps, so collectInputs must run before the other two on every submit. twoPartMode decides
 * whether the second alloy's shares and mass take part.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import app.ui.binding.FormBinding
import app.ui2.RadioChangeListener
import java.util.Locale
import app.flow2.LocaleContext
import math.MathUtils
import ru.renvivia.jewelercalculator.R
import ru.evtatia.sdk.kassa.payments.extensions.KeyboardUtils
import display.OrientationUtils

class AlloyActivity : AppCompatActivity() {

    /**
     * Each flag records whether that metal's rows are showing and whether collectInputs reads it;
     * fillFields sets a flag to false just before calling the toggle so that the toggle always
     * takes its switching-on branch.
     */
    var auEnabled = false
    var agEnabled = false
    var cuEnabled = false
    var znEnabled = false
    var cdEnabled = false
    var niEnabled = false
    var pdEnabled = false

    var pendingCount = 0
    /**
     * One adapter over R.array.metal_array serves all three spinners, so a given position means
     * the same preset in each; applyPreset decides what that position fills in.
     */
    lateinit var mAdapter: ArrayAdapter<CharSequence>
    lateinit var binding: FormBinding

    /**
     * True only while radioTwoSplav is checked; it decides whether second-alloy shares are
     * collected, checked against 1000 and mixed into the starting masses.
     */
    var twoPartMode = false

    // One entry per enabled metal: metal index, first alloy value, second alloy value, new alloy value
    val metalTypes: ArrayList<Int> = ArrayList()
    /**
     * Per-mille shares of the first alloy, one per collected metal, at the same index as its
     * metalTypes entry.
     */
    val firstValues: ArrayList<Int> = ArrayList()
    /**
     * Filled only in two-part mode; in single mode it stays empty and calculate never indexes it.
     */
    val secondValues: ArrayList<Int> = ArrayList()
    /**
     * Holds the new alloy's per-mille shares read from the footer fields, not masses; the masses
     * come from the two weight text fields at submit.
     */
    val weights: ArrayList<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any listener or toggle below
        // touches its views, since reading the lateinit field earlier would throw.
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        mAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.metal_array,
            R.layout.spinner_layout
        )

        // Setting the adapter
        mAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        binding.firstSpinner.setAdapter(mAdapter)
        binding.secondSpinner.setAdapter(mAdapter)
        // The new alloy's spinner lives in the footer binding; it is cast to AppCompatSpinner and
        // given the same adapter as the other two.
        var auNewSplavSpinner: AppCompatSpinner = binding.footerBinding.spinner as AppCompatSpinner
        auNewSplavSpinner.setAdapter(mAdapter)

        // Preset for the first alloy
        binding.firstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first argument picks which alloy's fields fillFields writes: 1 the first
                // alloy, 2 the second, 3 the new alloy in the footer.
                applyPreset(1, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Preset for the second alloy
        binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                applyPreset(2, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Preset for the new alloy
        auNewSplavSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                applyPreset(3, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        val orientation = resources.configuration.orientation
        // The orientation of the current configuration is mapped by
        // OrientationUtils.screenOrientation and requested for this activity.
        requestedOrientation = OrientationUtils.screenOrientation(orientation)

        with(binding.innerBinding) {
            titleView.text = getString(R.string.alloy_title)
            // This header back button belongs to innerBinding and closes the activity; it is a
            // different view from binding.backButton, which toggles Ni.
            backButton.setOnClickListener {
                finish()
            }
        }

        binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            twoPartMode = checkedId == R.id.radioTwoSplav
            // RadioChangeListener(1) shows or hides the second alloy's rows to match
            RadioChangeListener(1, this).onCheckedChanged(binding.optionGroup, checkedId)
        }

        // The button-to-metal mapping is fixed here, e.g. secondaryButton toggles Au and
        // backButton toggles Ni, and each toggle repaints the same button it is bound to.
        binding.secondaryButton.setOnClickListener { toggleAu() }
        binding.primaryButton.setOnClickListener { toggleAg() }
        binding.cancelButton.setOnClickListener { toggleCu() }
        binding.helpButton.setOnClickListener { toggleZn() }
        binding.tertiaryButton.setOnClickListener { toggleCd() }
        binding.backButton.setOnClickListener { toggleNi() }
        binding.nextButton.setOnClickListener { togglePd() }
        // Reset empties values only; enabled metals, their rows and the spinner selections stay as
        // they are.
        binding.resetButton.setOnClickListener { clear() }

        binding.submitButton.setOnClickListener {
            // Collection has to come first because validation and calculation read only the lists
            // it fills. An empty or unparsable mass becomes 0.0 instead of stopping the submit, so
            // a blank first mass in single mode yields starting masses of zero.
            collectInputs()
            val firstWeight = binding.editTextWeight1Splav.text.toString().toDoubleOrNull() ?: 0.0
            val secondWeight = binding.editTextWeight2Splav.text.toString().toDoubleOrNull() ?: 0.0
            validateAndCalculate(firstWeight, secondWeight)
        }

        // Every metal row starts hidden
        binding.tenthRow.visibility = View.GONE
        binding.thirdRow.visibility = View.GONE
        binding.firstRow.visibility = View.GONE
        binding.seventhRow.visibility = View.GONE
        binding.fifteenthRow.visibility = View.GONE
        binding.fifthRow.visibility = View.GONE
        binding.eleventhRow.visibility = View.GONE
        binding.thirteenthRow.visibility = View.GONE
        binding.fourthRow.visibility = View.GONE
        binding.secondRow.visibility = View.GONE
        binding.eighthRow.visibility = View.GONE
        binding.sixteenthRow.visibility = View.GONE
        binding.sixthRow.visibility = View.GONE
        binding.twelfthRow.visibility = View.GONE
        binding.fourteenthRow.visibility = View.GONE
        binding.footerBinding.auContainer.visibility = View.GONE
        binding.footerBinding.agContainer.visibility = View.GONE
        binding.footerBinding.cuContainer.visibility = View.GONE
        binding.footerBinding.znContainer.visibility = View.GONE
        binding.footerBinding.cdContainer.visibility = View.GONE
        binding.footerBinding.niContainer.visibility = View.GONE
        binding.footerBinding.pdContainer.visibility = View.GONE
        binding.ninthRow.visibility = View.GONE
    }



    /**
     * Works in grams: ppStandard holds each metal's mass in the starting material, the metal whose
     * share drops most fixes the new total mass, and each addition is that metal's mass in the new
     * total minus what is already there. For example, 10 g of 750 Au and 250 Ag turned into 585 Au
     * and 415 Ag gives masses 7.5 g and 2.5 g and drops of 0.22 for Au and -0.66 for Ag, so Au
     * limits; the new mass is 7.5 / 585 * 1000, about 12.82 g, leaving Au 0 g and Ag about 2.82 g
     * to add.
     */
    fun calculate(firstWeight: Double, secondWeight: Double) {
        // newSplav stays 0 unless some metal's share strictly drops, and that 0 is what sends
        // control to the no-decrease branch at the end.
        var newSplav = 0
        var minIndex = 0

        val ppStandard = ArrayList<Double>()

        // Share times mass over 1000 gives grams; in two-part mode both alloys' grams are summed,
        // e.g. 750 at 10 g plus 585 at 5 g gives 7.5 + 2.925 = 10.425 g.
        if (twoPartMode) {
            for (i in firstValues!!.indices) {
                val firstPart = firstValues!![i].toDouble() * firstWeight / 1000.0
                ppStandard.add(secondValues!![i].toDouble() * secondWeight / 1000.0 + firstPart)
            }
        } else {
            for (i in firstValues!!.indices) {
                ppStandard.add(firstValues!![i].toDouble() * firstWeight / 1000.0)
            }
        }

        // Only filled in two-part mode, where it replaces firstValues as the old share of each
        // metal.
        val ppNewSplav2 = ArrayList<Double>()
        var percentageDifference = 0.0

        // Finding the metal whose share drops the most in the new alloy
        if (!twoPartMode) {
            // cf is the relative drop (old - new) / old; for 750 going to 585 it is 165 / 750 =
            // 0.22. Because percentageDifference starts at 0.0 only a positive drop can win, and a
            // later metal replaces an earlier one only with a strictly larger drop, so ties keep
            // the earlier metal in Au..Pd order. Picking the smallest ratio of new to old share is
            // what keeps every addition at zero or above before rounding.
            for (i in weights!!.indices) {
                val cf = (firstValues!![i] - weights!![i]).toDouble() / firstValues!![i]
                if (cf > percentageDifference && firstValues!![i] != 0) {
                    newSplav = weights!![i]
                    minIndex = i
                    percentageDifference = cf
                }
            }
        } else {
            // In two-part mode the old share per metal is the per-mille share of the combined
            // mass of both alloys, weighted by the two masses. The drop is measured against that
            // share.
            for (i in firstValues!!.indices) {
                // Mass-weighted average of the two shares, still per mille: 750 at 10 g and 585 at
                // 5 g give (585*5 + 750*10) / 15 = 695. If both masses are 0 the division gives
                // NaN, no cf compares greater than 0, and the no-decrease branch runs.
                ppNewSplav2.add((secondValues!![i] * secondWeight + firstValues!![i] * firstWeight) / (firstWeight + secondWeight))
            }
            for (i in weights!!.indices) {
                val cf = (ppNewSplav2[i] - weights!![i]).toDouble() / ppNewSplav2[i]
                // An old share of 0 yields a negative or NaN cf anyway, so such a metal is never
                // chosen whichever side of the && decides it.
                if (cf > percentageDifference && ppNewSplav2[i] != 0.0) {
                    newSplav = weights!![i]
                    minIndex = i
                    percentageDifference = cf
                }
            }
        }

        if (newSplav != 0) {
            // si1 is the new alloy's total mass: the limiting metal's grams divided by its new
            // share and scaled back from per mille, then passed through MathUtils.round with
            // 1000.0. Every addition below is derived from this figure, so its rounding carries
            // into them.
            val si1 = MathUtils.round(ppStandard[minIndex] / newSplav * 1000.0, 1000.0)

            val perc = ArrayList<Double>()
            for (i in weights!!.indices) {
                // Each target mass is share times total over 1000; for the limiting metal this
                // gives back its starting grams, so its addition comes out as 0 up to rounding.
                perc.add(weights!![i].toDouble() * si1 / 1000.0)
            }

            val aD = ArrayList<Double>()
            for (i in ppStandard.indices) {
                // Positive values are grams to add; ppStandard, perc and aD share indexes with
                // metalTypes because all are built from the same parallel lists.
                aD.add(MathUtils.round(perc[i] - ppStandard[i], 100.0))
            }

            // Names and units come from string resources, resolved through the context set up in
            // attachBaseContext.
            val units = getString(R.string.unit_gram)
            val newAlloyString = getString(R.string.alloy_new_mass)
            val resultTitle = getString(R.string.alloy_additions)
            val goldName = getString(R.string.Au)
            val silverName = getString(R.string.Ag)
            val copperName = getString(R.string.Cu)
            val zincName = getString(R.string.Zn)
            val cadmiumName = getString(R.string.Cd)
            val nickelName = getString(R.string.Ni)
            val palladiumName = getString(R.string.Pd)
            val lines = mutableListOf<String>()

            // metalTypes maps each list position back to its metal, 0 Au, 1 Ag, 2 Cu, 3 Zn, 4 Cd,
            // 5 Ni, 6 Pd, as collectInputs assigns them; a code outside 0..6 would add no line.
            for (i in metalTypes!!.indices) {
                when (metalTypes!![i]) {
                    0 -> lines.add("$goldName: ${aD[i]} $units\n")
                    1 -> lines.add("$silverName: ${aD[i]} $units\n")
                    2 -> lines.add("$copperName: ${aD[i]} $units\n")
                    3 -> lines.add("$zincName: ${aD[i]} $units\n")
                    4 -> lines.add("$cadmiumName: ${aD[i]} $units\n")
                    5 -> lines.add("$nickelName: ${aD[i]} $units\n")
                    6 -> lines.add("$palladiumName: ${aD[i]} $units\n")
                }
            }

            // The total mass comes last after a blank line, and the parts are joined with no
            // separator because each metal line already ends in a newline.
            lines.add("\n$newAlloyString: $si1 $units")
            val msg = lines.joinToString("")
            msg.replace("[", "")
            msg.replace("]", "")

            // The result replaces whatever the status text showed before; clear and the
            // no-decrease branch are the other writers of this view.
            binding.statusText.text = "$resultTitle:\n$msg"

            // The lists are emptied after a result too; collectInputs also empties them before each
            // collection, so a refused submit leaves nothing behind for the next.
            clearLists()
        } else {
            // Reached when no metal's share falls or when the masses give NaN; the lists are left
            // as they are here and get emptied by the next collectInputs.
            Toast.makeText(
                this@AlloyActivity,
                R.string.alloy_no_decrease,
                Toast.LENGTH_SHORT
            ).show()
            binding.statusText.text = getString(R.string.alloy_no_result)
        }
    }










    /**
     * id picks the target alloy as in fillFields and mode is the spinner position in metal_array;
     * each branch passes shares in the fixed order Au, Ag, Cu, Zn, Cd, Ni, Pd. Position
     * DEFAULT_MODE passes all zeros, which leaves the target fields blank, and a position with no
     * branch changes nothing. For example, position 16 gives Au 585, Ag 80 and Cu 335.
     */
    fun applyPreset(id: Int, mode: Int) {
        when (mode) {
            DEFAULT_MODE -> {

                fillFields(id, 0, 0, 0, 0, 0, 0, 0)

            }

            1 ->{// 990
                fillFields(id, 990, 10, 0, 0, 0, 0, 0)
            }
            2 ->{// 750

                fillFields(id, 750, 250, 0, 0, 0, 0, 0)
            }

            3 ->{// 600

                fillFields(id, 600, 400, 0, 0, 0, 0, 0)
            }

            4 ->{// 583

                fillFields(id, 583, 417, 0, 0, 0, 0, 0)
            }

            5 ->{// 990

                fillFields(id, 990, 5, 5, 0, 0, 0, 0)
            }

            6 ->{// 980

                fillFields(id, 980, 15, 5, 0, 0, 0, 0)
            }

            7 ->{// 970

                fillFields(id, 970, 20, 10, 0, 0, 0, 0)
            }

            8 ->{// 960

                fillFields(id, 960, 30, 10, 0, 0, 0, 0)
            }

            9 ->{// 958

                fillFields(id, 958, 20, 22, 0, 0, 0, 0)
            }

            10 ->{// 950

                fillFields(id, 950, 25, 25, 0, 0, 0, 0)
            }

            11 ->{// 930

                fillFields(id, 930, 45, 25, 0, 0, 0, 0)
            }

            12 ->{// 900

                fillFields(id, 900, 40, 60, 0, 0, 0, 0)
            }

            13 ->{// 750

                fillFields(id, 750, 125, 125, 0, 0, 0, 0)
            }

            14 ->{// 750

                fillFields(id, 750, 150, 100, 0, 0, 0, 0)
            }

            15 ->{// 583

                fillFields(id, 583, 80, 337, 0, 0, 0, 0)
            }

            16 ->{// 585

                fillFields(id,  585, 80, 335, 0, 0, 0, 0)
            }

            17 ->{// 585

                fillFields(id, 585, 200, 215, 0, 0, 0, 0)
            }

            18 ->{// 585

                fillFields(id, 585, 300, 115, 0, 0, 0, 0)
            }

            19 ->{// 583

                fillFields(id, 583, 200, 217, 0, 0, 0, 0)
            }

            20 ->{// 583

                fillFields(id, 583, 300, 117, 0, 0, 0, 0)
            }

            21 ->{// 500

                fillFields(id, 500, 100, 400, 0, 0, 0, 0)
            }

            22 ->{// 500

                fillFields(id, 500, 200, 300, 0, 0, 0, 0)
            }

            23 ->{// 375

                fillFields(id, 375, 20, 605, 0, 0, 0, 0)
            }

            24 ->{// 375

                fillFields(id, 375, 100, 525, 0, 0, 0, 0)
            }

            25 ->{// 375

                fillFields(id, 375, 160, 465, 0, 0, 0, 0)
            }

            26 ->{// 333

                fillFields(id, 333, 333, 334, 0, 0, 0, 0)
            }

            27 ->{// 980

                fillFields(id, 980, 0, 20, 0, 0, 0, 0)
            }

            28 ->{// 916

                fillFields(id, 916, 0, 84, 0, 0, 0, 0)
            }

            29 ->{// 900

                fillFields(id, 900, 0, 100, 0, 0, 0, 0)
            }

            30 ->{// 583

                fillFields(id, 583, 0, 417, 0, 0, 0, 0)
            }

            31 ->{// 840

                fillFields(id, 840, 0, 0, 0, 0, 0, 160)
            }

            32 ->{// 800

                fillFields(id, 800, 0, 0, 0, 0, 0, 200)
            }

            33 ->{// 600

                fillFields(id, 600, 0, 0, 0, 0, 0, 400)
            }

            34 ->{// 950

                fillFields(id, 950, 0, 0, 0, 0, 50, 0)
            }

            35 ->{// 750

                fillFields(id, 750, 0, 120, 30, 0, 100, 0)
            }

            36 ->{// 750

                fillFields(id, 750, 105, 45, 0, 100, 0, 0)
            }

            37 ->{// 750

                fillFields(id, 750, 0, 100, 45, 0, 105, 0)
            }

            38 ->{// 750

                fillFields(id, 750, 70, 60, 80, 0, 40, 0)
            }

            39 ->{// 750

                fillFields(id, 750, 97, 117, 36, 0, 6, 0)
            }

            40 ->{// 750

                fillFields(id, 750, 60, 100, 20, 70, 0, 0)
            }

            41 ->{// 750

                fillFields(id, 750, 50, 65, 15, 120, 0, 0)
            }

            42 ->{// 750

                fillFields(id, 750, 0, 150, 18, 82, 0, 0)
            }

            43 ->{// 750

                fillFields(id, 750, 22, 128, 18, 82, 0, 0)
            }

            44 ->{// 585

                fillFields(id, 585, 100, 200, 21, 94, 0, 0)
            }

            45 ->{// 585

                fillFields(id, 585, 105, 210, 0, 100, 0, 0)
            }

            46 ->{// 585

                fillFields(id, 585, 115, 230, 0, 70, 0, 0)
            }

            47 ->{// 585

                fillFields(id, 585, 125, 250, 40, 0, 0, 0)
            }

            48 ->{// 585

                fillFields(id, 585, 115, 185, 0, 115, 0, 0)
            }

            49 ->{// 585

                fillFields(id, 585, 100, 175, 25, 115, 0, 0)
            }

            50 ->{// 585

                fillFields(id, 585, 42, 253, 22, 98, 0, 0)
            }

            51 ->{// 585

                fillFields(id, 585, 138, 229, 36, 12, 0, 0)
            }

            52 ->{// 585

                fillFields(id, 585, 150, 205, 30, 30, 0, 0)
            }

            53 ->{// 585

                fillFields(id, 585, 100, 205, 10, 100, 0, 0)
            }
        }
    }

    /**
     * Writes one preset into the first (1), second (2) or new (3) alloy's fields after blanking
     * all seven of them. A nonzero share forces its metal on: the flag is set false first so the
     * toggle takes its showing branch, since toggling an already enabled metal would hide it and
     * wipe that metal in all three alloys. A zero share writes "0" only into a metal already on,
     * so the field still parses in collectInputs. Metals are never switched off here.
     */
    fun fillFields(source: Int, au: Int, ag: Int, cu: Int, zn: Int, cd: Int, ni: Int, pd: Int) {

        when (source) {
            1 -> {
                // Blanking first means no old value survives in this alloy; an enabled metal
                // absent from the preset ends up showing 0.
                clearFirstInputs()

                if (au != 0) {
                    auEnabled = false
                    toggleAu()
                    binding.editTextAu1Splav.setText(au.toString())
                } else if (auEnabled) {
                    binding.editTextAu1Splav.setText(au.toString())
                }

                if (ag != 0) {
                    agEnabled = false
                    toggleAg()
                    binding.editTextAg1Splav.setText(ag.toString())
                } else if (agEnabled) {
                    binding.editTextAg1Splav.setText(ag.toString())
                }

                if (cu != 0) {
                    cuEnabled = false
                    toggleCu()
                    binding.editTextCu1Splav.setText(cu.toString())
                } else if (cuEnabled) {
                    binding.editTextCu1Splav.setText(cu.toString())
                }

                if (zn != 0) {
                    znEnabled = false
                    toggleZn()
                    binding.editTextZn1Splav.setText(zn.toString())
                } else if (znEnabled) {
                    binding.editTextZn1Splav.setText(zn.toString())
                }

                if (cd != 0) {
                    cdEnabled = false
                    toggleCd()
                    binding.editTextCd1Splav.setText(cd.toString())
                } else if (cdEnabled) {
                    binding.editTextCd1Splav.setText(cd.toString())
                }

                if (ni != 0) {
                    niEnabled = false
                    toggleNi()
                    binding.editTextNi1Splav.setText(ni.toString())
                } else if (niEnabled) {
                    binding.editTextNi1Splav.setText(ni.toString())
                }

                if (pd != 0) {
                    pdEnabled = false
                    togglePd()
                    binding.editTextPd1Splav.setText(pd.toString())
                } else if (pdEnabled) {
                    binding.editTextPd1Splav.setText(pd.toString())
                }

                // If all values are zero, clear the fields
                if (au == 0 && ag == 0 && cu == 0 && zn == 0 && cd == 0 && ni == 0 && pd == 0) {
                    // Without this second blanking, position 0 would leave "0" in every enabled
                    // metal's field instead of empty fields.
                    clearFirstInputs()
                }
            }
            2 -> {
                clearSecondInputs()

                if (au != 0) {
                    auEnabled = false
                    toggleAu()
                    binding.editTextAu2Splav.setText(au.toString())
                } else if (auEnabled) {
                    binding.editTextAu2Splav.setText(au.toString())
                }

                if (ag != 0) {
                    agEnabled = false
                    toggleAg()
                    binding.editTextAg2Splav.setText(ag.toString())
                } else if (agEnabled) {
                    binding.editTextAg2Splav.setText(ag.toString())
                }

                if (cu != 0) {
                    cuEnabled = false
                    toggleCu()
                    binding.editTextCu2Splav.setText(cu.toString())
                } else if (cuEnabled) {
                    binding.editTextCu2Splav.setText(cu.toString())
                }

                if (zn != 0) {
                    znEnabled = false
                    toggleZn()
                    binding.editTextZn2Splav.setText(zn.toString())
                } else if (znEnabled) {
                    binding.editTextZn2Splav.setText(zn.toString())
                }

                if (cd != 0) {
                    cdEnabled = false
                    toggleCd()
                    binding.editTextCd2Splav.setText(cd.toString())
                } else if (cdEnabled) {
                    binding.editTextCd2Splav.setText(cd.toString())
                }

                if (ni != 0) {
                    niEnabled = false
                    toggleNi()
                    binding.editTextNi2Splav.setText(ni.toString())
                } else if (niEnabled) {
                    binding.editTextNi2Splav.setText(ni.toString())
                }

                if (pd != 0) {
                    pdEnabled = false
                    togglePd()
                    binding.editTextPd2Splav.setText(pd.toString())
                } else if (pdEnabled) {
                    binding.editTextPd2Splav.setText(pd.toString())
                }

                // If all values are zero, clear the fields
                if (au == 0 && ag == 0 && cu == 0 && zn == 0 && cd == 0 && ni == 0 && pd == 0) {
                    clearSecondInputs()
                }
            }
            3 -> {
                // Same pattern for the footer fields; the toggles called here also show that
                // metal's rows for the first and second alloys, empty unless already filled.
                clearNewSplavInputs()

                if (au != 0) {
                    auEnabled = false
                    toggleAu()
                    binding.footerBinding.editTextAuNewSplav.setText(au.toString())
                } else if (auEnabled) {
                    binding.footerBinding.editTextAuNewSplav.setText(au.toString())
                }

                if (ag != 0) {
                    agEnabled = false
                    toggleAg()
                    binding.footerBinding.editTextAgNewSplav.setText(ag.toString())
                } else if (agEnabled) {
                    binding.footerBinding.editTextAgNewSplav.setText(ag.toString())
                }

                if (cu != 0) {
                    cuEnabled = false
                    toggleCu()
                    binding.footerBinding.editTextCuNewSplav.setText(cu.toString())
                } else if (cuEnabled) {
                    binding.footerBinding.editTextCuNewSplav.setText(cu.toString())
                }

                if (zn != 0) {
                    znEnabled = false
                    toggleZn()
                    binding.footerBinding.editTextZnNewSplav.setText(zn.toString())
                } else if (znEnabled) {
                    binding.footerBinding.editTextZnNewSplav.setText(zn.toString())
                }

                if (cd != 0) {
                    cdEnabled = false
                    toggleCd()
                    binding.footerBinding.editTextCdNewSplav.setText(cd.toString())
                } else if (cdEnabled) {
                    binding.footerBinding.editTextCdNewSplav.setText(cd.toString())
                }

                if (ni != 0) {
                    niEnabled = false
                    toggleNi()
                    binding.footerBinding.editTextNiNewSplav.setText(ni.toString())
                } else if (niEnabled) {
                    binding.footerBinding.editTextNiNewSplav.setText(ni.toString())
                }

                if (pd != 0) {
                    pdEnabled = false
                    togglePd()
                    binding.footerBinding.editTextPdNewSplav.setText(pd.toString())
                } else if (pdEnabled) {
                    binding.footerBinding.editTextPdNewSplav.setText(pd.toString())
                }

                // If all values are zero, clear the fields
                if (au == 0 && ag == 0 && cu == 0 && zn == 0 && cd == 0 && ni == 0 && pd == 0) {
                    clearNewSplavInputs()
                }
            }
        }
    }



    /**
     * Blanks all seven share fields of the first alloy without touching the toggles, so rows of
     * enabled metals stay visible but empty.
     */
    fun clearFirstInputs() {
        binding.editTextAu1Splav.setText("")
        binding.editTextAg1Splav.setText("")
        binding.editTextCu1Splav.setText("")
        binding.editTextZn1Splav.setText("")
        binding.editTextCd1Splav.setText("")
        binding.editTextNi1Splav.setText("")
        binding.editTextPd1Splav.setText("")
    }

    fun clearSecondInputs() {
        binding.editTextAu2Splav.setText("")
        binding.editTextAg2Splav.setText("")
        binding.editTextCu2Splav.setText("")
        binding.editTextZn2Splav.setText("")
        binding.editTextCd2Splav.setText("")
        binding.editTextNi2Splav.setText("")
        binding.editTextPd2Splav.setText("")
    }

    fun clearNewSplavInputs() {
        binding.footerBinding.editTextAuNewSplav.setText("")
        binding.footerBinding.editTextAgNewSplav.setText("")
        binding.footerBinding.editTextCuNewSplav.setText("")
        binding.footerBinding.editTextZnNewSplav.setText("")
        binding.footerBinding.editTextCdNewSplav.setText("")
        binding.footerBinding.editTextNiNewSplav.setText("")
        binding.footerBinding.editTextPdNewSplav.setText("")
    }

    /**
     * Switching on repaints the button as pressed and shows the metal's two alloy rows and its
     * footer container. Switching off restores the button, hides all three, empties their fields
     * and hides the keyboard for each, so a disabled metal keeps no value that a later enable
     * would bring back.
     */
    fun toggleAg() {
        if (!agEnabled) {
            binding.primaryButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.firstRow.visibility = View.VISIBLE
            binding.footerBinding.agContainer.visibility = View.VISIBLE
            binding.secondRow.visibility = View.VISIBLE
            agEnabled = true
        } else {
            binding.primaryButton.setBackgroundResource(R.drawable.buttons)
            binding.firstRow.visibility = View.GONE
            binding.editTextAg1Splav.setText("")
            KeyboardUtils.hide(binding.editTextAg1Splav)
            binding.footerBinding.agContainer.visibility = View.GONE
            binding.footerBinding.editTextAgNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextAgNewSplav)
            binding.secondRow.visibility = View.GONE
            binding.editTextAg2Splav.setText("")
            KeyboardUtils.hide(binding.editTextAg2Splav)
            agEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Au with secondaryButton, thirdRow, fourthRow and auContainer.
     */
    fun toggleAu() {
        if (!auEnabled) {
            binding.secondaryButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.thirdRow.visibility = View.VISIBLE
            binding.footerBinding.auContainer.visibility = View.VISIBLE
            binding.fourthRow.visibility = View.VISIBLE
            auEnabled = true
        } else {
            binding.secondaryButton.setBackgroundResource(R.drawable.buttons)
            binding.thirdRow.visibility = View.GONE
            binding.editTextAu1Splav.setText("")
            KeyboardUtils.hide(binding.editTextAu1Splav)
            binding.footerBinding.auContainer.visibility = View.GONE
            binding.footerBinding.editTextAuNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextAuNewSplav)
            binding.fourthRow.visibility = View.GONE
            binding.editTextAu2Splav.setText("")
            KeyboardUtils.hide(binding.editTextAu2Splav)
            auEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Cu with cancelButton, seventhRow, eighthRow and cuContainer.
     */
    fun toggleCu() {
        if (!cuEnabled) {
            binding.cancelButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.seventhRow.visibility = View.VISIBLE
            binding.footerBinding.cuContainer.visibility = View.VISIBLE
            binding.eighthRow.visibility = View.VISIBLE
            cuEnabled = true
        } else {
            binding.cancelButton.setBackgroundResource(R.drawable.buttons)
            binding.seventhRow.visibility = View.GONE
            binding.editTextCu1Splav.setText("")
            KeyboardUtils.hide(binding.editTextCu1Splav)
            binding.footerBinding.cuContainer.visibility = View.GONE
            binding.footerBinding.editTextCuNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextCuNewSplav)
            binding.eighthRow.visibility = View.GONE
            binding.editTextCu2Splav.setText("")
            KeyboardUtils.hide(binding.editTextCu2Splav)
            cuEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Cd with tertiaryButton, fifthRow, sixthRow and cdContainer.
     */
    fun toggleCd() {
        if (!cdEnabled) {
            binding.tertiaryButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.fifthRow.visibility = View.VISIBLE
            binding.footerBinding.cdContainer.visibility = View.VISIBLE
            binding.sixthRow.visibility = View.VISIBLE
            cdEnabled = true
        } else {
            binding.tertiaryButton.setBackgroundResource(R.drawable.buttons)
            binding.fifthRow.visibility = View.GONE
            binding.editTextCd1Splav.setText("")
            KeyboardUtils.hide(binding.editTextCd1Splav)
            binding.footerBinding.cdContainer.visibility = View.GONE
            binding.footerBinding.editTextCdNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextCdNewSplav)
            binding.sixthRow.visibility = View.GONE
            binding.editTextCd2Splav.setText("")
            KeyboardUtils.hide(binding.editTextCd2Splav)
            cdEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Ni with binding.backButton, eleventhRow, twelfthRow and
     * niContainer.
     */
    fun toggleNi() {
        if (!niEnabled) {
            binding.backButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.eleventhRow.visibility = View.VISIBLE
            binding.footerBinding.niContainer.visibility = View.VISIBLE
            binding.twelfthRow.visibility = View.VISIBLE
            niEnabled = true
        } else {
            binding.backButton.setBackgroundResource(R.drawable.buttons)
            binding.eleventhRow.visibility = View.GONE
            binding.editTextNi1Splav.setText("")
            KeyboardUtils.hide(binding.editTextNi1Splav)
            binding.footerBinding.niContainer.visibility = View.GONE
            binding.footerBinding.editTextNiNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextNiNewSplav)
            binding.twelfthRow.visibility = View.GONE
            binding.editTextNi2Splav.setText("")
            KeyboardUtils.hide(binding.editTextNi2Splav)
            niEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Pd with nextButton, thirteenthRow, fourteenthRow and
     * pdContainer.
     */
    fun togglePd() {
        if (!pdEnabled) {
            binding.nextButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.thirteenthRow.visibility = View.VISIBLE
            binding.footerBinding.pdContainer.visibility = View.VISIBLE
            binding.fourteenthRow.visibility = View.VISIBLE
            pdEnabled = true
        } else {
            binding.nextButton.setBackgroundResource(R.drawable.buttons)
            binding.thirteenthRow.visibility = View.GONE
            binding.editTextPd1Splav.setText("")
            KeyboardUtils.hide(binding.editTextPd1Splav)
            binding.footerBinding.pdContainer.visibility = View.GONE
            binding.footerBinding.editTextPdNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextPdNewSplav)
            binding.fourteenthRow.visibility = View.GONE
            binding.editTextPd2Splav.setText("")
            KeyboardUtils.hide(binding.editTextPd2Splav)
            pdEnabled = false
        }
    }

    /**
     * Same pattern as toggleAg, for Zn with helpButton, fifteenthRow, sixteenthRow and
     * znContainer.
     */
    fun toggleZn() {
        if (!znEnabled) {
            binding.helpButton.setBackgroundResource(R.drawable.buttons_pressed)
            binding.fifteenthRow.visibility = View.VISIBLE
            binding.footerBinding.znContainer.visibility = View.VISIBLE
            binding.sixteenthRow.visibility = View.VISIBLE
            znEnabled = true
        } else {
            binding.helpButton.setBackgroundResource(R.drawable.buttons)
            binding.fifteenthRow.visibility = View.GONE
            binding.editTextZn1Splav.setText("")
            KeyboardUtils.hide(binding.editTextZn1Splav)
            binding.footerBinding.znContainer.visibility = View.GONE
            binding.footerBinding.editTextZnNewSplav.setText("")
            KeyboardUtils.hide(binding.footerBinding.editTextZnNewSplav)
            binding.sixteenthRow.visibility = View.GONE
            binding.editTextZn2Splav.setText("")
            KeyboardUtils.hide(binding.editTextZn2Splav)
            znEnabled = false
        }
    }

    /**
     * Refuses the submit unless the first alloy, the new alloy and, in two-part mode, the second
     * alloy each sum to exactly 1000, and unless every new share is nonzero; only then does
     * calculate run. A sum failure goes through showError, which also empties the lists, while a
     * zero share only shows a toast. With no metal enabled the lists are empty, sum to 0, and the
     * sum error appears.
     */
    fun validateAndCalculate(firstWeight: Double, secondWeight: Double) {
        val sum1Equals1000 = sumsTo1000(firstValues!!)
        // In single mode this is false and the single-mode branch below never reads it.
        val sum2Equals1000 = if (twoPartMode) sumsTo1000(secondValues!!) else false
        val sum3Equals1000 = sumsTo1000(weights!!)

        if (twoPartMode) {
            if (!sum2Equals1000 || !sum1Equals1000 || !sum3Equals1000) {
                showError()
                return
            }
            // A zero new share would give that metal the largest possible drop of 1 in calculate
            // and set newSplav to 0, which calculate takes as no decrease; the loop keeps scanning
            // after the first zero but the outcome is the same.
            var hasZeroWeight = false
            for (number in weights!!) {
                if (number == 0) {
                    hasZeroWeight = true
                }
            }
            if (hasZeroWeight) {
                Toast.makeText(this, getString(R.string.alloy_zero_share), Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            if (!sum1Equals1000 || !sum3Equals1000) {
                showError()
                return
            }
            var hasZeroWeight = false
            for (number in weights!!) {
                if (number == 0) {
                    hasZeroWeight = true
                }
            }
            if (hasZeroWeight) {
                Toast.makeText(this, getString(R.string.alloy_zero_share), Toast.LENGTH_SHORT).show()
                return
            }
        }
        calculate(firstWeight, secondWeight)
    }

    /**
     * Shared by both sum failures; clearing here leaves the lists empty after a refused submit, in
     * addition to collectInputs clearing them first.
     */
    fun showError() {
        Toast.makeText(this, R.string.alloy_sum_error, Toast.LENGTH_SHORT).show()
        clearLists()
    }
    /**
     * Resets values but not layout: both masses, every share field, the lists and the result text
     * are emptied, while the metal flags, row visibility, spinner selections and mode stay
     * unchanged. The keyboard is hidden for every field before any text is cleared.
     */
    fun clear() {
        KeyboardUtils.hide(binding.editTextWeight1Splav)
        KeyboardUtils.hide(binding.editTextWeight2Splav)
        KeyboardUtils.hide(binding.editTextAu1Splav)
        KeyboardUtils.hide(binding.editTextAg1Splav)
        KeyboardUtils.hide(binding.editTextCu1Splav)
        KeyboardUtils.hide(binding.editTextZn1Splav)
        KeyboardUtils.hide(binding.editTextCd1Splav)
        KeyboardUtils.hide(binding.editTextNi1Splav)
        KeyboardUtils.hide(binding.editTextPd1Splav)
        KeyboardUtils.hide(binding.editTextAu2Splav)
        KeyboardUtils.hide(binding.editTextAg2Splav)
        KeyboardUtils.hide(binding.editTextCu2Splav)
        KeyboardUtils.hide(binding.editTextZn2Splav)
        KeyboardUtils.hide(binding.editTextCd2Splav)
        KeyboardUtils.hide(binding.editTextNi2Splav)
        KeyboardUtils.hide(binding.editTextPd2Splav)
        KeyboardUtils.hide(binding.footerBinding.editTextAuNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextAgNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextCuNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextZnNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextCdNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextNiNewSplav)
        KeyboardUtils.hide(binding.footerBinding.editTextPdNewSplav)
        binding.editTextWeight1Splav.setText("")
        binding.editTextWeight2Splav.setText("")
        clearFirstInputs()
        clearSecondInputs()
        clearNewSplavInputs()
        clearLists()
        binding.statusText.text = ""
    }

    /**
     * Empties all four parallel lists together so their sizes stay equal for the next collection.
     */
    fun clearLists() {
        firstValues!!.clear()
        secondValues!!.clear()
        weights!!.clear()
        metalTypes!!.clear()
    }

    /**
     * Appends one entry per enabled metal to each list in the fixed order Au, Ag, Cu, Zn, Cd, Ni,
     * Pd, with metalTypes 0..6 matching the when in calculate. The first, new and, in two-part
     * mode, second values are all parsed before anything is added. A failure there shows a toast
     * and leaves that metal out of every list, so the 1000 checks see only the metals that parsed.
     */
    fun collectInputs() {
        // Emptied first, so that a refused submit leaves nothing behind for the next.
        clearLists()
        if (auEnabled) {
            // toInt throws NumberFormatException on empty text, a decimal such as "58.5" or a
            // value outside Int range; the catch then drops this metal and moves on to the next
            // one.
            try {
                val first = binding.editTextAu1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextAuNewSplav.text.toString().toInt()
                // The second alloy's value is parsed with the others, so a refused metal leaves
                // all four lists alike.
                val second = if (twoPartMode) binding.editTextAu2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(0)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Au),
                    Toast.LENGTH_SHORT).show()
            }
        }
        // Same pattern as Au with type code 1; each enabled metal that fails shows its own toast,
        // so several can appear in a row.
        if (agEnabled) {
            try {
                val first = binding.editTextAg1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextAgNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextAg2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(1)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Ag),
                    Toast.LENGTH_SHORT).show()
            }
        }
        if (cuEnabled) {
            try {
                val first = binding.editTextCu1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextCuNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextCu2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(2)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Cu),
                    Toast.LENGTH_SHORT).show()
            }
        }
        if (znEnabled) {
            try {
                val first = binding.editTextZn1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextZnNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextZn2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(3)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Zn),
                    Toast.LENGTH_SHORT).show()
            }
        }
        if (cdEnabled) {
            try {
                val first = binding.editTextCd1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextCdNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextCd2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(4)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Cd),
                    Toast.LENGTH_SHORT).show()
            }
        }
        if (niEnabled) {
            try {
                val first = binding.editTextNi1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextNiNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextNi2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(5)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Ni),
                    Toast.LENGTH_SHORT).show()
            }
        }
        // Pd is collected last, so when it parses it is always the final entry of each list.
        if (pdEnabled) {
            try {
                val first = binding.editTextPd1Splav.text.toString().toInt()
                val newValue = binding.footerBinding.editTextPdNewSplav.text.toString().toInt()
                val second = if (twoPartMode) binding.editTextPd2Splav.text.toString().toInt() else 0
                firstValues!!.add(first)
                weights!!.add(newValue)
                if (twoPartMode) {
                    secondValues!!.add(second)
                }
                metalTypes!!.add(6)
            } catch (e: NumberFormatException) {
                Toast.makeText(this,
                    getString(R.string.enter_data) + " " + getString(R.string.Pd),
                    Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Runs before onCreate; the base context is wrapped in a ContextWrapper and passed with the
     * default locale's language code to LocaleContext.wrap, and whatever that returns becomes the
     * context that getString and the layout resources later resolve through.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Locale.getDefault().language
        val wrapper = ContextWrapper(newBase)
        super.attachBaseContext(LocaleContext.wrap(wrapper, language))
    }

    companion object {
        /**
         * Spinner position 0, whose preset passes all zeros and so leaves the target fields blank.
         */
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun sumsTo1000(list: ArrayList<Int>): Boolean {
            var sum = 0
            for (i in list.indices) {
                sum += list[i]
            }
            return if (sum == 1000) true else false
        }
    }
}
