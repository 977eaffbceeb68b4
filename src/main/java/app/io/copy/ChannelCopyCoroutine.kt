/*
 * Copies a source stream into this writer's channel through a byte array borrowed from a shared
 * pool, calling the progress listener with the bytes copied so far and the total after each chunk.
 * Once the loop ends, the source's `r()` result is handed to the writer channel's `l`. The buffer
 * goes back to the pool in all cases.
 */
package app.io.copy

import Q5.ByteBufferPool
import Q5.PoolRegistry
import h6.ProgressCallback
import io.ktor.utils.io.n_2
import io.ktor.utils.io.r_2
import io.ktor.utils.io.v_2

// Pumps the source into this writer's channel through a pooled buffer, reporting progress after each chunk
suspend fun v_2.copyChannel(streamLength: Long?, stream: r_2, progressListener: ProgressCallback) {
    val pool: ByteBufferPool = PoolRegistry.byteArrayPool
    val bufferToken = pool.borrow()
    try {
        val stage = bufferToken as ByteArray
        // An unknown length is reported to the listener as -1.
        val total = streamLength ?: -1L
        var copied = 0L

        if (!(stream as n_2).s()) {
            var step = 0

            do {
                step = stream.y(stage, 0, stage.size)

                (this.b as n_2).R(stage, step)
                copied += step

                progressListener.invoke(copied, total)
            } while (!stream.s())
        }

        val failure: Throwable? = stream.r()
        (this.b as n_2).l(failure)

        // With no failure and zero bytes copied, the listener still receives one call of (0,
        // total).
        if (failure == null && copied == 0L) {
            progressListener.invoke(copied, total)
        }
    } finally {
        // Runs on exceptions and cancellation too, so the borrowed buffer always returns to the
        // pool.
        pool.recycle(bufferToken)
    }
}
