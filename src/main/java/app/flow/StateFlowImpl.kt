/*
 * Implements a conflated state holder that also acts as a flow. updateValue swaps the stored state
 * under a lock and then marks every collector slot as pending. Each collect call allocates a slot,
 * emits the current state, and waits on that slot for the next change. A null value is stored as
 * the NULL sentinel and unboxed again when it is read. The sequence counter lets only one thread
 * at a time walk the slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.NULL

class StateFlowImpl(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableValueFlow, Flow<Any?> {
    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater<StateFlowImpl, Any>(
            StateFlowImpl::class.java,  Any::class.java, "_state\$volatile")
    }

    @Volatile
    private var `_state$volatile`: Any? = initialState

    @JvmField
    var sequence: Int = 0 // serializes updates, value update is in process when sequence is odd

    /**
     * The stored state is never null; NULL.unbox turns the sentinel back into the null the caller
     * gave.
     */
    override val value: Any?
        get() = NULL.unbox(stateUpdater.get(this))

    override suspend fun emit(value: Any?) {
        updateValue(value)
    }

    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(2)

    /**
     * If the value equals the current state, the call changes nothing and marks no slots. An even
     * sequence means no walk is running, so this caller makes it odd and does the walk itself. An
     * odd sequence means another thread is already walking; this caller adds 2 and leaves. For
     * example, sequence 4 becomes 5; a concurrent update raises it to 7; the walker sees 7, not 5,
     * walks the slots again, and then sets sequence to 8.
     */
    fun updateValue(value: Any?) {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        val newState = value ?: NULL
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (oldState == newState) return
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 == 0) {
                curSequence++
                sequence = curSequence
            } else {
                sequence = curSequence + 2
                return
            }
            curSlots = slots
        }
        while (true) {
            curSlots?.forEach {
                it?.makePending()
            }
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return
                }
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // The slot is what links this collector to updateValue, which calls makePending on every
        // slot in the slots array after a change.
        val slot = allocateSlot() as StateFlowSlot
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted state (null -- nothing emitted yet)
            while (true) {
                val newState = stateUpdater.get(this)
                collectorJob?.ensureActive()
                // oldState begins as null, and the stored state never is, so the first value is
                // always emitted. After that, a value is emitted only when it is not equal to the
                // last one emitted.
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // await pending
                if (!slot.takePending()) {
                    slot.awaitPending()
                }
            }
        } finally {
            // collect never returns normally, so the slot is released here when the collector is
            // cancelled or throws.
            freeSlot(slot)
        }
    }
}
