package bindings

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ContentLoadingProgressBar
import layouts.ToolbarBinding

/** The registration screen's views (layout fragment_registration), filled by RegistrationFragment; not billing.BillingManager. */
class BillingManager {
    var submitButton: Button? = null
    var loginField: EditText? = null
    var passwordField: EditText? = null
    var header: ToolbarBinding? = null
    var progressBar: ContentLoadingProgressBar? = null
    /** Checked: register a new user; unchecked: log in with an existing login. */
    var switchView: SwitchCompat? = null
}
