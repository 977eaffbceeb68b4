// Stand-in for the SDK's view model binding (not in this build): the screen gets the current state
// at once and every later state and effect, until it is destroyed. onFail is for failed commands,
// which this flow has none of.
package viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.flow2.OpenSbolViewModel
import ru.evtatia.sdk.auth.openSbol.OpenSbol

@Suppress("UNUSED_PARAMETER")
internal fun OpenSbolViewModel.bind(
    owner: LifecycleOwner,
    showState: (OpenSbol.State) -> Unit,
    showEffect: (OpenSbol.Effect) -> Unit,
    onFail: () -> Unit
) {
    this.showState = showState
    this.showEffect = showEffect
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && this.showState === showState) {
            this.showState = {}
            this.showEffect = {}
        }
    })
    showState(state)
}
