package app.geometry

/** Geometry of the face points the passport service returns. */
object FaceGeometry {
    /**
     * Where [value] lands when the picture is scaled by [scale] around [pivot], and the pivot is
     * then placed at [center]: center + (value - pivot) * scale. With center = pivot this is a
     * plain scale around the pivot: 300 around 200 at scale 2 gives 400.
     */
    @JvmStatic
    fun scaleAroundCenter(value: Float, pivot: Float, scale: Float, center: Float): Float =
        center + (value - pivot) * scale
}
