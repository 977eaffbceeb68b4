/*
 * Shows a help page from the app's assets in a WebView under a toolbar titled with the base
 * version name. onCreateView finds the toolbar and the WebView and packs them into a
 * ToolbarBinding holder. onViewCreated configures the WebView, loads reference_pay.html and hands
 * page events to a FragmentWebViewClient, while the back button goes to a ClickDispatcher.
 */
package ru.renvivia.jewelercalculator.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import app.dialogs.ClickDispatcher
import layouts.ToolbarBinding
import ru.renvivia.jewelercalculator.R
import views.ViewFinder
import app.ui.FragmentWebViewClient

class ReferenceFragment : Fragment() {
    private var binding: ToolbarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_web_viewer, container, false)
        // viewId starts at the toolbar and switches to webView only after the toolbar is found, so
        // the exception names whichever view was missing.
        var viewId = R.id.referenceToolbar
        val view2 = ViewFinder.findChildViewById(root, R.id.referenceToolbar)
        if (view2 != null) {
            val toolbarBinding = ToolbarBinding.bind(view2)
            val webView = ViewFinder.findChildViewById(root, R.id.webView) as WebView?
            if (webView != null) {
                val layout = root as LinearLayout
                binding = ToolbarBinding(
                    layout,
                    toolbarBinding,
                    webView,
                    4
                )
                return layout
            }
            viewId = R.id.webView
        }
        val resName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarBinding = binding!!.firstView as ToolbarBinding

        val titleTextView = toolbarBinding.titleView as TextView

        titleTextView.setText(resources.getString(R.string.base_version))

        val backButton = toolbarBinding.backButton as AppCompatImageButton

        backButton.setOnClickListener(ClickDispatcher(7, this))

        val webView = binding!!.secondView as WebView

        val webSettings = webView.settings
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true);
        // A colour of 0 is fully transparent, so the layout behind shows through until the page
        // draws.
        webView.setBackgroundColor(0)
        webView.loadUrl("file:///android_asset/reference_pay.html")
        webView.webViewClient = FragmentWebViewClient(this,1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
