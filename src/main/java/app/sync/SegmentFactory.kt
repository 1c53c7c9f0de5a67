package app.sync

/**
 * The factory for creating [SemaphoreSegment] instances.
 */
object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * prev may be null and is passed through unchanged with the id.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
