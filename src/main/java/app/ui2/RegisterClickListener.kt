package app.ui2

import androidx.navigation.fragment.findNavController
import android.view.View
import app.integration.TypedCallbackHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import requests.ChangeDeviceRequest
import requests.NewUserRequest
import requests.serverUrl
import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/**
 * kind 0: back. kind 1: sends the login and password as JSON to the app's server, "new_user" when
 * the switch is on (register), else "change_device" (log in on this device); the answer goes to
 * TypedCallbackHandler (kind 6 log in, 7 register) and from there to the fragment.
 */
class RegisterClickListener(val fragment: RegistrationFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.findNavController().popBackStack()
            return
        }
        val b = fragment.binding ?: return
        fragment.login = b.loginField!!.text.toString()
        val body = JSONObject().put("login", fragment.login).put("password", b.passwordField!!.text.toString())
            .toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val register = b.switchView!!.isChecked
        val callback = if (register) TypedCallbackHandler(7, NewUserRequest(fragment))
            else TypedCallbackHandler(6, ChangeDeviceRequest(fragment))
        b.progressBar!!.show()
        val request = Request.Builder().url(serverUrl + if (register) "new_user" else "change_device").post(body).build()
        OkHttpClient().newCall(request).enqueue(callback)
    }
}
