// Stand-in for the sign-in SDK's phone entry screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.phone.enter

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class PhoneEnterFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: PhoneEnterFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: PhoneEnterFragment, view: View?) {}
        @JvmStatic fun onThirdViewClick(fragment: PhoneEnterFragment, view: View?) {}
    }
}
