package dispatch

import android.app.Activity
import app.pricing.PricingCallbacks
import org.json.JSONObject

/** Kind 10: a server answer (JSON) whose "status" goes on to the screen's payment-status handling. */
class PayloadTask(private val kind: Int, private val activity: Activity, private val payload: String) : Runnable {
    override fun run() {
        if (kind != 10) return
        val status = runCatching { JSONObject(payload).optString("status") }.getOrNull()
        (activity as? PricingCallbacks)?.handleStatus(if (status.isNullOrEmpty()) "onFailure" else status)
    }
}
