package app.media

/** [dp] density-independent pixels in whole pixels; see [Float.dpToPx]. */
fun dpToPx(dp: Float): Int = dp.dpToPx()
