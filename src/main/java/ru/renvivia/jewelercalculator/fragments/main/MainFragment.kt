/*
 * Builds the main menu screen: a grid of buttons whose titles come from the main_buttons string
 * array and whose icons come from buttonIconResIds at the same index, plus a text line showing
 * whether the paid or free version is active. onCreateView inflates the layout and packs the grid
 * and the text view into a DiaryDatabase holder, which onViewCreated then reads and onDestroyView
 * clears. The version line stays current through AppSettings.purchaseListener, which is set while
 * the view exists and cleared along with it.
 */
package ru.renvivia.jewelercalculator.fragments.main

import app.diary.listeners.MultiTypeAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.DiaryDatabase
import app.data.model.DiaryEntry
import ru.renvivia.jewelercalculator.R
import settings.AppSettings
import views.ViewFinder

class MainFragment : Fragment() {
    /**
     * Created in onViewCreated, and because it is lateinit, reading it before then throws.
     */
    private lateinit var mAdapterButtonsMain: MultiTypeAdapter
    private var binding: DiaryDatabase? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_main, container, false)
        // viewId tracks the lookup about to run, so a missing view is named in the exception; for
        // example, if the grid is found but the version text is not, the message names
        // versionTextView.
        var viewId = R.id.recyclerView
        val recyclerView = ViewFinder.findChildViewById(root, R.id.recyclerView) as RecyclerView?
        if (recyclerView != null) {
            viewId = R.id.versionTextView
            val textView = ViewFinder.findChildViewById(root, R.id.versionTextView) as TextView?
            if (textView != null) {
                val layout = root as LinearLayout
                binding = DiaryDatabase(layout, recyclerView, textView, 4)
                return layout
            }
        }
        val resName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orientation = resources.configuration.orientation
        // Landscape gets 5 columns, while portrait and any other orientation get 3.
        val spanCount = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> 5
            Configuration.ORIENTATION_PORTRAIT -> 3
            else -> 3
        }
        mAdapterButtonsMain = MultiTypeAdapter(this)
        val manager = GridLayoutManager(context, spanCount)
        (binding!!.firstView as RecyclerView).layoutManager = manager
        (binding!!.firstView as RecyclerView).setHasFixedSize(true)
        (binding!!.firstView as RecyclerView).adapter = mAdapterButtonsMain
        val buttonNames = requireContext().resources.getStringArray(R.array.main_buttons)
        val buttonsList = mutableListOf<DiaryEntry>()
        buttonNames.forEachIndexed { index, name ->
            val item = DiaryEntry().apply {
                title = name
                // Each name takes the icon at its own index, so main_buttons may hold at most as
                // many entries as buttonIconResIds (16); a 17th name would throw
                // ArrayIndexOutOfBoundsException.
                iconResId = buttonIconResIds[index]
            }
            buttonsList.add(item)
        }
        mAdapterButtonsMain.items = buttonsList
        mAdapterButtonsMain.notifyDataSetChanged()
        val statusResId = if (AppSettings.isPurchased) {
            R.string.base_version
        } else {
            R.string.free_version
        }
        val statusText = getString(statusResId)
        (binding!!.secondView as TextView).text = statusText
        // The listener receives the new purchased flag and uses safe calls, so if it fires after
        // binding has been cleared it does nothing.
        AppSettings.purchaseListener = { (binding?.secondView as TextView?)?.setText(if (it) R.string.base_version else R.string.free_version) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the global listener here stops AppSettings from keeping a reference to this
        // fragment after its view is gone.
        AppSettings.purchaseListener = null
    }

    // Icon resources of the main buttons, in the order of the button names array
    private val buttonIconResIds = arrayOf(
        R.mipmap.ic_menu_rings,
        R.mipmap.ic_menu_ligatura,
        R.mipmap.ic_menu_alloy,
        R.mipmap.ic_menu_pripoy,
        R.mipmap.ic_menu_mixing,
        R.mipmap.ic_menu_cepi,
        R.mipmap.ic_menu_formmassa,
        R.mipmap.ic_menu_vosk,
        R.mipmap.ic_menu_plotnost,
        R.mipmap.ic_menu_weightvolume,
        R.mipmap.ic_menu_zamok,
        R.mipmap.ic_menu_concevic,
        R.mipmap.ic_menu_trubka,
        R.mipmap.ic_menu_sfera,
        R.mipmap.ic_menu_parameters,
        R.mipmap.ic_menu_congo
    )
}
