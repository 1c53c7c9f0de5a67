package tracking

/** The analytics of the remove background step of the layer editor. */
object BitmapUtils {
    /** The screen's name in analytics. */
    const val SCREEN_NAME = "snap_bg_remove_background"
}
