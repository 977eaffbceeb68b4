package ru.evtatia.sdk.auth.phone.enter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneEnterClickListenerTest {
    @Test
    fun eachClickIdReachesItsHandler() {
        val fragment = PhoneEnterFragment()
        // id -> handler: 0 first, 1 second, anything else third
        for ((id, handler) in listOf(0 to 1, 1 to 2, 2 to 3, -1 to 3, 0 to 1)) {
            PhoneEnterClickListener(fragment, id).onClick(null)
            assertEquals("click id $id", handler, fragment.lastClick)
        }
    }
}
