package events

/** A one-off event of the photo editor screen. */
interface EditorEvent

/** An editor step failed; the screen shows its error dialog. */
object ErrorEvent : EditorEvent {
    override fun toString(): String = "ErrorEvent"
}

/** An editor step completed. */
object CompletedEvent : EditorEvent {
    override fun toString(): String = "CompletedEvent"
}
