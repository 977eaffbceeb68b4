package semaphore.segment

/**
 * Builds nodes exactly as SegmentCreator does: same id, predecessor and 0.
 */
val Factory: (id: Long, prev: SegmentNode?) -> SegmentNode =
    { id, prev -> SegmentNode(id, prev, 0) }
