package ixvelio.app.remove.screen.video.enhance.view

/** Told by a [RangeSeekBarView] when its track is laid out anew and when an edge of the range is grabbed. */
interface DurationChangeListener {
    /** The track got its size; [left] is the left thumb's position as a fraction of the track. */
    fun onDurationChanged(rangeSeekBar: RangeSeekBarView, left: Float)

    /** The left or right thumb was pressed, before it moves. */
    fun onDragDownSelectedRange(rangeSeekBarView: RangeSeekBarView)
}
