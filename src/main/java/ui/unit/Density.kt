package ui.unit

import fontscale.Units
import geometry.Sizes
import sizing.DpSizeMath
import kotlin.math.roundToInt

/**
 * Converts between dp, pixels and sp. Dp and pixel values are plain floats;
 * sp values, sizes and dp sizes are packed into longs.
 */
interface Density {
    /**
     * Convert this [dp] value to pixels and round the result. An infinite result becomes [Int.MAX_VALUE].
     */
    fun roundToPx(dp: Float): Int {
        // Both positive and negative infinity become Int.MAX_VALUE here. A NaN result still
        // reaches roundToInt, which throws for NaN.
        val px = toPx(dp)
        return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
    }

    /**
     * Convert this [sp] value to pixels. 4294967296L is the sp unit type.
     */
    fun toPx(sp: Long): Float {
        // Any other unit type fails this check with IllegalStateException. For example, with
        // density 3 and fontScale 1, 10sp becomes 10dp and then 30px.
        check(TextUnitTypes.sameType(TextUnits.rawType(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return toPx(toDp(sp))
    }

    /**
     * Convert [px] pixels to dp.
     */
    fun toDp(px: Int): Float = px / density

    /**
     * Convert [px] pixels to dp.
     */
    fun toDp(px: Float): Float = px / density

    /**
     * The scaling factor for sp values.
     */
    val fontScale: Float

    /**
     * Convert this [dp] value to pixels.
     */
    fun toPx(dp: Float): Float = density * dp

    /**
     * The number of pixels per dp.
     */
    val density: Float

    /**
     * Convert this [dp] value to sp, using the non-linear converter for large font scales when it is enabled.
     */
    fun toSp(dp: Float): Long {
        // The non-linear path is used only when fontScale is at least Units.minScale and the flag
        // is off. Otherwise the result is linear: at fontScale 2, 16dp becomes 8sp.
        return if (fontScale >= Units.minScale && !FontScalingFlags.disableNonLinear.value) {
            val converter = Units.converterFor(fontScale)
            // When no converter exists for this scale, this falls back to the linear dp /
            // fontScale.
            com.bumptech.glide.d_2.x0(4294967296L, converter?.toSp(dp) ?: (dp / fontScale))
        } else {
            com.bumptech.glide.d_2.x0(4294967296L, dp / fontScale)
        }
    }

    /**
     * Convert a packed pixel size to a packed dp size.
     */
    fun toDpSize(size: Long): Long {
        // An unspecified size maps to the unspecified dp size instead of having its fields divided
        // by density.
        return if (size != Sizes.unspecified) {
            DpSizeMath.of(toDp(Sizes.width(size)), toDp(Sizes.height(size)))
        } else {
            DpSizes.unspecified
        }
    }

    /**
     * Convert a packed dp size to a packed pixel size.
     */
    fun toSize(dpSize: Long): Long {
        return if (dpSize != DpSizes.unspecified) {
            kotlin.jvm.internal.l_2.c(toPx(DpSizes.width(dpSize)), toPx(DpSizes.height(dpSize)))
        } else {
            Sizes.unspecified
        }
    }

    /**
     * Convert this [sp] value to dp, using the non-linear converter for large font scales when it is enabled.
     */
    fun toDp(sp: Long): Float {
        check(TextUnitTypes.sameType(TextUnits.rawType(sp), 4294967296L)) { "Only Sp can convert to Px" }
        // This mirrors toSp, so the linear paths round-trip: at fontScale 2, 8sp becomes 16dp.
        if (fontScale >= Units.minScale && !FontScalingFlags.disableNonLinear.value) {
            val converter = Units.converterFor(fontScale)
            val value = TextUnits.value(sp)
            if (converter != null) {
                return converter.toDp(value)
            }
            return fontScale * value
        }
        val value = TextUnits.value(sp)
        return fontScale * value
    }

    /**
     * Convert [px] pixels to sp.
     */
    fun pxToSp(px: Float): Long = toSp(toDp(px))
}
