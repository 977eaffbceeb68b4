package requests

import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/** Sign-in of an existing account on this device; TypedCallbackHandler (kind 6) hands the server's answer to [fragment]. */
class ChangeDeviceRequest(@JvmField var fragment: RegistrationFragment?)

/** The app's sign-in server (this machine by default); requests go to serverUrl + "change_device" or "new_user". Tests may point it elsewhere. */
var serverUrl = "http://127.0.0.1:8080/"
