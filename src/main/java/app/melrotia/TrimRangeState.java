package app.melrotia;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Range;

import coil.size.Size;

import coil.transform.Transformation;

import static app.melrotia.ThumbImageLoader.loadResource;

import app.core2.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks a position kept clamped inside range, plus one or two bitmaps.
 */
public final class TrimRangeState {

    public final int firstImageId;

    public final Integer secondImageId;

    public Bitmap firstBitmap;

    public Bitmap secondBitmap;

    public int position;

    public Range<Integer> range;

    public TrimRangeState(int firstImageId, Integer secondImageId) {
        this.firstImageId = firstImageId;
        this.secondImageId = secondImageId;
        Integer zero = 0;
        // Starts as [0, 0], so every position clamps to 0 until e sets a real range.
        this.range = new Range(zero, zero);
    }

    /**
     * Fraction of the way through the range. With lower 100 and length 200, position 200 gives
     * 0.5.
     */
    public final float a() {
        int position = this.position;
        Comparable lower = this.range.getLower();
        Intrinsics.checkNotNullExpressionValue(lower, "getLower(...)");
        return (position - ((Number) lower).intValue()) / ColorUtils.length(this.range);
    }

    public final void b(Context context, Size size, Transformation transform) {
        BitmapSetter func = new BitmapSetter(this, 0);
        int adId = this.firstImageId;
        loadResource(context, adId, transform, size, func);
        Integer num = this.secondImageId;
        // The second image is requested only when its id was given, with its own setter tagged 1.
        if (num != null) {
            BitmapSetter func2 = new BitmapSetter(this, 1);
            int adId2 = num.intValue();
            loadResource(context, adId2, transform, size, func2);
        }
    }

    public final void c(int value) {
        // Values outside the bounds snap to the nearest bound, and the bounds themselves are kept.
        Comparable clamped = this.range.clamp(Integer.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(clamped, "clamp(...)");
        this.position = ((Number) clamped).intValue();
    }

    public final void d(float fraction) {
        float lower = ((Number) this.range.getLower()).floatValue();
        // The product is truncated toward zero and then clamped. With lower 100, length 200 and
        // fraction 0.25, the position becomes 150.
        c((int) ((ColorUtils.length(this.range) * fraction) + lower));
    }

    /** Switches to a new range and keeps the position at the same relative place. */
    public final void e(Range newRange) {
        int position = this.position;
        Comparable lower = this.range.getLower();
        Intrinsics.checkNotNullExpressionValue(lower, "getLower(...)");
        // The offset uses the old range, so it must be computed before range is replaced. Half of
        // a new length of 200 gives 100.
        float offset = (position - ((Number) lower).intValue()) / ColorUtils.length(this.range) * ColorUtils.length(newRange);
        Comparable lower2 = newRange.getLower();
        Intrinsics.checkNotNullExpressionValue(lower2, "getLower(...)");
        float floatValue = ((Number) lower2).floatValue() + offset;
        this.range = newRange;
        c((int) floatValue);
    }
    /** The thumb image; set by {@link BitmapSetter} mode 0 once loaded. */
    public final Bitmap getThumbnail() {
        return this.firstBitmap;
    }

    public final void setThumbnail(Bitmap bitmap) {
        this.firstBitmap = bitmap;
    }

    /** The image shown while the range is active; set by {@link BitmapSetter} mode 1. */
    public final Bitmap getActiveThumb() {
        return this.secondBitmap;
    }

    public final Bitmap getOverlayBitmap() {
        return this.secondBitmap;
    }

    public final void setOverlayBitmap(Bitmap bitmap) {
        this.secondBitmap = bitmap;
    }

    /** Same as {@link #a()}: the position as a fraction of the range. */
    public final float getProgress() {
        return a();
    }

    /** Same as {@link #a()}, read by the trimmer as the thumb's value. */
    public final float getValue() {
        return a();
    }

    /** Same as {@link #d(float)}. */
    public final void setFraction(float fraction) {
        d(fraction);
    }

    /** Same as {@link #e(Range)}. */
    public final void setRange(Range<Integer> newRange) {
        e(newRange);
    }
}
