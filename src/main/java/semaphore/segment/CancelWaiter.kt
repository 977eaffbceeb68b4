package semaphore.segment

/**
 * The cause is ignored; only mode decides whether ownership is handed to the waiter before
 * unlocking.
 */
class CancelWaiter(val segment: Segment, val waiter: Waiter, val mode: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> segment.unlock(waiter.owner)
            else -> {
                // Hand ownership to the waiter before releasing the lock in its name
                Segment.ownerUpdater.set(segment, waiter.owner)
                segment.unlock(waiter.owner)
            }
        }
    }
}
