// Stand-in base of the sign-in SDK's screens, which are not in this build. Their click listeners
// call static handlers, which here do nothing.
package ru.evtatia.sdk.auth

import androidx.fragment.app.Fragment

open class StandInFragment : Fragment()
