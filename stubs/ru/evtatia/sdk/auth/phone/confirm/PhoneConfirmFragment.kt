// Stand-in for the sign-in SDK's phone confirmation screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.phone.confirm

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class PhoneConfirmFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: PhoneConfirmFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: PhoneConfirmFragment, view: View?) {}
    }
}
