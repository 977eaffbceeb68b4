/*
 * Wraps Android's Toast so Java and Kotlin callers show a short message with one static call.
 */
package utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** Shows a short toast. */
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
