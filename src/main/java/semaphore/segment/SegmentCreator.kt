package semaphore.segment

/**
 * Each new node is linked to prev; the last argument is always 0.
 */
val SegmentCreator: (id: Long, prev: SegmentNode?) -> SegmentNode =
    { id, prev -> SegmentNode(id, prev, 0) }
