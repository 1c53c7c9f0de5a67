package ixvelio.app.remove.screen.photoeditor.adjustment

/** Receives the adjust menu's changes. */
interface AdjustListener {
    /** A value moved: [items] are all adjustments with their current values, to preview. */
    fun onAdjustItemsChanged(items: List<AdjustFilter>)

    /** The user let go of the slider or picked another adjustment: a step for the history. */
    fun onAdjustEditFinished(state: AdjustState)
}
