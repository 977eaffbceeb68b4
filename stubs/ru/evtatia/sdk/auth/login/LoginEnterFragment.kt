// Stand-in for the sign-in SDK's login entry screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.login

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class LoginEnterFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: LoginEnterFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: LoginEnterFragment, view: View?) {}
        @JvmStatic fun onThirdViewClick(fragment: LoginEnterFragment, view: View?) {}
    }
}
