package metrics

import android.content.res.Resources
import android.util.TypedValue

/** This many density-independent pixels in pixels, unrounded, at the system display density. */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
