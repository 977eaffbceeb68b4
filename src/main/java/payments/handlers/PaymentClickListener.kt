package payments.handlers

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.pricing.ProductCatalog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import ru.renvivia.jewelercalculator.MainActivity
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.payments.PaymentFragment
import java.io.IOException

/** The payments service (the checkout's server): a setting, this machine by default; tests point it at their stand-in. */
var paymentsUrl = "http://localhost:8081/"

/**
 * Sends a request to the payments service. Its answer goes to MainActivity.handleResult (a JSON
 * "status", or "" / "503" / "onFailure"); a "confirmation_url" in it opens SecurityFragment.
 */
fun sendPayment(activity: MainActivity, request: Request) {
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = activity.handleResult("onFailure")

        override fun onResponse(call: Call, response: Response) {
            val answer = response.use { if (it.code == 503) "503" else it.body!!.string() }
            activity.handleResult(answer)
            val link = runCatching { JSONObject(answer).optString("confirmation_url") }.getOrNull()
            if (!link.isNullOrEmpty()) activity.runOnUiThread {
                activity.findNavController(R.id.navHostMain).navigate(R.id.securityFragment, bundleOf("security_link" to link))
            }
        }
    })
}

/**
 * The checkout's taps: 0 the toolbar back button; 1 the checkout button, 2 the first card (bank
 * card) and 3 the second card (SBP) send the chosen option to the payments service.
 */
class PaymentClickListener(val fragment: PaymentFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            fragment.findNavController().popBackStack()
            return
        }
        val option = ProductCatalog.selectedOption
        val body = FormBody.Builder().add("option", option.toString())
            .add("title", ProductCatalog.titles.ifEmpty { ProductCatalog.defaultTitles }[option])
            .add("method", listOf("", "bank_card", "sbp")[kind - 1]).build()
        sendPayment(fragment.requireActivity() as MainActivity, Request.Builder().url(paymentsUrl + "payments").post(body).build())
    }
}
