// Stand-in for the sign-in SDK's password entry screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.password.enter

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class PasswordEnterFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: PasswordEnterFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: PasswordEnterFragment, view: View?) {}
    }
}
