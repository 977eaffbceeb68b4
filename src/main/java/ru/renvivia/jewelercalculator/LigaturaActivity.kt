/*
 * Computes, from an entered mass of gold or silver, how much of each added metal is needed for a
 * chosen alloy, and displays the new total weight and the composition. The radio group picks gold
 * or silver and swaps the spinner's list. The compute button's ButtonClickListener parses the
 * weight and, from the spinner position, either calls a calcGold… method or computes inline. Every
 * path writes per-metal weights and a resultType code into shared companion fields, then calls
 * showResult, which formats the text for that code and zeroes those fields. So the fields must be
 * written before showResult runs.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Screen that owns the input views and the alloy formulas; its click handling is delegated to the
 * nested ButtonClickListener, which reaches back into these views and methods.
 */
class LigaturaActivity : AppCompatActivity() {

/**
 * The five view fields are lateinit and only assigned in onCreate; reading any of them before that
 * throws UninitializedPropertyAccessException, so listeners must not fire earlier.
 */
lateinit var mRadio: RadioGroup
/**
 * Holds either the gold alloy list or the silver list, depending on the radio choice; its
 * selectedItemPosition is the key the click handler uses to pick a formula or a silver fineness.
 */
lateinit var mSvet: Spinner
/**
 * Source of the weight that every calculation starts from; the click handler parses its text as a
 * Double.
 */
lateinit var mVes: EditText
lateinit var mResult_Button: Button
lateinit var mResult: TextView


/**
 * Companion fields act as shared scratch state: the click handler and calc methods write them,
 * showResult reads and then resets them, so only one calculation may be in flight at a time.
 */
companion object {
    /**
     * Silver fineness values, per thousand, passed through e.b.a.b.a.b; the silver branch indexes
     * this by spinner position, so its order must match the entries of R.array.ProbaSilver.
     */
    val probaSilverList = e.b.a.b.a.b(arrayOf(999,960,925,875,830,800))
    // индекс выбранного металла: 0 - золото, иначе серебро
    var metalType = 0
    // номер состава для вывода в showResult
    var resultType=0
    /**
     * Weights in grams of each added metal for the current calculation; a calc writes only the
     * metals of its alloy, and showResult sets all of them back to 0.0 afterwards.
     */
    var silverWeight=0.0
    var copperWeight=0.0
    var zincWeight=0.0
    var nickelWeight=0.0
    var palladiumWeight=0.0
    var cobaltWeight=0.0
    var chromeWeight=0.0
    var steelWeight=0.0
    var platinumWeight=0.0
    var iridiumWeight=0.0
    var galliumWeight=0.0
}
    /**
     * Inflates the layout, binds the views, installs the gold list as the starting spinner content
     * and wires the radio group and both buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the layout is inflated with this theme.
        setTheme(R.style.MyAppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ligatura)
        val btnBack = findViewById(R.id.button_back) as FloatingActionButton
        // Id 0 routes the shared listener class to its back-navigation branch.
        btnBack.setOnClickListener(ButtonClickListener(0, this))
        title = getString(R.string.raschetligatura)
        mRadio = findViewById(R.id.RadioGroupGoldSilver)
        mSvet = findViewById(R.id.spinnerSvet)
        mVes = findViewById(R.id.editTextVesLiga)
        mResult_Button = findViewById(R.id.result_button_ligatura)
        mResult = findViewById(R.id.text_result_ligatura)
        // Gold alloy choices; the position of each entry in R.array.ColorArray must line up with
        // the gold `when` branches 0–17 in ButtonClickListener.
        val adapterZoloto = ArrayAdapter.createFromResource(this, R.array.ColorArray, R.layout.spinner_item_exemple)
        adapterZoloto.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // Silver choices, indexed in parallel with probaSilverList.
        val adapterSrebro = ArrayAdapter.createFromResource(this, R.array.ProbaSilver, R.layout.spinner_item_exemple)
        adapterSrebro.setDropDownViewResource(R.layout.spinner_dropdown_item)
        // The gold list is shown first, which agrees with metalType starting at 0 (gold).
        mSvet.setAdapter(adapterZoloto)
        mRadio.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(rg: RadioGroup, checkedId: Int){
                // Converts the checked button id into its child position, so the first radio
                // button means gold (0) and any other position means silver; the result is kept in
                // metalType for the click handler.
                val idx: Int = mRadio.indexOfChild(mRadio.findViewById(checkedId))
                metalType=idx
                if (idx==0){
                    mSvet.setAdapter(adapterZoloto)
                    // Apply the adapter to the spinner
                }
                else{
                    mSvet.setAdapter(adapterSrebro)
                }

            }

        })

        // Id 1 routes the shared listener class to the calculation branch.
        mResult_Button.setOnClickListener(ButtonClickListener(1, this))
    }
    /**
     * Formats the result for the alloy chosen by resultType. The first argument is the new total
     * weight and the second is the gold (or, for code 19, silver) weight as entered. The
     * added-metal weights are read from the companion fields. Codes 1–16 also print fixed
     * percentages next to the metals. Any other code, including the reset value 0, shows the error
     * string instead. Afterwards every shared field is cleared.
     */
    @SuppressLint("SetTextI18n")
    fun showResult(vesPozolota: Double, poPassport:Double) {
        //Порядок цветов и лигатур соответсвует порядку в Массиве
        val strSostav = getString(R.string.text_sostav)
        val strGramm = getString(R.string.gramm)
        val strNewVes = getString(R.string.new_ves_text)
        val strOkisleniePass = getString(R.string.okislenie_text)
        val strGold = getString(R.string.gold)
        val strSilver = getString(R.string.silvel)
        val strCuprum = getString(R.string.cuprum)
        val strcink = getString(R.string.cink)
        val strCobalt = getString(R.string.cobalt)
        val strNikel = getString(R.string.nikel)
        val strPaladiy = getString(R.string.palladiy)
        val strhrome= getString(R.string.hrome)
        val strStahl= getString(R.string.stahl)
        val strPlatina= getString(R.string.platina)
        val strIridiy= getString(R.string.irridiy)
        val strGally= getString(R.string.galliy)
        // Codes 1–16 are gold alloys set by the calc methods or by the inline gold branches; 17
        // and 18 list metals without percentages; 19 is the silver–copper result.
        when (resultType) {
            1 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (75.0%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (12.5%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (12.5%)")

            2 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (75.0%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (25.0% )")

            3 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (75.0%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (10%)\n"+
                        "$strPaladiy (Pd): $palladiumWeight $strGramm (15%)")

            4 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (75.0%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (15%)\n"+
                        "$strNikel (Ni): $nickelWeight $strGramm (7.5%)\n"+
                        "$strcink (Zn): $zincWeight $strGramm (2.5%)")

            5 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (41.5% )")

            6 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (8%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (33.5%)")

            7 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (20%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (21.5%)")

            8 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (30%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (11.5%)")

            9 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (41.5% )")

            10 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (25.5%)\n"+
                        "$strPaladiy (Pd): $palladiumWeight $strGramm (16%)")

            11 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strNikel (Ni): $nickelWeight $strGramm (12.5%)\n"+
                        "$strcink (Zn): $zincWeight $strGramm (6%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (23%)")

            12 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strNikel (Ni): $nickelWeight $strGramm (12.5%)\n"+
                        "$strcink (Zn): $zincWeight $strGramm (4%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (25%)")

            13 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (30%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (11.5%)")

            14 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (37.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (10%)\n"+
                        "$strPaladiy (Pd): $palladiumWeight $strGramm (3.8%)\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm (48.7%)")

            15 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (58.5%)\n"+
                        "$strSilver (Ag): $silverWeight $strGramm (25%)\n"+
                        "$strPaladiy (Pd): $palladiumWeight $strGramm (16.5%)")

            16 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm (75.0%)\n"+
                        "$strCobalt (Co): $cobaltWeight $strGramm (15%)\n"+
                        "$strhrome (Cr): $chromeWeight $strGramm (10%)\n"+
                        "($strOkisleniePass)")

            // Steel, platinum and iridium alloy; the weights come from calcGold750Steel22 and are
            // printed without percentages.
            17 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm\n"+
                        "$strStahl (Stahl): $steelWeight $strGramm\n"+
                        "$strPlatina (Pt): $platinumWeight $strGramm\n"+
                        "$strIridiy (Ir): $iridiumWeight $strGramm")

            // Gold–gallium result, produced by the inline gold branch at spinner position 17.
            18 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strGold (Au): $poPassport $strGramm\n"+
                        "$strGally (Ga): $galliumWeight $strGramm")

            // Silver result: the entered mass is labelled as silver here, not gold, and copper
            // makes up the rest.
            19 -> mResult.setText(
                "$strNewVes: $vesPozolota $strGramm\n" +
                        "\n"+
                        strSostav+":\n"+
                        "$strSilver (Ag): $poPassport $strGramm\n"+
                        "$strCuprum (Cu): $copperWeight $strGramm")

            else -> mResult.setText(getString(R.string.chtotoposhlonetak_text))
               }
        // Clearing after display means a later showResult call with no fresh resultType falls to
        // the error text. It also means no weight from this run stays in the shared fields for the
        // next one.
        resultType=0
        silverWeight=0.0
        copperWeight=0.0
        zincWeight=0.0
        nickelWeight=0.0
        palladiumWeight=0.0
        cobaltWeight=0.0
        chromeWeight=0.0
        steelWeight=0.0
        platinumWeight=0.0
        iridiumWeight=0.0
        galliumWeight=0.0

            }
    /**
     * Gold alloy at 58.5% Au with 20% silver and 21.5% copper. Example: for 5.85 g of gold, the
     * expression inside e.b.a.b.a.J is 5.85/585/0.001×1000 = 10000, about the 10 g total alloy
     * expressed in thousandths of a gram. Dividing 10000 by 1000 and by 100 gives one percent, 0.1
     * g. That yields silver 20×0.1 = 2.0 g and copper 21.5×0.1 = 2.15 g, for a 10 g total.
     */
    fun calcGold585Ag20Cu21(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        // Entered weight divided by the fineness per thousand times 1000 gives the total alloy
        // mass that would hold this much gold; the extra ×1000 expresses it in thousandths of a
        // gram before e.b.a.b.a.J.
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        // Undoes the ×1000 scaling and then takes one hundredth, giving the mass of one percent of
        // the alloy; each added metal is this value times its percentage.
        val oneProz = probaZolo3/1000/100
        silverWeight= 20.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        copperWeight= oneProz *21.5
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        // New total is the added metals plus the original gold, scaled by 100 for e.b.a.b.a.J; the
        // matching ÷100 happens in the showResult call argument.
        val poPassport = e.b.a.b.a.J((silverWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=7
        // Arguments are (new total, entered gold); the added weights travel through the companion
        // fields instead.
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * Same scheme with 30% silver and 11.5% copper at 585, displayed as code 8; for the 10 g total
     * from 5.85 g of gold that is 3.0 g silver and 1.15 g copper.
     */
    fun calcGold585Ag30Cu11(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= 30.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        copperWeight= oneProz *11.5
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((silverWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=8
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 585 alloy with 8% silver and 33.5% copper (code 6); with one percent at 0.1 g this gives 0.8
     * g silver and 3.35 g copper.
     */
    fun calcGold585Ag8Cu33(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= 8.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        copperWeight= oneProz *33.5
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((silverWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=6
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 750 alloy split evenly between silver and copper at 12.5% each; copper simply copies the
     * finished silver value. For 7.5 g of gold the inner expression is 10000, one percent is 0.1
     * g, and each metal is 1.25 g.
     */
    fun calcGold750Ag12Cu12(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 750.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= oneProz *12.5
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        copperWeight= silverWeight
        val poPassport = e.b.a.b.a.J((silverWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=1
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 750 alloy with 15% silver, 7.5% nickel and 2.5% zinc (code 4); all three are added into the
     * new total.
     */
    fun calcGold750Ag15Ni7Zn2(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 750.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= 15.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        nickelWeight= oneProz *7.5
        nickelWeight= e.b.a.b.a.J(nickelWeight*1000).toDouble()
        nickelWeight=nickelWeight/1000
        zincWeight= oneProz *2.5
        zincWeight= e.b.a.b.a.J(zincWeight*1000).toDouble()
        zincWeight=zincWeight/1000
        val poPassport = e.b.a.b.a.J((nickelWeight+zincWeight+silverWeight+vesPoPassport)*100).toDouble()
        resultType=4
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * Uses fineness 375, so the total is larger relative to the gold: 3.75 g of gold gives an
     * inner value of 10000 again, and one percent is 0.1 g. Silver is 1.0 g, palladium 0.38 g and
     * copper 4.87 g (code 14).
     */
    fun calcGold375Ag10Pd4Cu49(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 375.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= 10.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        palladiumWeight= oneProz *3.8
        palladiumWeight= e.b.a.b.a.J(palladiumWeight*1000).toDouble()
        palladiumWeight=palladiumWeight/1000
        copperWeight= oneProz *48.7
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((silverWeight+palladiumWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=14
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 585 alloy with silver at 25.5% and palladium at 16%, shown as code 10, whose text prints
     * those same two percentages.
     */
    fun calcGold585Ag25Pd16(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= oneProz*25.5
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        palladiumWeight= 16.0 *oneProz
        palladiumWeight= e.b.a.b.a.J(palladiumWeight*1000).toDouble()
        palladiumWeight=palladiumWeight/1000
        val poPassport = e.b.a.b.a.J((palladiumWeight+silverWeight+vesPoPassport)*100).toDouble()
        resultType=10
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 750 alloy with 10% silver and 15% palladium (code 3); for 7.5 g of gold, 1.0 g silver and
     * 1.5 g palladium.
     */
    fun calcGold750Ag10Pd15(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 750.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= 10.0 *oneProz
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        palladiumWeight= 15.0 *oneProz
        palladiumWeight= e.b.a.b.a.J(palladiumWeight*1000).toDouble()
        palladiumWeight=palladiumWeight/1000
        val poPassport = e.b.a.b.a.J((palladiumWeight+silverWeight+vesPoPassport)*100).toDouble()
        resultType=3
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 750 alloy with 15% cobalt and 10% chromium; code 16 adds an extra line from
     * R.string.okislenie_text.
     */
    fun calcGold750Co15Cr10(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 750.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        cobaltWeight= oneProz *15.0
        cobaltWeight= e.b.a.b.a.J(cobaltWeight*1000).toDouble()
        cobaltWeight=cobaltWeight/1000
        chromeWeight= oneProz *10.0
        chromeWeight= e.b.a.b.a.J(chromeWeight*1000).toDouble()
        chromeWeight=chromeWeight/1000
        val poPassport = e.b.a.b.a.J((chromeWeight+cobaltWeight+vesPoPassport)*100).toDouble()
        resultType=16
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * Uses factors of 100 instead of 1000 in every scaling step here, including the oneProz
     * division, so intermediate values are in hundredths of a gram. Steel is 22%, platinum 2.5%
     * and iridium 1% of the total.
     */
    fun calcGold750Steel22(vesPoPassport: Double) {
        //Очень частный случай
        // дорогие юникумы подсчитаем в центграммах
        val massGold = 750.0
        // Example: 7.5 g of gold gives 7.5/750/0.001×100 = 1000 inside e.b.a.b.a.J; dividing 1000
        // by 100 and by 100 gives one percent, 0.1 g.
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *100).toDouble()
        val oneProz = probaZolo3/100/100
        steelWeight= oneProz *22.0
        steelWeight= e.b.a.b.a.J(steelWeight*100).toDouble()
        steelWeight=steelWeight/100
        platinumWeight= oneProz *2.5
        platinumWeight= e.b.a.b.a.J(platinumWeight*100).toDouble()
        platinumWeight=platinumWeight/100
        iridiumWeight= oneProz *1.0
        iridiumWeight= e.b.a.b.a.J(iridiumWeight*100).toDouble()
        iridiumWeight=iridiumWeight/100
        val poPassport = e.b.a.b.a.J((steelWeight+platinumWeight+iridiumWeight+vesPoPassport)*100).toDouble()
        resultType=17
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 585 alloy with nickel 12.5%, zinc 4% and copper 25% (code 12).
     */
    fun calcGold585Ni12Zn4Cu25(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        nickelWeight= 12.5 *oneProz
        nickelWeight= e.b.a.b.a.J(nickelWeight*1000).toDouble()
        nickelWeight=nickelWeight/1000
        zincWeight= oneProz *4.0
        zincWeight= e.b.a.b.a.J(zincWeight*1000).toDouble()
        zincWeight=zincWeight/1000
        copperWeight= oneProz *25.0
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((nickelWeight+zincWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=12
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * Differs from calcGold585Ni12Zn4Cu25 only in zinc 6% and copper 23% (code 11).
     */
    fun calcGold585Ni12Zn6Cu23(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        nickelWeight= 12.5 *oneProz
        nickelWeight= e.b.a.b.a.J(nickelWeight*1000).toDouble()
        nickelWeight=nickelWeight/1000
        zincWeight= oneProz *6.0
        zincWeight= e.b.a.b.a.J(zincWeight*1000).toDouble()
        zincWeight=zincWeight/1000
        copperWeight= oneProz *23.0
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((nickelWeight+zincWeight+copperWeight+vesPoPassport)*100).toDouble()
        resultType=11
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * Computes the same weights as calcGold585Ag30Cu11 but reports code 13, which reached from
     * spinner position 12 rather than 7.
     */
    fun calcGold585Ag30Cu11Alt(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= oneProz*30.0
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        copperWeight= 11.5 *oneProz
        copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
        copperWeight=copperWeight/1000
        val poPassport = e.b.a.b.a.J((copperWeight+silverWeight+vesPoPassport)*100).toDouble()
        resultType=13
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * 585 alloy with silver 25% and palladium 16.5%, reported as code 15; differs from
     * calcGold585Ag25Pd16 in both percentages.
     */
    fun calcGold585Ag25Pd16Alt(vesPoPassport: Double) {
        //Очнь частный случай
        val massGold = 585.0
        val probaZolo3= e.b.a.b.a.J(vesPoPassport / (massGold)/0.001 *1000).toDouble()
        val oneProz = probaZolo3/1000/100
        silverWeight= oneProz*25.0
        silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
        silverWeight=silverWeight/1000
        palladiumWeight= 16.5 *oneProz
        palladiumWeight= e.b.a.b.a.J(palladiumWeight*1000).toDouble()
        palladiumWeight=palladiumWeight/1000
        val poPassport = e.b.a.b.a.J((palladiumWeight+silverWeight+vesPoPassport)*100).toDouble()
        resultType=15
        showResult (poPassport/100,vesPoPassport)
    }
    /**
     * One class serves both buttons: selectButtonId 0 navigates back, 1 runs a calculation; any
     * other id does nothing. The target is held as Any and cast to LigaturaActivity on each click,
     * so it must be given that activity.
     */
    class ButtonClickListener(private val selectButtonId: Int, t: Any):
        View.OnClickListener {
        private val target: Any = t
        override fun onClick(view: View) {
            when (selectButtonId) {
                0 -> (target as LigaturaActivity).onBackPressed()
                1 -> {
                    val activity: LigaturaActivity = target as LigaturaActivity
                    val v: View = activity.mVes
                    // Hides the soft keyboard using the weight field's window token before
                    // computing, so the result text is not covered.
                    val imm = v.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    try {
                        val vesPozolota = activity.mVes.text.toString().toDouble()
                        // metalType is set by the radio listener; 0 selects the gold formulas
                        // keyed by spinner position, any other value the silver formula.
                        if (metalType==0){
                            // Gold positions 0–17 map to the formulas; a position outside that
                            // range matches the empty else, so nothing is calculated and mResult
                            // keeps its old text.
                            when (activity.mSvet.selectedItemPosition) {
                                0 ->{
                                    activity.calcGold750Ag12Cu12(vesPozolota)
                                }
                                1 -> {
                                    val massGold = 750.0
                                    val probaZoloSpis= e.b.a.b.a.J(vesPozolota / (massGold)/0.001 * 1000).toDouble()
                                    // Two-metal 750 alloy: silver is whatever remains of the total
                                    // after the gold. For 7.5 g, the inner value is 10000,
                                    // 10000/1000 − 7.5 = 2.5 g of silver.
                                    silverWeight= probaZoloSpis/1000 - vesPozolota
                                    silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
                                    silverWeight=silverWeight/1000
                                    val poPassport = e.b.a.b.a.J((silverWeight+vesPozolota)*100).toDouble()
                                    resultType=2
                                    activity.showResult (poPassport/100,vesPozolota)
                                }
                                2 ->{
                                    activity.calcGold750Ag10Pd15(vesPozolota)
                                }
                                3 ->{
                                    activity.calcGold750Ag15Ni7Zn2(vesPozolota)
                                }
                                4 -> {
                                    val massGold = 585.0
                                    val probaZoloSpis= e.b.a.b.a.J(vesPozolota / (massGold)/0.001 *1000).toDouble()
                                    // 585 gold with copper as the whole remainder. For 5.85 g, the
                                    // inner value is 10000, and 10000/1000 − 5.85 = 4.15 g of
                                    // copper (code 5).
                                    copperWeight= probaZoloSpis/1000 - vesPozolota
                                    copperWeight= e.b.a.b.a.J(copperWeight*1000).toDouble()
                                    copperWeight=copperWeight/1000
                                    val poPassport = e.b.a.b.a.J((copperWeight+vesPozolota)*100).toDouble()
                                    resultType=5
                                    activity.showResult (poPassport/100,vesPozolota)
                                }
                                5 ->{
                                    activity.calcGold585Ag8Cu33(vesPozolota)
                                }
                                6 ->{ //585 желтое золото,  20 серебро 21 медь
                                    activity.calcGold585Ag20Cu21(vesPozolota)
                                }
                                7 ->{ //585 желтое золото,  30 серебро 11 медь
                                    activity.calcGold585Ag30Cu11(vesPozolota)
                                }
                                8 -> {
                                    val massGold = 585.0
                                    val probaZoloSpis= e.b.a.b.a.J(vesPozolota / (massGold)/0.001 *1000).toDouble()
                                    // Same remainder scheme as position 4 but the rest is silver,
                                    // displayed as code 9.
                                    silverWeight= probaZoloSpis/1000 - vesPozolota
                                    silverWeight= e.b.a.b.a.J(silverWeight*1000).toDouble()
                                    silverWeight=silverWeight/1000
                                    val poPassport = e.b.a.b.a.J((silverWeight+vesPozolota)*100).toDouble()
                                    resultType=9
                                    activity.showResult (poPassport/100,vesPozolota)
                                }
                                9 ->{
                                    activity.calcGold585Ag25Pd16(vesPozolota)
                                }
                                10 ->{
                                    activity.calcGold585Ni12Zn6Cu23(vesPozolota)
                                }
                                11 ->{
                                    activity.calcGold585Ni12Zn4Cu25(vesPozolota)
                                }
                                12 ->{ //585 желтое золото,  30 серебро 11 медь
                                    activity.calcGold585Ag30Cu11Alt(vesPozolota)
                                }
                                13 ->{
                                    activity.calcGold375Ag10Pd4Cu49(vesPozolota)
                                }
                                14 -> {
                                    activity.calcGold585Ag25Pd16Alt(vesPozolota)
                                }
                                15 ->{
                                    activity.calcGold750Co15Cr10(vesPozolota)
                                }
                                16 -> {
                                    activity.calcGold750Steel22(vesPozolota)
                                }
                                17 -> {
                                    val massGold = 585.0
                                    // Gallium works in hundredths: for 5.85 g, the inner value is
                                    // 5.85/585/0.001×100 = 1000. Dividing 1000 by 100 and by 100
                                    // gives 0.1 g per percent, so gallium is 42×0.1 = 4.2 g.
                                    val probaZoloSpis= e.b.a.b.a.J(vesPozolota / (massGold)/0.001 *100).toDouble()
                                    val oneProz = probaZoloSpis/100/100
                                    galliumWeight= oneProz *42.0
                                    galliumWeight= e.b.a.b.a.J(galliumWeight*100).toDouble()
                                    galliumWeight=galliumWeight/100
                                    val poPassport = e.b.a.b.a.J((galliumWeight+vesPozolota)*100).toDouble()
                                    resultType=18
                                    activity.showResult (poPassport/100,vesPozolota)

                                }
                                else -> {
                                }
                            }
                        }
                        else{ //Начинается серебро
                            // Spinner position picks the fineness from probaSilverList, so this
                            // relies on the silver adapter being the one installed.
                            val probaSilver = probaSilverList[activity.mSvet.selectedItemPosition]
                            // Total silver-alloy mass in hundredths of a gram: 9.25 g at 925 gives
                            // 9.25/925/0.001×100 = 1000 before e.b.a.b.a.J.
                            val probaSilverSpis= e.b.a.b.a.J(vesPozolota / (probaSilver)/0.001 *100).toDouble()
                            // Copper is the remainder of the total after the silver: with 1000
                            // from the example, 1000/100 − 9.25 = 0.75 g.
                            copperWeight= probaSilverSpis/100 - vesPozolota
                            copperWeight= e.b.a.b.a.J(copperWeight*100).toDouble()
                            copperWeight=copperWeight/100
                            val poPassport = e.b.a.b.a.J((copperWeight+vesPozolota)*100).toDouble()
                            resultType=19
                            activity.showResult (poPassport/100,vesPozolota)

                        }
                    } catch (e: NumberFormatException) {
                        // Only parse failures are caught here; the toast asks for input and the
                        // previous result text stays.
                        Toast.makeText(activity, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
