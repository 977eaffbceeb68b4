package payments.handlers

import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import model.SecurityViewModel
import okhttp3.Request
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.payments.SecurityFragment

/**
 * Kind 0: follows SecurityFragment's page. A finished page hides the progress bar; once the
 * payments service sends the WebView back to its "return" page, the screen closes and the
 * payment's status is asked for.
 */
class NavigationObserver(val fragment: SecurityFragment, val kind: Int) : Observer<String?> {
    override fun onChanged(url: String?) {
        fragment.view?.findViewById<ContentLoadingProgressBar>(R.id.loadingProgressBar)?.hide()
        if (url == null || !url.startsWith(paymentsUrl + "return")) return
        ViewModelProvider(fragment.requireActivity()).get(SecurityViewModel::class.java).state.value = null
        val activity = fragment.requireActivity() as MainActivity
        fragment.findNavController().popBackStack()
        sendPayment(activity, Request.Builder().url(paymentsUrl + "status").build())
    }
}
