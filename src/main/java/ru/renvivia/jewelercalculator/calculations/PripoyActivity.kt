/*
 * Shows solder recipes: the activity holds fixed percentage tables for gold, silver and platinum
 * solders, wires a spinner, radio group and buttons, and writes computed gram amounts into a
 * result text view. Click and radio-change handling goes to PripoyClickListener and
 * RadioCheckListener, which receive this activity and, for the radio group, the binding. The three
 * show…Result methods each take one flat list of doubles laid out as grams, then percentage
 * shares, then total mass, and format it with the private StringBuilder helpers at the end of the
 * file. A banner and an interstitial are set up only when a check passes, and both are released in
 * onDestroy.
 */
package ru.renvivia.jewelercalculator.calculations

import display.OrientationUtils
import app.flow2.LocaleContext
import app.ui.binding.PripoyBinding
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import ads.init.ActivityPreloader
import helpers.AdState
import app.listeners.PripoyClickListener
import app.listeners.RadioCheckListener

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.yandex.mobile.ads.common.MobileAds

import ru.renvivia.jewelercalculator.R

import java.util.Locale

/**
 * Implements AdLoadListener so the interstitial manager can report a finished load through
 * onAdLoaded.
 */
class PripoyActivity : AppCompatActivity(), AdLoadListener {

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PripoyBinding
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var silverAdapter: ArrayAdapter<CharSequence>
    /**
     * Both ad holders stay null unless the check in onCreate passes, so every use goes through a
     * null-safe call.
     */
    var bannerHelper: BannerAdHolder? = null
    var adHelper: InterstitialAdManager? = null
    /**
     * Public and mutable; starts at DEFAULT_INDEX, which is 0.
     */
    var selectedMode = DEFAULT_INDEX
    val helper = AdState()

    // Component shares in percent, keyed by solder index
    val goldSolders: Map<Int, List<Double>> = mapOf(
        0 to listOf(75.0, 10.5, 4.5, 10.0, 0.0, 0.0),
        1 to listOf(75.0, 0.0, 10.0, 0.0, 10.5, 4.5),
        2 to listOf(75.0, 7.0, 6.0, 0.0, 4.0, 8.0),
        3 to listOf(75.0, 9.7, 11.7, 0.0, 0.0, 3.6),
        4 to listOf(75.0, 6.0, 10.0, 7.0, 0.0, 2.0),
        5 to listOf(75.0, 5.0, 6.5, 12.0, 0.0, 1.5),
        6 to listOf(75.0, 0.0, 15.0, 8.2, 0.0, 1.8),
        7 to listOf(75.0, 2.2, 12.8, 8.2, 0.0, 1.8),
        8 to listOf(58.5, 10.0, 20.0, 9.4, 0.0, 2.1),
        9 to listOf(58.5, 10.5, 21.0, 10.0, 0.0, 0.0),
        10 to listOf(58.5, 11.5, 23.0, 7.0, 0.0, 0.0),
        11 to listOf(58.5, 12.5, 25.0, 0.0, 0.0, 4.0),
        12 to listOf(58.5, 11.5, 18.5, 11.5, 0.0, 0.0),
        13 to listOf(58.5, 10.0, 17.5, 11.5, 0.0, 2.5),
        14 to listOf(58.5, 4.2, 25.3, 9.8, 0.0, 2.2),
        15 to listOf(58.5, 13.8, 22.9, 1.2, 0.0, 3.6),
        16 to listOf(58.5, 15.0, 20.5, 3.0, 0.0, 3.0),
        17 to listOf(58.5, 10.0, 20.5, 10.0, 0.0, 1.0)
    )

    /**
     * Seven shares per row, against six per gold row. Every row adds up to 100.
     */
    val silverSolders: Map<Int, List<Double>> = mapOf(
        0 to listOf(75.0, 15.5, 9.5, 0.0, 0.0, 0.0, 0.0),
        1 to listOf(66.0, 20.0, 14.0, 0.0, 0.0, 0.0, 0.0),
        2 to listOf(62.0, 20.0, 18.0, 0.0, 0.0, 0.0, 0.0),
        3 to listOf(60.0, 23.0, 17.0, 0.0, 0.0, 0.0, 0.0),
        4 to listOf(58.3, 25.0, 16.7, 0.0, 0.0, 0.0, 0.0),
        5 to listOf(38.3, 31.3, 30.4, 0.0, 0.0, 0.0, 0.0),
        6 to listOf(72.0, 28.0, 0.0, 0.0, 0.0, 0.0, 0.0),
        7 to listOf(70.0, 26.0, 4.0, 0.0, 0.0, 0.0, 0.0),
        8 to listOf(65.0, 20.0, 15.0, 0.0, 0.0, 0.0, 0.0),
        9 to listOf(45.0, 30.0, 25.0, 0.0, 0.0, 0.0, 0.0),
        10 to listOf(25.0, 40.0, 35.0, 0.0, 0.0, 0.0, 0.0),
        11 to listOf(15.0, 80.0, 0.0, 5.0, 0.0, 0.0, 0.0),
        12 to listOf(2.0, 0.0, 0.0, 0.0, 30.0, 5.0, 63.0)
    )

    /**
     * Keyed 13 and 14 rather than from 0, with two shares per row, so a lookup with any key from 0
     * to 12 returns null here.
     */
    val platinumSolders: Map<Int, List<Double>> = mapOf(
        13 to listOf(65.0, 35.0),
        14 to listOf(75.0, 25.0)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before anything else because every later step reads views through
        // binding.
        binding = PripoyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both adapters are built here, but only the gold one is attached to the spinner at start.
        mAdapterGold = ArrayAdapter.createFromResource(
            this,
            R.array.solders_gold,
            R.layout.spinner_item
        )
        mAdapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)

        silverAdapter = ArrayAdapter.createFromResource(
            this,
            R.array.solders_silver,
            R.layout.spinner_item
        )
        silverAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        binding.spinner.adapter = mAdapterGold
        // Requests the orientation that OrientationUtils derives from the current configuration's
        // orientation.
        requestedOrientation = OrientationUtils.screenOrientation((resources.configuration.orientation))

        MobileAds.initialize(this, ActivityPreloader(4))

        // When c_2.p(this) is false, neither ad object is created and the later null-safe calls on
        // them do nothing.
        if (com.bumptech.glide.c_2.p(this)) {
            bannerHelper = BannerAdHolder(
                this,
                binding.bannerViewSolder,
                binding.containerSolder
            ).apply { updateAdSize() }
            // Registers this activity as the load listener, which is how onAdLoaded gets called.
            adHelper = InterstitialAdManager(this).apply { listener = this@PripoyActivity }
        }

        binding.toolbar.titleView.text = getString(R.string.pripoy)
        // One listener class serves three views, told apart by the integer passed in: 0 for the
        // back button, 1 for button1, 2 for button.
        binding.toolbar.backButton.setOnClickListener(
            PripoyClickListener(this, 0))
        binding.radioGroup.setOnCheckedChangeListener(
            RadioCheckListener(
                this,
                binding,
                6
            ))
        binding.button1.setOnClickListener(
            PripoyClickListener(this, 1))
        binding.button.setOnClickListener(
            PripoyClickListener(this, 2))
    }

    /**
     * Needs at least 13 values: indices 0–5 are grams of gold, silver, copper, cadmium, nickel and
     * zinc in that order, 6–11 the matching shares, 12 the total mass. A shorter list throws
     * IndexOutOfBoundsException before the view changes.
     */
    fun showMediumSolderResult(result: List<Double>) {
        val g = getString(R.string.g)
        val gold = getString(R.string.au)
        val silver = getString(R.string.ag)
        val copper = getString(R.string.cu)
        val zinc = getString(R.string.zn)
        val cadmium = getString(R.string.cd)
        val nickel = getString(R.string.ni)

        val s1 = result[6]
        val s2 = result[7]
        val s3 = result[8]
        val s4 = result[9]
        val s5 = result[10]
        val s6 = result[11]
        val sumText = getString(R.string.sum_brackets)

        // The sentence naming gold is appended after the amounts, so it ends the text.
        val mode = getString(R.string.solder_for) + " " + getString(R.string.gold) + " " + getString(R.string.solder_with)
        val sb = StringBuilder().apply {
            append(getString(R.string.amount))
            append(":\n")
            append(getString(R.string.gold))
            appendParts(" (", gold, "): ")
            appendAmount(result[0], ' ', g, " (")
            // The share follows its grams in brackets, labelled with the sum text rather than the
            // gram unit.
            appendAmount(result[6], ' ', sumText, ")\n")
            append(getString(R.string.silver))
            appendParts(" (", silver, "): ")
            appendAmount(result[1], ' ', g, " (")
            appendAmount(result[7], ' ', sumText, ")\n")
            append(getString(R.string.copper))
            appendParts(" (", copper, "): ")
            appendAmount(result[2], ' ', g, " (")
            appendAmount(result[8], ' ', sumText, ")\n")
            append(getString(R.string.cadmium))
            appendParts(" (", cadmium, "): ")
            appendAmount(result[3], ' ', g, " (")
            appendAmount(result[9], ' ', sumText, ")\n")
            append(getString(R.string.nickel))
            appendParts(" (", nickel, "): ")
            appendAmount(result[4], ' ', g, " (")
            appendAmount(result[10], ' ', sumText, ")\n")
            append(getString(R.string.zinc))
            appendParts(" (", zinc, "): ")
            appendAmount(result[5], ' ', g, " (")
            appendAmount(result[11], ' ', sumText, ")")
            append("\n\n")
            append(getString(R.string.total))
            append(": ")
            append(result[12])
            append("  ")
            append(g)
            append(" (")
            // The bracketed total adds shares 6–11 instead of reading a stored value; with shares
            // 75.0, 10.5, 4.5, 10.0, 0.0, 0.0 it prints 100.0. Values are printed unrounded
            // through Double.toString.
            appendSum(s1 + s2 + s3 + s4 + s5 + s6, ' ', sumText)
            append(")\n\n")
        }

        sb.append(mode)

        // The whole text replaces what the result view held before.
        binding.resultView.text = sb.toString()
    }

    /**
     * Needs at least 5 values: 0 is silver grams, 1 alloy grams, 2 and 3 their shares, 4 the total
     * mass.
     */
    fun showShortSolderResult(result: List<Double>) {
        val g = getString(R.string.g)
        val silver = getString(R.string.ag)

        val s1 = result[2]
        val s2 = result[3]
        val sumText = getString(R.string.sum_brackets)

        val mode = getString(R.string.solder_for) + " " + getString(R.string.silver) + " " + getString(R.string.solder_with)

        val sb = StringBuilder().apply {
            append(getString(R.string.amount))
            append(":\n")
            append(getString(R.string.silver))
            appendParts(" (", silver, ") ")
            appendAmount(result[0], ' ', g, " (")
            appendAmount(result[2], ' ', sumText, ")\n")
            // The alloy line carries only its label and a space, with no element symbol in
            // brackets.
            append(getString(R.string.alloy))
            append(' ')
            appendAmount(result[1], ' ', g, " (")
            appendAmount(result[3], ' ', sumText, ")\n\n")
            append(getString(R.string.total))
            append(": ")
            append(result[4])
            append("  ")
            append(g)
            append(" (")
            // Only the two shares are summed, e.g. 75.0 and 25.0 give 100.0.
            appendSum(s1 + s2, ' ', sumText)
            append(")\n\n")
        }
        sb.append(mode)

        binding.resultView.text = sb.toString()
    }

    /**
     * Needs at least 15 values: 0–6 are grams of silver, copper, zinc, palladium, tin, cadmium and
     * platinum, 7–13 the matching shares, 14 the total mass.
     */
    fun showFullSolderResult(result: List<Double>) {
        val g = getString(R.string.g)
        val silver = getString(R.string.ag)
        val copper = getString(R.string.cu)
        val zinc = getString(R.string.zn)
        val palladium = getString(R.string.pd)
        val tin = getString(R.string.sn)
        val cadmium = getString(R.string.cd)
        val platinum = getString(R.string.pt)

        val s1 = result[7]
        val s2 = result[8]
        val s3 = result[9]
        val s4 = result[10]
        val s5 = result[11]
        val s6 = result[12]
        val s7 = result[13]
        val sumText = getString(R.string.sum_brackets)

        // Uses the same silver sentence as showShortSolderResult, so the two outputs differ only
        // in the component lines.
        val mode = getString(R.string.solder_for) + " " + getString(R.string.silver) + " " + getString(R.string.solder_with)
        val sb = StringBuilder().apply {

            append(getString(R.string.amount))
            append(":\n")
            append(getString(R.string.silver))
            appendParts(" (", silver, ") ")
            appendAmount(result[0], ' ', g, " (")
            appendAmount(result[7], ' ', sumText, ")\n")
            append(getString(R.string.copper))
            appendParts(" (", copper, ") ")
            appendAmount(result[1], ' ', g, " (")
            appendAmount(result[8], ' ', sumText, ")\n")
            append(getString(R.string.zinc))
            appendParts(" (", zinc, ") ")
            appendAmount(result[2], ' ', g, " (")
            appendAmount(result[9], ' ', sumText, ")\n")
            append(getString(R.string.palladium))
            appendParts(" (", palladium, ") ")
            appendAmount(result[3], ' ', g, " (")
            appendAmount(result[10], ' ', sumText, ")\n")
            append(getString(R.string.tin))
            appendParts(" (", tin, ") ")
            appendAmount(result[4], ' ', g, " (")
            appendAmount(result[11], ' ', sumText, ")\n")
            append(getString(R.string.cadmium))
            appendParts(" (", cadmium, ") ")
            appendAmount(result[5], ' ', g, " (")
            appendAmount(result[12], ' ', sumText, ")\n")
            append(getString(R.string.platinum))
            appendParts(" (", platinum, ") ")
            appendAmount(result[6], ' ', g, " (")
            appendAmount(result[13], ' ', sumText, ")\n\n")

            append(getString(R.string.total))
            append(": ")
            append(result[14])
            append("  ")
            append(g)
            append(" (")
            // Adds all seven shares from indices 7–13 for the bracket after the total.
            appendSum(s1 + s2 + s3 + s4 + s5 + s6 + s7, ' ', sumText)
            append(")\n\n")
        }

        sb.append(mode)

        binding.resultView.text = sb.toString()
    }


    /**
     * Runs before onCreate, so every getString call in this activity reads resources through the
     * wrapped context, whose language is the default locale's lowercase language code, such as
     * "ru".
     */
    override fun attachBaseContext(newBase: Context) {
        val lang: String = Locale.getDefault().language
        val context = LocaleContext.wrap(ContextWrapper(newBase), lang)
        super.attachBaseContext(context)
    }

    /**
     * The check is repeated at load time, so a load that finishes after it turns false is not
     * shown.
     */
    override fun onAdLoaded() {
        if (com.bumptech.glide.c_2.p(this)) {
            adHelper?.showAd(this)
        }
    }

    /**
     * Destroys the banner view and clears the interstitial; each call is skipped when its holder
     * is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerHelper?.bannerAdView?.destroy()
        adHelper?.clearAd()
    }

    companion object {
        /**
         * Initial value of selectedMode.
         */
        const val DEFAULT_INDEX = 0
    }
}

/**
 * Appends the three strings in order; with " (", "Ag", "): " it adds " (Ag): ".
 */
private fun StringBuilder.appendParts(first: String, second: String, third: String) {
    append(first)
    append(second)
    append(third)
}

/**
 * Writes the value with StringBuilder.append(Double), so whole numbers keep a trailing ".0"; 12.0,
 * ' ', "g", " (" gives "12.0 g (".
 */
private fun StringBuilder.appendAmount(value: Double, separator: Char, unit: String, suffix: String) {
    append(value)
    append(separator)
    append(unit)
    append(suffix)
}

/**
 * Like appendAmount but with no suffix, because the caller closes the bracket itself.
 */
private fun StringBuilder.appendSum(value: Double, separator: Char, unit: String) {
    append(value)
    append(separator)
    append(unit)
}
