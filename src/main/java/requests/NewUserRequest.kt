package requests

import ru.renvivia.jewelercalculator.fragments.settings_fragments.RegistrationFragment

/** Registration of a new account; TypedCallbackHandler hands the server's answer to [fragment]. */
class NewUserRequest(@JvmField var fragment: RegistrationFragment?)
