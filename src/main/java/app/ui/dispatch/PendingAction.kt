/*
 * Packs one of two deferred actions into a Runnable, chosen by the constructor through `kind`.
 * Kind 0 follows a swipe-dismiss animation and posts itself again until settling ends. Kind 1
 * delivers a lifecycle event to a registry.
 */
package app.ui.dispatch

import N.ViewStateHelper
import T.SwipeGate
import U2.DismissCallback
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior

class PendingAction : Runnable {
    val kind: Int
    /**
     * For kind 0, this flag means "report a dismissal once settled". For kind 1, it means "event
     * already delivered".
     */
    var done: Boolean
    val target: Any
    val payload: Any

    constructor(callback: SwipeDismissBehavior<*>, view: View, cancel: Boolean) {
        kind = 0
        payload = callback
        target = view
        done = cancel
    }

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) {
        kind = 1
        done = false
        target = registry
        payload = event
    }

    override fun run() {
        val data = payload
        val target = target
        when (kind) {
            0 -> {
                // Keep settling while the drag helper is still moving, then report a dismissal if requested
                val behavior = data as SwipeDismissBehavior<*>
                val gate: SwipeGate? = behavior.viewDragHelper
                val view = target as View
                // While the gate still reports it can swipe, the runnable posts itself for the
                // next animation frame.
                if (gate != null && gate.canSwipe()) {
                    val states = ViewStateHelper.viewMap
                    view.postOnAnimation(this)
                } else {
                    // Once settled, `onDismiss` is called only if a dismissal was requested and a
                    // listener is set.
                    if (done) {
                        val callback: DismissCallback? = behavior.listener
                        if (callback != null) {
                            callback.onDismiss(view)
                            return
                        }
                    }

                }
            }
            else -> {
                // The event is delivered at most once, so running this again does nothing.
                if (!done) {
                    (target as LifecycleRegistry).handleLifecycleEvent(data as Lifecycle.Event)
                    done = true
                }
            }
        }
    }
}
