package extensions

import promo.dialog.ImagePickerActionHandler
import promo.dialog.ScreenEventTracker

/** The launch event of the custom size dialog, named with the screen's prefix. */
fun ImagePickerActionHandler.toTracker(): ScreenEventTracker = ScreenEventTracker(eventPrefix() + "_CUSTOM_SIZE_LAUNCH")
