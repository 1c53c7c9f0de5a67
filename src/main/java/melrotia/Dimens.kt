package melrotia

import app.media.dpToPx

/** Sizes of the trimmer's range bar, in whole pixels. */
val dp4: Int = 4f.dpToPx()

val dp12: Int = 12f.dpToPx()

val dp32: Int = 32f.dpToPx()
