/*
 * Opens the page passed in the security_link argument in a WebView, with a loading indicator over
 * it. onCreate reads the argument before any view exists, and onCreateView packs the progress bar
 * and the WebView into a DiaryDatabase holder. onViewCreated shows the indicator, loads the page
 * and starts observing SecurityViewModel state through a NavigationObserver.
 */
package ru.renvivia.jewelercalculator.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bindings.DiaryDatabase
import payments.handlers.NavigationObserver
import model.SecurityViewModel
import ru.renvivia.jewelercalculator.R
import views.ViewFinder
import app.ui.FragmentWebViewClient

class SecurityFragment : Fragment() {
    private var binding: DiaryDatabase? = null
    /**
     * Set in onCreate, which runs before onCreateView, so onViewCreated sees it; it stays null
     * when there are no arguments or the key is absent.
     */
    private var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_security_web_viewer, container, false)
        var viewId = R.id.loadingProgressBar
        val view2 = ViewFinder.findChildViewById(root, R.id.loadingProgressBar) as ContentLoadingProgressBar?
        if (view2 != null) {
            viewId = R.id.securityWebView
            val webView = ViewFinder.findChildViewById(root, R.id.securityWebView) as WebView?
            if (webView != null) {
                val layout = root as ConstraintLayout
                binding = DiaryDatabase(layout, view2, webView, 5)
                return layout
            }
        }
        val resName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to the activity, so this fragment shares the same instance with
        // any other fragment of that activity that requests it.
        val viewModel = ViewModelProvider(requireActivity()).get(SecurityViewModel::class.java)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, NavigationObserver(this, 0))

        (binding!!.firstView as ContentLoadingProgressBar).setVisibility(View.VISIBLE)

        (binding!!.secondView as WebView).settings.setJavaScriptEnabled(true)
        (binding!!.secondView as WebView).settings.setAllowFileAccess(true)

        // The progress bar is already shown. With no security_link argument
        // nothing is loaded and the WebView stays blank.
        if (url != null) {
            (binding!!.secondView as WebView).loadUrl(url!!)
        }

        // The client receives this fragment and index 2, whereas the reference screen passes 1.
        val webViewClient = FragmentWebViewClient(this,2)

        (binding!!.secondView as WebView).webViewClient = webViewClient

        (binding!!.secondView as WebView).setBackgroundColor(0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            url = bundle.getString("security_link")
        }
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
