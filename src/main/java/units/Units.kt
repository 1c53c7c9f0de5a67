package units

import android.content.res.Resources
import android.util.TypedValue

/** This many density-independent pixels in pixels, at the system display density. */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
