// Stand-in for the SDK's MVI view model of OpenSbolActivity (not in this build): each action goes
// through the reducer; the new state and the effect go to the screen bound by viewmodel.bind.
// The reducer issues no command, so none is run.
package app.flow2

import androidx.lifecycle.ViewModel
import app.transition.Transition
import ru.evtatia.sdk.auth.openSbol.OpenSbol

internal class OpenSbolViewModel(private val businessLogic: OpenSbol.BusinessLogic) : ViewModel() {
    var state: OpenSbol.State = OpenSbol.State.Empty
        private set
    internal var showState: (OpenSbol.State) -> Unit = {}
    internal var showEffect: (OpenSbol.Effect) -> Unit = {}

    fun accept(action: OpenSbol.Action) {
        @Suppress("UNCHECKED_CAST")
        val transition = businessLogic(state, action) as Transition<OpenSbol.State, OpenSbol.Effect>
        state = transition.state
        showState(state)
        transition.effect?.let(showEffect)
    }
}
