// Stand-in for the sign-in SDK's sign-in success screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.finishing.success

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class AuthFinishingSuccessFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: AuthFinishingSuccessFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: AuthFinishingSuccessFragment, view: View?) {}
    }
}
