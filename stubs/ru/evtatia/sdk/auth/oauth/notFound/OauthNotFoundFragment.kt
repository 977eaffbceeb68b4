// Stand-in for the sign-in SDK's OAuth account not found screen (not in this build): see StandInFragment.
package ru.evtatia.sdk.auth.oauth.notFound

import android.view.View
import ru.evtatia.sdk.auth.StandInFragment

class OauthNotFoundFragment : StandInFragment() {
    companion object {
        @JvmStatic fun onFirstViewClick(fragment: OauthNotFoundFragment, view: View?) {}
        @JvmStatic fun onSecondViewClick(fragment: OauthNotFoundFragment, view: View?) {}
    }
}
