/*
 * Sends every dispatched runnable to a task queue backed by a worker pool, both sized by the
 * parallelism level. An atomic flag lets `close` shut the pool down exactly once.
 */
package app.io.copy

import A7.DispatcherBase
import A7.SerialQueueTask
import H7.LimitedTaskQueue
import H7.WorkerPool
import X5.TaskContext
import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class LimitedDispatcher(parallelism: Int) : DispatcherBase(), Closeable {

    val workerPool: WorkerPool = WorkerPool(parallelism, parallelism)

    init {
        require(parallelism > 0) { "Expected positive parallelism level, but have $parallelism" }
    }

    val taskQueue: LimitedTaskQueue = LimitedTaskQueue(workerPool, parallelism)

    @Volatile
    private var _closed = 0

    override fun dispatch(context: TaskContext, block: Runnable) {
        this.taskQueue.enqueue(block, false)
    }

    override fun close() {
        // The 0→1 compare-and-set lets only the first caller close the pool, so concurrent or
        // repeated calls do nothing.
        if (!closedUpdater.compareAndSet(this, 0, 1)) return
        workerPool.close()
    }

    override fun isDispatchNeeded(context: TaskContext): Boolean {
        // This returns false only when the queue is a `SerialQueueTask`.
        return !((taskQueue as Any) is SerialQueueTask)
    }

    companion object {
        /**
         * The updater finds `_closed` by name through reflection, so renaming that field breaks it
         * at runtime.
         */
        val closedUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "_closed")
    }

}
