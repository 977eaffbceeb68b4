// Stand-in for the sign-in SDK's QR sign-in success screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.qrAuth.success

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class QrAuthSuccessFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: QrAuthSuccessFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: QrAuthSuccessFragment, view: View?) {}
    }
}
