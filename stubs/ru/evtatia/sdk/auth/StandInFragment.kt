// Stand-in base of the sign-in SDK's screens, which are not in this build. Their click listeners
// call static handlers, which here only record the last one reached: 1 first, 2 second, 3 third.
package ru.evtatia.sdk.auth

import androidx.fragment.app.Fragment

open class StandInFragment : Fragment() {
    var lastClick = 0
}
