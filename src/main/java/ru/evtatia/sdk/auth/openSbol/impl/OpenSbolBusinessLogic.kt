/*
 * Acts as a pure reducer for the OpenSbol flow: it maps the current state and an incoming action
 * to the next state plus at most one effect. Open from the dialog or waiting state moves to Empty
 * and emits Open, while Empty handles Open without changing state. Cancel emits Finish.
 * DeeplinkReceived emits FinishWithData in Waiting and Empty but is ignored while the dialog is
 * shown.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import app.transition.Transition

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.kassa.payments.extensions.withEffect
import ru.evtatia.sdk.kassa.payments.extensions.withoutEffect

internal class OpenSbolBusinessLogic : OpenSbol.BusinessLogic {

    override fun invoke(state: OpenSbol.State, action: OpenSbol.Action): Transition<OpenSbol.State, OpenSbol.Effect> {
        return when(state) {
            is OpenSbol.State.OpenSbolDialog -> {
                when(action) {
                    is OpenSbol.Action.Open -> {
                        OpenSbol.State.Empty.withEffect(OpenSbol.Effect.Open)
                    }
                    is OpenSbol.Action.Cancel -> {
                        // Cancel leaves the state as it is, so ending the flow is left entirely to
                        // whoever handles the Finish effect.
                        state withEffect OpenSbol.Effect.Finish
                    }
                    else -> {
                        state.withoutEffect()
                    }
                }
            }
            is OpenSbol.State.Waiting -> {
                when(action) {
                    is OpenSbol.Action.Open -> {
                        OpenSbol.State.Empty.withEffect(OpenSbol.Effect.Open)
                    }
                    is OpenSbol.Action.Cancel -> {
                        state withEffect OpenSbol.Effect.Finish
                    }
                    is OpenSbol.Action.DeeplinkReceived -> {
                        // The deeplink payload is passed through to the effect unchanged, and the
                        // state stays Waiting.
                        state withEffect OpenSbol.Effect.FinishWithData(action.data)
                    }
                    else -> {
                        state.withoutEffect()
                    }
                }
            }
            is OpenSbol.State.Empty -> {
                when(action) {
                    is OpenSbol.Action.Open -> {
                        state withEffect OpenSbol.Effect.Open
                    }
                    is OpenSbol.Action.WaitForDeeplink -> {
                        // WaitForDeeplink and ShowDialog are handled only here, so the Waiting and
                        // dialog states can be entered only from Empty.
                        OpenSbol.State.Waiting.withoutEffect()
                    }
                    is OpenSbol.Action.ShowDialog -> {
                        OpenSbol.State.OpenSbolDialog.withoutEffect()
                    }
                    is OpenSbol.Action.DeeplinkReceived -> {
                        state withEffect OpenSbol.Effect.FinishWithData(action.data)
                    }
                    else -> {
                        // Actions that are not matched here, such as Cancel while Empty, are
                        // dropped with no state change and no effect.
                        state.withoutEffect()
                    }
                }
            }
        }
    }
}
