/*
 * Drives a single-screen alloy calculator. onCreate inflates the layout, resolves every view into
 * a ConfirmBinding, attaches the gold string-array adapter to the spinner and wires the click and
 * radio listeners. showAlloyResult turns a list of numbers into a title and a composition text,
 * choosing its layout from selectedAlloyIndex, so the list's positions must match that branch.
 * Banner and interstitial holders exist only when c_2.p(this) returns true, the activity registers
 * itself as the interstitial's AdLoadListener, and onDestroy releases both. attachBaseContext runs
 * before onCreate and wraps the context with the device's default language, so later getString
 * calls resolve through that wrapped context.
 */
package ru.renvivia.jewelercalculator.calculations

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.c_2
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds

import java.util.Locale

import ru.renvivia.jewelercalculator.R

import app.ui.binding.ConfirmBinding
import layouts.ToolbarBinding
import display.OrientationUtils
import strings.AppendUtils
import text.DoubleInputReader
import ads.AdLoadListener
import ads.BannerAdHolder
import ads.InterstitialAdManager
import ads.init.ActivityPreloader
import app.listeners.RadioCheckListener
import app.listeners.LigaturaClickListener
import helpers.LigaturaCalculator
import views.ViewFinder
import app.flow2.LocaleContext
import utils.ToastUtils

/**
 * Implementing AdLoadListener lets the InterstitialAdManager created in onCreate call back into
 * onAdLoaded once it has an ad.
 */
class LigaturaActivity : AppCompatActivity() , AdLoadListener {
    val helper = LigaturaCalculator()
    /**
     * Assigned in onCreate before any listener is attached; calling showAlloyResult before
     * onCreate has run would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfirmBinding
    /**
     * Both adapters are built from string-array resources in onCreate, but only this gold one is
     * put on the spinner there.
     */
    lateinit var mAdapterGold: ArrayAdapter<CharSequence>
    lateinit var silverAdapter: ArrayAdapter<CharSequence>
    /**
     * Both controllers stay null unless c_2.p(this) returned true in onCreate, which is why
     * onDestroy and onAdLoaded reach them through null checks.
     */
    var bannerController: BannerAdHolder? = null
    var interstitialController: InterstitialAdManager? = null
    /**
     * Picks the branch in showAlloyResult: values 0 to 18 each have a layout, any other value
     * falls into the error branch.
     */
    var selectedAlloyIndex = DEFAULT_INDEX
    var lastSpinnerIndex = DEFAULT_INDEX

    /**
     * Reads result[0] as the total mass shown in the title and result[1] as the grams of the first
     * component. It then reads result[2] onward in the order the chosen branch prints them, so
     * branches 3, 10, 11, 13 and 16 need five entries, branch 1 needs only three, and every entry
     * read must be a Number.
     */
    fun showAlloyResult(result: ArrayList<Any>) {
        // Every label is looked up on each call, including those the chosen branch never prints,
        // so all of these string resources must exist.
        val elementLabel = this.getString(R.string.appea_element_colon)
        val grammLabel = this.getString(R.string.appea_gramm)
        val body = this.getString(R.string.appea_title_body)
        val ps = this.getString(R.string.appea_ps)
        val fineElementLabel = this.getString(R.string.appea_fine_element)
        val alloyLabel = this.getString(R.string.appea_alloy)
        val copper = this.getString(R.string.appea_copper)
        val zinc = this.getString(R.string.appea_zinc)
        val cobalt = this.getString(R.string.appea_cobalt)
        val nickel = this.getString(R.string.appea_nickel)
        val palladium = this.getString(R.string.appea_palladium)
        val chromium = this.getString(R.string.appea_chromium)
        val steel = this.getString(R.string.appea_steel)
        val platinum = this.getString(R.string.appea_platinum)
        val iridium = this.getString(R.string.appea_iridium)
        val gallium = this.getString(R.string.appea_gallium)
        // Closing line appended to every composition
        val toFinend = this.getString(R.string.appea_in) + " " + this.getString(R.string.appea_fine_element) + "/" +
            this.getString(R.string.appea_alloy) + " " + this.getString(R.string.appea_to_finend)
        // Declared without a value: each numbered branch assigns it and the else branch returns,
        // which is what lets the compiler accept the append after the when.
        val builder: StringBuilder
        // Both values are converted before any branch is chosen, so even an out-of-range index
        // needs at least two Number entries; a shorter list or a non-Number throws before the
        // error message can appear.
        val mass = (result[0] as Number).toDouble()
        val amount1 = (result[1] as Number).toDouble()
        // The percentages in parentheses are fixed text and are not derived from result, so
        // changing the proportions the calculator uses means editing these strings as well.
        when (selectedAlloyIndex) {
            // For example, result [10.0, 7.5, 1.25, 1.25] gives a title with 10.0 grams and three
            // lines: Au 7.5 (75.0%), Ag 1.25 (12.5%) and Cu 1.25 (12.5%), with the numbers
            // formatted by DoubleInputReader.
            0 -> {
                // Each branch builds the same title from the body label, the mass and the gram
                // label, then writes it to titleText before the composition text is filled.
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                // appendSegment receives the first component's percentage text and then the next
                // component's label and symbol, so the following value lands on the new line.
                AppendUtils.appendSegment(builder, " (75.0%)\n", alloyLabel, " (Ag): ")
                // appendPercentEntry gets the raw Number, the separator, the gram label and the
                // suffix that carries the fixed percentage and the line break.
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (12.5%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (12.5%)\n\n")
            }
            // Only two components are printed here, so result[3] is never read and a three-entry
            // list is enough.
            1 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (75.0%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (25.0%)\n\n\n")
            }
            2 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (75.0%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (10%)\n")
                builder.append(palladium)
                builder.append(" (Pd): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (15%)\n\n")
            }
            3 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (75.0%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (15%)\n")
                builder.append(nickel)
                builder.append(" (Ni): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (7.5%)\n")
                builder.append(zinc)
                builder.append(" (Zn): ")
                DoubleInputReader.appendPercentEntry(result[4] as Number, builder, ' ', grammLabel, " (2.5%)\n\n")
            }
            // Unlike the neighbouring branches, the second component here is copper rather than
            // the silver label, and the list again needs only three entries.
            4 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", copper, " (Cu): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (41.5% )\n\n")
            }
            5 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (8%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (33.5%)\n\n")
            }
            6 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (20%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (21.5%)\n\n")
            }
            7 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (30%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (11.5%)\n\n")
            }
            8 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (41.5% )\n\n")
            }
            9 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (25.5%)\n")
                builder.append(palladium)
                builder.append(" (Pd): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (16%)\n\n")
            }
            // Branches 10 and 11 print the same nickel, zinc and copper sequence and differ only
            // in the fixed zinc and copper percentages.
            10 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", nickel, " (Ni): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (12.5%)\n")
                builder.append(zinc)
                builder.append(" (Zn): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (6%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[4] as Number, builder, ' ', grammLabel, " (23%)\n\n")
            }
            11 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", nickel, " (Ni): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (12.5%)\n")
                builder.append(zinc)
                builder.append(" (Zn): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (4%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[4] as Number, builder, ' ', grammLabel, " (25%)\n\n")
            }
            12 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (37.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (16%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (46.5%)\n\n")
            }
            // Three extra components are read here, from indices 2, 3 and 4, after the gold line.
            13 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (37.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (10%)\n")
                builder.append(palladium)
                builder.append(" (Pd): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (3.8%)\n")
                builder.append(copper)
                builder.append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[4] as Number, builder, ' ', grammLabel, " (48.7%)\n\n")

            }
            14 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (58.5%)\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (25%)\n")
                builder.append(palladium)
                builder.append(" (Pd): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (16.5%)\n\n")
            }
            // The final suffix ends with an opening parenthesis, so the ps text is printed in
            // parentheses on its own line before the closing blank lines.
            15 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                AppendUtils.appendSegment(builder, " (75.0%)\n", cobalt, " (Co): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, " (15%)\n")
                builder.append(chromium)
                builder.append(" (Cr): ")
                DoubleInputReader.appendPercentEntry(result[3] as Number, builder, ' ', grammLabel, " (10%)\n(")
                builder.append(ps)
                builder.append(")\n\n")
            }
            // Steel and platinum are appended through StringBuilder.append(Double), which uses the
            // Double's default text (2.0 prints as "2.0"), not the DoubleInputReader path used for
            // the iridium line. No fixed percentages are printed in this branch.
            16 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                builder.append('\n').append(steel).append(" (Stahl): ").append((result[2] as Number).toDouble())
                builder.append(' ').append(grammLabel).append('\n').append(platinum).append(" (Pt): ")
                builder.append((result[3] as Number).toDouble()).append(' ').append(grammLabel).append('\n')
                builder.append(iridium).append(" (Ir): ")
                DoubleInputReader.appendPercentEntry(result[4] as Number, builder, ' ', grammLabel, "\n\n")
            }
            // Only a gallium line follows the gold line here, with no fixed percentage text.
            17 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", fineElementLabel, " (Au): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                builder.append('\n').append(gallium).append(" (Ga): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, "\n\n")
            }
            // This branch opens with the silver label instead of the gold one, so amount1 is
            // printed as the silver grams and copper is the only other component.
            18 -> {
                val title = DoubleInputReader.joinLines(
                    DoubleInputReader.labelWithValue(body, ": ", mass, ' '),
                    grammLabel,
                    "\n\n"
                )
                binding.titleText.text = title
                builder = DoubleInputReader.startComposition(elementLabel, ":\n", alloyLabel, " (Ag): ")
                DoubleInputReader.appendValue(builder, amount1, ' ', grammLabel)
                builder.append('\n').append(copper).append(" (Cu): ")
                DoubleInputReader.appendPercentEntry(result[2] as Number, builder, ' ', grammLabel, "\n\n")
            }
            else -> {
                // The error path sets the error title, clears the composition text, shows a toast
                // and returns, so the closing toFinend line is never appended for it.
                binding.titleText.text = this.getString(R.string.str_error)
                (binding.extraRow as TextView).text = ""
                ToastUtils.show(this, this.getString(R.string.error_index_result))
                return
            }
        }
        // Every successful branch ends with this closing line built at the top of the method.
        builder.append(toFinend)
        // Despite its name, this is a plain String, not a Spannable.
        val spannable = builder.toString()
        (binding.extraRow as TextView).text = spannable
        return
    }
    /**
     * Order matters here: views are resolved and bound before setContentView, adapters and ads
     * come after, and listeners are attached last once binding is complete.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and not attached, so it becomes the activity's root
        // only through setContentView below.
        val rootView = layoutInflater.inflate(R.layout.confirm_settings_layout, null, false)
        // Every required view of the layout must be present, otherwise the screen cannot be built
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Each lookup goes through ViewFinder and casts to a nullable type; a missing view calls
        // missingView, which throws with the resource name of the absent id.
        val bannerView = ViewFinder.findChildViewById(rootView, R.id.bannerViewLigatura) as BannerAdView?
            ?: missingView(R.id.bannerViewLigatura)
        val calculateButton = ViewFinder.findChildViewById(rootView, R.id.btnCalculate) as AppCompatButton?
            ?: missingView(R.id.btnCalculate)
        val clearButton = ViewFinder.findChildViewById(rootView, R.id.btnClear) as AppCompatButton?
            ?: missingView(R.id.btnClear)
        // The layout's root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val layout = rootView as ConstraintLayout
        val editText = ViewFinder.findChildViewById(rootView, R.id.editTextLigatura) as EditText?
            ?: missingView(R.id.editTextLigatura)
        val toolbarView: View = ViewFinder.findChildViewById(rootView, R.id.includeToolbar)
            ?: missingView(R.id.includeToolbar)
        val toolbar = ToolbarBinding.bind(toolbarView)
        // The two radio buttons are only checked for presence; neither is kept or passed into the
        // binding.
        if (ViewFinder.findChildViewById(rootView, R.id.radioButtonGold) as RadioButton? == null) {
            missingView(R.id.radioButtonGold)
        }
        if (ViewFinder.findChildViewById(rootView, R.id.radioButtonSilver) as RadioButton? == null) {
            missingView(R.id.radioButtonSilver)
        }
        val group = ViewFinder.findChildViewById(rootView, R.id.radioGroupLigatura) as RadioGroup?
            ?: missingView(R.id.radioGroupLigatura)
        val spinner = ViewFinder.findChildViewById(rootView, R.id.spinnerLigatura) as Spinner?
            ?: missingView(R.id.spinnerLigatura)
        val resultTextView = ViewFinder.findChildViewById(rootView, R.id.textViewResult) as TextView?
            ?: missingView(R.id.textViewResult)
        val titleTextView = ViewFinder.findChildViewById(rootView, R.id.textViewTitle) as TextView?
            ?: missingView(R.id.textViewTitle)
        // The root layout is passed twice, once as the binding's root and once as the container
        // later handed to BannerAdHolder.
        binding = ConfirmBinding(
            layout, bannerView, calculateButton, clearButton, layout, editText, toolbar,
            group, spinner, resultTextView, titleTextView
        )
        // Because this runs after all the lookups, a missing view throws before any content is
        // shown.
        setContentView(layout)
        mAdapterGold = ArrayAdapter.createFromResource(
            this, R.array.gold_array, R.layout.spinner_item
        )
        mAdapterGold.setDropDownViewResource(R.layout.spinner_dropdown_item)
        silverAdapter = ArrayAdapter.createFromResource(
            this, R.array.silver_array, R.layout.spinner_item
        )
        silverAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        (binding.extraView as Spinner).adapter = mAdapterGold
        // The requested orientation comes from OrientationUtils, given the orientation in effect
        // when the activity is created.
        requestedOrientation = OrientationUtils.screenOrientation(resources.configuration.orientation)
        // The ads SDK is initialised on every onCreate, before the c_2.p check, so it runs even
        // when no ad holders are created.
        MobileAds.initialize(this, ActivityPreloader(1))
        // When c_2.p(this) returns false, no banner or interstitial holder is created and both
        // controller fields stay null.
        if (c_2.p(this)) {
            bannerController = BannerAdHolder(
                this,
                binding.bannerViewLigatura as BannerAdView,
                binding.containerLigatura as ConstraintLayout
            )
            // The banner size is updated immediately after the holder is created, before any ad is
            // shown.
            bannerController!!.updateAdSize()
            interstitialController = InterstitialAdManager(this)
            // Registering this activity as the listener is what routes a loaded interstitial into
            // onAdLoaded.
            interstitialController!!.listener = this
        }
        // The toolbar gets the screen description as its title, and its back button uses listener
        // code 0.
        binding.settingsBinding.run {
            (titleView as TextView).text = this@LigaturaActivity.getString(R.string.ligatura_description)
            (backButton as AppCompatImageButton).setOnClickListener(LigaturaClickListener(this@LigaturaActivity, 0))
        }
        // The radio listener receives the whole binding, so it can reach every bound view when the
        // checked button changes.
        binding.modeGroup.setOnCheckedChangeListener(RadioCheckListener(this, binding, 4))
        // The same listener class serves both buttons and the back button, with a different
        // integer for each source (1 here, 2 for the other button).
        binding.cancelButton.setOnClickListener(LigaturaClickListener(this, 1))
        binding.confirmButton.setOnClickListener(LigaturaClickListener(this, 2))
    }
    /**
     * Both ad holders are released before super.onDestroy; the null-safe calls skip this step when
     * c_2.p returned false and nothing was created.
     */
    public override fun onDestroy() {
        bannerController?.bannerAdView?.destroy()
        interstitialController?.clearAd()
        super.onDestroy()
    }
    /**
     * This runs before onCreate, so every resource lookup in this activity, including the labels
     * in showAlloyResult, goes through the context returned by LocaleContext.wrap for the default
     * language.
     */
    public override fun attachBaseContext(newBase: Context) {
        val locale = Locale.getDefault().language
        super.attachBaseContext(LocaleContext.wrap(ContextWrapper(newBase), locale))
    }
    /**
     * The c_2.p check runs again at callback time, and the null check covers the case where no
     * manager was created.
     */
    override fun onAdLoaded() {
        if (c_2.p(this) && interstitialController != null)
            interstitialController!!.showAd(this)
    }
    companion object {
        /**
         * Index 0 selects the first branch of showAlloyResult, so a fresh activity starts there.
         */
        const val DEFAULT_INDEX = 0
    }
}
