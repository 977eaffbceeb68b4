/*
 * Holds small helpers for the custom state flow. setSlot writes into a ring-style array using a
 * masked index. awaitValue collects a flow and tells upstream failures apart from downstream ones.
 * The three Symbol constants serve as sentinel markers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.internal.Symbol

/**
 * The mask works like a modulo only when size is a power of two. For example, with size 8 and
 * index 10, 10 and 7 gives slot 2.
 */
fun Array<Any?>.setSlot(index: Long, value: Any?) { this[(this.size - 1) and index.toInt()] = value }

@JvmField
val noValue = Symbol("NO_VALUE")

/**
 * Collects this flow into [collector]. Returns the exception thrown upstream, or null when the
 * flow completed normally; exceptions thrown downstream or by cancellation are rethrown.
 */
suspend fun Flow<Any?>.awaitValue(collector: FlowCollector<Any?>): Serializable?
{
    // Any exception thrown by the collector is remembered here, so the outer catch can tell it
    // apart from a failure in the upstream flow.
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (downstream != null && downstream == e)
            throw e
        val job = coroutineContext[Job]
        if (job != null && job.isCancelled && job.getCancellationException() == e)
            throw e
        // Only an upstream failure is returned instead of thrown. The Throwable fits the
        // Serializable return type because Throwable implements Serializable.
        if (downstream == null)
            return e
        // When cancellation and a downstream error meet, the downstream error wins and carries the
        // cancellation as a suppressed exception. Otherwise the upstream error is thrown, with the
        // downstream error attached to it.
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        e.addSuppressed(downstream)
        throw e
    }
    return null
}

suspend fun Flow<Any?>.firstValue(): Any? = first()

@JvmField
public val none = Symbol("NONE")
@JvmField
public val pending = Symbol("PENDING")
