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

/**
 * The fragment is its own CoroutineScope, backed by MainScope, so launch in startLoading runs on
 * the main thread.
 */
class DirectoryFragment : Fragment(), CoroutineScope {
    val scope = MainScope()
    var binding: AlgorithmFamily? = null

    /**
     * Icons are matched by position: entry i of the string array read in onViewCreated gets
     * iconResIds[i]. This array must keep that order and have at least as many entries.
     */
    val iconResIds = arrayOf(
        2131755041,
        2131755033,
        2131755032,
        2131755042,
        2131755038,
        2131755040,
        2131755034,
        2131755035,
        2131755039,
        2131755037,
        2131755043,
        2131755034,
        2131755075
    )

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        val view = inflater.inflate(2131558534, container, false)
        // Привязка разметки вручную: отсутствующий вид приводит к NullPointerException
        val cardView = ViewFinder.findChildViewById(view, 2131362408)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362408))
        // The card's children are looked up under cardView, not the root, so these IDs must sit
        // inside that subtree.
        val cardLayout = ViewFinder.findChildViewById(cardView, 2131362483) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131362483))
        val progressBar = ViewFinder.findChildViewById(cardView, 2131362760) as ContentLoadingProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131362760))
        val labelTextFirst = ViewFinder.findChildViewById(cardView, 2131363021) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363021))
        val labelTextSecond = ViewFinder.findChildViewById(cardView, 2131363022) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363022))
        val labelTextThird = ViewFinder.findChildViewById(cardView, 2131363023) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363023))
        val labelTextFourth = ViewFinder.findChildViewById(cardView, 2131363024) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363024))
        val valueTextFirst = ViewFinder.findChildViewById(cardView, 2131363089) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363089))
        val valueTextSecond = ViewFinder.findChildViewById(cardView, 2131363090) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363090))
        val valueTextThird = ViewFinder.findChildViewById(cardView, 2131363091) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363091))
        val valueTextFourth = ViewFinder.findChildViewById(cardView, 2131363092) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363092))
        val captionText = ViewFinder.findChildViewById(cardView, 2131363116) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363116))
        val eventsText = ViewFinder.findChildViewById(cardView, 2131363118) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + cardView.resources.getResourceName(2131363118))

        // onViewCreated and startLoading read sdkVersion, gmpAppId and events back with casts, so
        // each must keep the view type stored here.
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

        val toolbarView = ViewFinder.findChildViewById(view, 2131362418)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362418))
        // ToolbarBinding.bind resolves the toolbar's own children. onViewCreated casts its
        // titleView and backButton.
        val toolbar = ToolbarBinding.bind(toolbarView)
        val recyclerView = ViewFinder.findChildViewById(view, 2131362829) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362829))

        // Throws ClassCastException if the layout root is not a LinearLayout.
        val root = view as LinearLayout
        // Argument order fixes the slots: first is the card, second the toolbar, third the
        // RecyclerView. The casts in onViewCreated and startLoading rely on it.
        binding = AlgorithmFamily(root, card, toolbar, recyclerView, 4)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((binding!!.second as ToolbarBinding).titleView as TextView).setText(getString(2132017671))

        // Runs after onCreateView has set binding, which startLoading dereferences. When loading
        // is off, the progress bar and events text keep their layout state.
        if (AppSettings.loadingEnabled) startLoading()

        val binding = binding!!

        // One DiaryEntry per string, with its icon picked by the same index.
        val items = ArrayList(
            resources.getStringArray(2130903063).mapIndexed { i, text ->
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
     * Shows the progress bar and status text before the coroutine starts, so both are visible
     * while the loader runs. Needs a non-null binding and an attached context.
     */
    fun startLoading() {

        ((binding!!.first as ReportBuilder).gmpAppId as ContentLoadingProgressBar).visibility = View.VISIBLE
        ((binding!!.first as ReportBuilder).events as TextView).text = getString(2132017597)

        val fmt = SimpleDateFormat("dd/MM/yyyy")
        val dateStr = fmt.format(Date())

        val ctx = requireContext()

        // Variants 1 and 2 share one alloy string, and any value outside 0..3 gets its own
        // fallback string.
        val alloyStr = when (AppSettings.variant) {
            0 -> ctx.getString(2132017562)
            1, 2 -> ctx.getString(2132017907)
            3 -> ctx.getString(2132017561)
            else -> ctx.getString(2132017866)
        }

        // Each variant gives four strings in the same order. Any value outside 0..3 reuses the
        // list for variant 0.
        val materialsStr = when (AppSettings.variant) {

            0 -> arrayListOf(
                ctx.getString(2132017626),
                ctx.getString(2132017947),
                ctx.getString(2132017900),
                ctx.getString(2132017885)
            )

            1 -> arrayListOf(
                ctx.getString(2132017627),
                ctx.getString(2132017948),
                ctx.getString(2132017901),
                ctx.getString(2132017886)
            )

            2 -> arrayListOf(
                ctx.getString(2132017624),
                ctx.getString(2132017945),
                ctx.getString(2132017898),
                ctx.getString(2132017883)
            )

            3 -> arrayListOf(
                ctx.getString(2132017625),
                ctx.getString(2132017946),
                ctx.getString(2132017899),
                ctx.getString(2132017884)
            )

            else -> arrayListOf(
                ctx.getString(2132017626),
                ctx.getString(2132017947),
                ctx.getString(2132017900),
                ctx.getString(2132017885)
            )
        }

        // launchEntryAnimations is called only after loader.startLoading returns, in the same
        // coroutine.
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
        scope.coroutineContext.cancelChildren()
        binding = null
    }

    /**
     * After this, onViewCreated and startLoading must not run, as both use binding!!.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        binding = null
    }
}
