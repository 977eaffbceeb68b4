/*
 * Turns a payment status code into two effects, in order: first the handler's purchase mark, then
 * a status word passed to c_2.I.
 */
package tasks

import android.app.Activity
import app.integration.TypedCallbackHandler
import com.bumptech.glide.c_2

/** Applies a payment status on the main thread: 0 succeeded, 1 canceled, 2 pending, 3 none ("-1"). */
class StatusTask(
    private val activity: Activity,
    private val handler: TypedCallbackHandler,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Only kind 0 marks the purchase; kinds 1, 2, 3 and any other value mark it not
            // purchased.
            0 -> handler.markPurchased()
            else -> handler.markNotPurchased()
        }
        when (kind) {
            0 -> c_2.I(activity, "succeeded")
            1 -> c_2.I(activity, "canceled")
            2 -> c_2.I(activity, "pending")
            // Kinds outside 0..3 pass nothing to c_2.I.
            3 -> c_2.I(activity, "-1")
        }
    }
}
