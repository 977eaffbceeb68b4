// Stand-in for the sign-in SDK's sign-in failure screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.finishing.failure

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class AuthFinishingFailureFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: AuthFinishingFailureFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: AuthFinishingFailureFragment, view: View?) {}
    }
}
