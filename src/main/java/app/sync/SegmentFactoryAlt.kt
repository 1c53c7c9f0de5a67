package app.sync

/**
 * The factory for creating [SemaphoreSegment] instances.
 */
object SegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Builds the same segment as SegmentFactory, with the last argument 0.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
