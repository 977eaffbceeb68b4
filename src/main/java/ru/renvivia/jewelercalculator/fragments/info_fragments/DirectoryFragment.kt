/*
 * Shows the directory screen, with a rates card at the top, a list of reference entries below it
 * and a back button in the toolbar. onCreateView looks up every required view and throws if one is
 * missing. It packs the views into a ReportBuilder card and an AlgorithmFamily binding whose
 * first, second and third slots hold the card, the toolbar and the RecyclerView. onViewCreated
 * reads those slots to set the title, fill the list and attach click listeners, and it may call
 * startLoading, which fills the card from a DirectoryDetailsLoader inside a coroutine. The binding
 * and the coroutines of MainScope are shared across these calls and are torn down in onDestroyView
 * and onDestroy.
 */
package ru.renvivia.jewelercalculator.fragments.info_fragments

import app.diary.listeners.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.AlgorithmFamily
import app.ui.binding.ReportBuilder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import layouts.ToolbarBinding
import views.ViewFinder
import app.data.model.DiaryEntry
import settings.AppSettings
import app.ui.DirectoryDetailsLoader
import app.ui.NavigationClickListener
import ru.renvivia.jewelercalculator.R

class DirectoryFragment : Fragment(), CoroutineScope {
    /**
     * Main-thread scope that backs coroutineContext, so every launch in this fragment runs on it;
     * its children are cancelled when the view is destroyed, and the scope itself is cancelled in
     * onDestroy.
     */
    val scope = MainScope()
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; the !! reads in
     * onViewCreated and startLoading depend on being called only while the view exists.
     */
    var binding: AlgorithmFamily? = null

    /**
     * Icons for the list rows, matched to R.array.directory_items by position: entry i gets
     * iconResIds[i]. The string array may therefore hold at most these 13 entries, and reordering
     * one array means reordering the other.
     */
    val iconResIds = arrayOf(
        R.mipmap.ic_dir_table,
        R.mipmap.ic_dir_gold,
        R.mipmap.ic_dir_silver,
        R.mipmap.ic_dir_temperature,
        R.mipmap.ic_dir_density,
        R.mipmap.ic_dir_probe,
        R.mipmap.ic_dir_stones,
        R.mipmap.ic_dir_cut,
        R.mipmap.ic_dir_gold_density,
        R.mipmap.ic_dir_gold_use,
        R.mipmap.ic_dir_volume,
        R.mipmap.ic_dir_stones,
        R.mipmap.ic_dir_stone_density
    )

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_directory, container, false)
        // Привязка разметки вручную: отсутствующий вид приводит к NullPointerException
        val cardView = ViewFinder.findChildViewById(view, R.id.ratesCard)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ratesCard))
        val cardLayout = ViewFinder.findChildViewById(cardView, R.id.ratesLayout) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ratesLayout))
        val progressBar = ViewFinder.findChildViewById(cardView, R.id.ratesProgressBar) as ContentLoadingProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ratesProgressBar))
        val labelTextFirst = ViewFinder.findChildViewById(cardView, R.id.rateLabel1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateLabel1))
        val labelTextSecond = ViewFinder.findChildViewById(cardView, R.id.rateLabel2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateLabel2))
        val labelTextThird = ViewFinder.findChildViewById(cardView, R.id.rateLabel3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateLabel3))
        val labelTextFourth = ViewFinder.findChildViewById(cardView, R.id.rateLabel4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateLabel4))
        val valueTextFirst = ViewFinder.findChildViewById(cardView, R.id.rateValue1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateValue1))
        val valueTextSecond = ViewFinder.findChildViewById(cardView, R.id.rateValue2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateValue2))
        val valueTextThird = ViewFinder.findChildViewById(cardView, R.id.rateValue3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateValue3))
        val valueTextFourth = ViewFinder.findChildViewById(cardView, R.id.rateValue4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.rateValue4))
        val captionText = ViewFinder.findChildViewById(cardView, R.id.ratesCaption) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ratesCaption))
        val eventsText = ViewFinder.findChildViewById(cardView, R.id.ratesStatus) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(R.id.ratesStatus))

        // The card gathers the card layout, the progress bar, four label/value pairs, the caption
        // and the status text, so startLoading can reach the progress bar and status text through
        // binding.first, and onViewCreated can reach the card layout.
        val card = ReportBuilder(0)
        card.sdkVersion = cardLayout
        card.gmpAppId = progressBar
        card.labelTextFirst = labelTextFirst
        card.labelTextSecond = labelTextSecond
        card.labelTextThird = labelTextThird
        card.labelTextFourth = labelTextFourth
        card.valueTextFirst = valueTextFirst
        card.valueTextSecond = valueTextSecond
        card.valueTextThird = valueTextThird
        card.valueTextFourth = valueTextFourth
        card.captionText = captionText
        card.events = eventsText

        val toolbarView = ViewFinder.findChildViewById(view, R.id.directoryToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.directoryToolbar))
        val toolbar = ToolbarBinding.bind(toolbarView)
        val recyclerView = ViewFinder.findChildViewById(view, R.id.directoryList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.directoryList))

        // The cast assumes fragment_directory has a LinearLayout root; any other root type throws
        // ClassCastException here.
        val root = view as LinearLayout
        // Slot order matters: onViewCreated and startLoading read first as the ReportBuilder,
        // second as the ToolbarBinding and third as the RecyclerView.
        binding = AlgorithmFamily(root, card, toolbar, recyclerView, 4)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((binding!!.second as ToolbarBinding).titleView as TextView).setText(getString(R.string.directory_title))

        // Runs before the list is built; startLoading needs only the card, which onCreateView has
        // already bound.
        if (AppSettings.loadingEnabled) startLoading()

        val binding = binding!!

        // Builds one DiaryEntry per string and takes the icon at the same index, so a 14th string
        // would throw ArrayIndexOutOfBoundsException.
        val items = ArrayList(
            resources.getStringArray(R.array.directory_items).mapIndexed { i, text ->
                DiaryEntry().apply {
                    this.iconResId = iconResIds[i]
                    this.title = text
                }
            }
        )

        val adapter = MultiTypeAdapter(items, this)
        val recyclerView = binding.third as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter

        ((binding.second as ToolbarBinding).backButton as AppCompatImageButton).setOnClickListener(
            NavigationClickListener(this, 0)
        )

        ((binding.first as ReportBuilder).sdkVersion as LinearLayout).setOnClickListener(
            NavigationClickListener(this, 1)
        )
    }


    /**
     * Shows the progress bar and the loading status, picks the source string and four metal
     * strings for AppSettings.variant, then starts the loader on the main scope. It must run while
     * the view exists and the fragment is attached, because it reads binding!! and
     * requireContext().
     */
    fun startLoading() {

        ((binding!!.first as ReportBuilder).gmpAppId as ContentLoadingProgressBar).visibility = View.VISIBLE
        ((binding!!.first as ReportBuilder).events as TextView).text = getString(R.string.rates_loading)

        // Today's date in the device's default locale, formatted as a two-digit day, a two-digit
        // month and a four-digit year separated by slashes.
        val fmt = SimpleDateFormat("dd/MM/yyyy")
        val dateStr = fmt.format(Date())

        val ctx = requireContext()

        // Variants 1 and 2 share one source string, and any variant outside 0 to 3 uses
        // rates_source_other. For example, variant 2 gives rates_source_1 here and the _v2 metal
        // strings below.
        val alloyStr = when (AppSettings.variant) {
            0 -> ctx.getString(R.string.rates_source_0)
            1, 2 -> ctx.getString(R.string.rates_source_1)
            3 -> ctx.getString(R.string.rates_source_3)
            else -> ctx.getString(R.string.rates_source_other)
        }

        // Each list holds four strings in metal order 1 to 4. Variants outside 0 to 3 fall back to
        // the variant 0 strings, whereas the source string above has a separate fallback string of
        // its own.
        val materialsStr = when (AppSettings.variant) {

            0 -> arrayListOf(
                ctx.getString(R.string.rates_metal1_v0),
                ctx.getString(R.string.rates_metal2_v0),
                ctx.getString(R.string.rates_metal3_v0),
                ctx.getString(R.string.rates_metal4_v0)
            )

            1 -> arrayListOf(
                ctx.getString(R.string.rates_metal1_v1),
                ctx.getString(R.string.rates_metal2_v1),
                ctx.getString(R.string.rates_metal3_v1),
                ctx.getString(R.string.rates_metal4_v1)
            )

            2 -> arrayListOf(
                ctx.getString(R.string.rates_metal1_v2),
                ctx.getString(R.string.rates_metal2_v2),
                ctx.getString(R.string.rates_metal3_v2),
                ctx.getString(R.string.rates_metal4_v2)
            )

            3 -> arrayListOf(
                ctx.getString(R.string.rates_metal1_v3),
                ctx.getString(R.string.rates_metal2_v3),
                ctx.getString(R.string.rates_metal3_v3),
                ctx.getString(R.string.rates_metal4_v3)
            )

            else -> arrayListOf(
                ctx.getString(R.string.rates_metal1_v0),
                ctx.getString(R.string.rates_metal2_v0),
                ctx.getString(R.string.rates_metal3_v0),
                ctx.getString(R.string.rates_metal4_v0)
            )
        }

        // Launched on scope through CoroutineScope, so onDestroyView cancels it; inside the
        // coroutine the loader's startLoading is called before launchEntryAnimations.
        launch {
            val loader = DirectoryDetailsLoader(
                fragment = this@DirectoryFragment,
                alloyStr = alloyStr,
                dateStr = dateStr,
                materialsStr = materialsStr
            )
            loader.startLoading()
            loader.launchEntryAnimations()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels only the children, so the scope stays usable if the fragment gets a new view;
        // the binding is cleared afterwards.
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope itself, so any later launch in startLoading starts nothing.
        scope.cancel()
        binding = null
    }
}
