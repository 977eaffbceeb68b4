package app.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import model.SecurityViewModel
import ru.renvivia.jewelercalculator.fragments.info_fragments.DirectoryItemFragment

/**
 * The WebView client of the pages a screen shows: 0 a directory article, 1 the payment reference,
 * 2 the 3-D Secure page. When an article has loaded, its progress bar is hidden.
 */
class FragmentWebViewClient(val fragment: Fragment, val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (kind == 0) ((fragment as DirectoryItemFragment).binding?.second as ContentLoadingProgressBar?)?.hide()
        // The 3-D Secure page tells SecurityFragment's observer (NavigationObserver) where it is.
        if (kind == 2) ViewModelProvider(fragment.requireActivity()).get(SecurityViewModel::class.java).state.value = url
    }
}
