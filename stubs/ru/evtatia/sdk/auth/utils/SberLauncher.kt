// Stand-in for the launch of the Sber app (SberBank Online), which is not on this machine: it
// opens nothing, so OpenSbolActivity stays waiting for a deeplink that comes only from a test.
package ru.evtatia.sdk.auth.utils

import android.app.Activity
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters

@Suppress("UNUSED_PARAMETER")
fun openSbol(activity: Activity, parameters: SberOauthCodeParameters, returnUrl: String) {}
