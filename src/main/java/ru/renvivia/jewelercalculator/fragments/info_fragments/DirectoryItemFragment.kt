/*
 * Shows one directory entry in a WebView, chosen by the "directory_item" argument that onCreate
 * reads. onViewCreated sets the toolbar title, initializes MobileAds and may create an
 * InterstitialAdManager with this fragment as its listener. It then loads
 * ConversionTables.tableImageUrl for entry 0 or a localized HTML asset for any other entry.
 * onAdLoaded shows the interstitial, and onDestroyView clears it.
 */
package ru.renvivia.jewelercalculator.fragments.info_fragments

import ads.AdLoadListener
import tables.ConversionTables
import ads.InterstitialAdManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import bindings.AlgorithmFamily
import com.bumptech.glide.c_2
import com.monetization.ads.exo.drm.EmptyCallback
import com.yandex.mobile.ads.common.MobileAds
import app.dialogs.ClickDispatcher
import layouts.ToolbarBinding
import views.ViewFinder
import settings.AppSettings
import app.ui.FragmentWebViewClient
import ru.renvivia.jewelercalculator.R

class DirectoryItemFragment : Fragment(), AdLoadListener {
    var binding: AlgorithmFamily? = null
    /**
     * Position in R.array.directory_items: 0 selects the table URL, and 1 to 12 select
     * htmlFiles[itemIndex - 1]. It stays 0 when no arguments are set.
     */
    var itemIndex = 0

    var adManager: InterstitialAdManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_directory_item, container, false)
        // Привязка разметки вручную: отсутствующий вид приводит к NullPointerException
        val toolbarView = ViewFinder.findChildViewById(view, R.id.directoryItemToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.directoryItemToolbar))
        val toolbar = ToolbarBinding.bind(toolbarView)
        val progressBar = ViewFinder.findChildViewById(view, R.id.directoryItemProgressBar) as ContentLoadingProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.directoryItemProgressBar))
        val webView = ViewFinder.findChildViewById(view, R.id.directoryWebView) as WebView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.directoryWebView))

        val root = view as ConstraintLayout
        // Slots as read in onViewCreated: first is the ToolbarBinding and third is the WebView.
        binding = AlgorithmFamily(root, toolbar, progressBar, webView, 5)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MobileAds.initialize(requireContext(), EmptyCallback(23))

        // The manager is created only when c_2.p returns true; onAdLoaded and onDestroyView use ?.
        // so they skip a null manager.
        if (c_2.p(requireContext())) {
            adManager = InterstitialAdManager(requireContext())
            adManager!!.listener = this
        }


        val itemStrings = resources.getStringArray(R.array.directory_items)

        val binding = binding!!
        val toolbar     = binding.first as ToolbarBinding
        val webView     = binding.third as WebView
        val title = itemStrings[itemIndex]

        (toolbar.titleView as TextView).setText(title)
        (toolbar.backButton as AppCompatImageButton).setOnClickListener(
            ClickDispatcher(5, this)
        )

        with(webView.settings) {
            allowFileAccess           = true
            builtInZoomControls       = true
            loadWithOverviewMode      = true
            javaScriptEnabled         = true
            setSupportZoom(true)
        }
        webView.setBackgroundColor(Color.TRANSPARENT)

        webView.webViewClient = FragmentWebViewClient(this, 0)

        val finalUrl = if (itemIndex != 0) {
            // When AppSettings.language is empty, it is filled from the "language" key of the
            // "app_settings" preferences, or set to "ru" if that key is absent, and later views
            // reuse the stored value.
            if (AppSettings.language == "") {

                val sharedPreferences = requireContext()
                    .getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                sharedPreferences.edit()

                AppSettings.language =  if (sharedPreferences.contains("language")) sharedPreferences.getString("language",  "ru").toString() else "ru"
            }
            val lang = AppSettings.language

            // для португальского используются английские файлы
            val suffix = when (lang) {
                "en" -> "en/" + htmlFiles[itemIndex - 1]
                "ru" -> "ru/" + htmlFiles[itemIndex - 1]
                "pt" -> "en/" + htmlFiles[itemIndex - 1]
                "es" -> "es/" + htmlFiles[itemIndex - 1]
                "uk" -> "uk/" + htmlFiles[itemIndex - 1]
                "de" -> "de/" + htmlFiles[itemIndex - 1]
                else -> return
            }
            "file:///android_asset/$suffix"
        } else {
            ConversionTables.tableImageUrl
        }

        webView.loadUrl(finalUrl)
    }

    /**
     * requireContext() is evaluated before isAdded and throws IllegalStateException when the
     * fragment is detached; the catch turns that into a printed stack trace.
     */
    override fun onAdLoaded() {
        try {
            if (c_2.p(requireContext()) && isAdded) {
                adManager?.showAd(requireActivity())
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            itemIndex = it.getInt("directory_item")
        }
    }

    override fun onDestroyView() {
        // Clears any pending ad before the view is released. The manager object is kept, and a new
        // one replaces it on the next onViewCreated when c_2.p returns true.
        adManager?.clearAd()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Indexed by itemIndex - 1, so each listed index is one less than the entry's position in
         * R.array.directory_items.
         */
        val htmlFiles = arrayOf(
            "gold.html",                            // индекс 0
            "silver.html",                          // индекс 1
            "tempplav.html",                        // индекс 2
            "plotn.html",                           // индекс 3
            "probs.html",                           // индекс 4
            "stones.html",                          // индекс 5
            "ogranka.html",                         // индекс 6
            "plotnostGold.html",                    // индекс 7
            "oblastyprimemeniyazolota.html",        // индекс 8
            "volume.html",                          // индекс 9
            "carats.html",                          // индекс 10
            "table_of_stone_density.html"           // индекс 11
        )
    }
}
