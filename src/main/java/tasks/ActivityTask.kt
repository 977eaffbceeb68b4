package tasks

import android.app.Activity
import android.widget.Toast
import ru.renvivia.jewelercalculator.R

/**
 * Tells the user why a server answer could not be used: 0 the status check failed, 1 no
 * connection, 2 an empty answer, 3 the server is unavailable (503).
 */
class ActivityTask(private val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        val message = when (kind) {
            0 -> R.string.error_status_check
            1 -> R.string.error_connection
            2 -> R.string.error_empty_answer
            else -> R.string.error_server_unavailable
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
