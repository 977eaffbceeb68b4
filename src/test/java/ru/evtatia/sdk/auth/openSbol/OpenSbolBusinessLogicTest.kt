/*
 * Table-checks the OpenSbol reducer: each row gives a state and an action and the Transition
 * expected from calling the logic with them. Robolectric runs it because Uri, carried by
 * DeeplinkReceived, is an Android class.
 */
package ru.evtatia.sdk.auth.openSbol

import android.net.Uri
import app.transition.Transition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Action
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Effect
import ru.evtatia.sdk.auth.openSbol.OpenSbol.State
import ru.evtatia.sdk.auth.openSbol.impl.OpenSbolBusinessLogic

@RunWith(RobolectricTestRunner::class)
class OpenSbolBusinessLogicTest {
    private val logic = OpenSbolBusinessLogic()
    private val link = Uri.parse("app://sber?code=1")

    @Test
    fun reducerAnswersEachActionInEachState() {
        // state, action -> next state, effect
        val cases = listOf(
            Triple(State.Empty, Action.ShowDialog, Transition(State.OpenSbolDialog)),
            Triple(State.Empty, Action.Open, Transition(State.Empty, Effect.Open)),
            Triple(State.Empty, Action.WaitForDeeplink, Transition(State.Waiting)),
            Triple(State.Empty, Action.DeeplinkReceived(link), Transition(State.Empty, Effect.FinishWithData(link))),
            Triple(State.Empty, Action.Cancel, Transition(State.Empty)),
            Triple(State.OpenSbolDialog, Action.Open, Transition(State.Empty, Effect.Open)),
            Triple(State.OpenSbolDialog, Action.Cancel, Transition(State.OpenSbolDialog, Effect.Finish)),
            Triple(State.OpenSbolDialog, Action.DeeplinkReceived(link), Transition(State.OpenSbolDialog)),
            Triple(State.Waiting, Action.Open, Transition(State.Empty, Effect.Open)),
            Triple(State.Waiting, Action.Cancel, Transition(State.Waiting, Effect.Finish)),
            Triple(State.Waiting, Action.DeeplinkReceived(link), Transition(State.Waiting, Effect.FinishWithData(link))),
            Triple(State.Waiting, Action.ShowDialog, Transition(State.Waiting)),
        )
        // The message names the failing state and action.
        for ((state, action, expected) in cases) assertEquals("$state + $action", expected, logic(state, action))
    }
}
