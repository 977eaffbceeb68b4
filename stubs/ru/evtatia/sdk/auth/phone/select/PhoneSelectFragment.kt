// Stand-in for the sign-in SDK's phone selection screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.phone.select

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class PhoneSelectFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: PhoneSelectFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: PhoneSelectFragment, view: View?) {}
    }
}
