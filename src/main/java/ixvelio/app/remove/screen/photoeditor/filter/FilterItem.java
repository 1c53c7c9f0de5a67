package ixvelio.app.remove.screen.photoeditor.filter;

import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * One entry of the filter or adjust menu: a GPUImage filter with a strength {@link #value} in
 * {@link #min}..{@link #max}. Changing the value updates the filter, so whoever renders it sees
 * the new strength. A {@link ColorMatrixFilter} takes the value as its intensity (or, for the
 * adjustments, rebuilds its matrix through {@link #onValueChanged}); any other filter has no
 * strength and no setting.
 */
public class FilterItem {
    public final String id;
    public final GPUImageFilter filter;
    public final int titleRes;
    public final int iconRes;
    public final float min;
    public final float max;
    public final float defaultValue;
    /** A filter drawn from an image (a look-up or overlay picture); null for the built-in ones. */
    public final Uri uri;
    /** Whether the filter paints a background picture under the photo rather than toning it. */
    public final boolean isBackgroundFilter;
    public float value;
    /** Whether the strength slider of this filter is open (toggled by clicking it again). */
    public boolean shouldShowSetting;

    public FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float min, float max, float value) {
        this(id, filter, titleRes, iconRes, min, max, value, null, false);
    }

    /**
     * A filter with the default range 0..100: bit 64 of {@code defaults} starts it at full
     * strength (100), otherwise it starts at {@code value}.
     */
    public FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float value, int defaults) {
        this(id, filter, titleRes, iconRes, 0.0f, 100.0f, (defaults & 64) != 0 ? 100.0f : value, null, false);
    }

    public FilterItem(String id, GPUImageFilter filter, int titleRes, int iconRes, float min, float max, float value,
                      Uri uri, boolean isBackgroundFilter) {
        this.id = id;
        this.filter = filter;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.min = min;
        this.max = max;
        this.defaultValue = value;
        this.uri = uri;
        this.isBackgroundFilter = isBackgroundFilter;
        this.value = value;
        onValueChanged(value);
    }

    public final GPUImageFilter getFilterHolder() {
        return filter;
    }

    /** The slider position of a picture-based filter: its current strength. */
    public final float getCategoryUriIndex() {
        return value;
    }

    /** The strength range the setting slider offers, or null when the filter has no strength. */
    public final ClosedFloatingPointRange<Float> getSetting() {
        if (!(filter instanceof ColorMatrixFilter) || max <= min) {
            return null;
        }
        return RangesKt.rangeTo(min, max);
    }

    public final void setValue(float newValue) {
        float clamped = Math.max(min, Math.min(max, newValue));
        this.value = clamped;
        onValueChanged(clamped);
    }

    public final void updateValue(float newValue) {
        setValue(newValue);
    }

    public final void setProgress(float progress) {
        setValue(progress);
    }

    /** Pushes the strength into the filter; a plain filter has nothing to update. */
    protected void onValueChanged(float newValue) {
        if (filter instanceof AdjustmentFilter) {
            // Adjustments run from -100 to 100 (or 0 to 100); the level is the share of the range.
            float span = Math.max(Math.abs(min), Math.abs(max));
            ((AdjustmentFilter) filter).setLevel(span == 0.0f ? 0.0f : newValue / span);
        } else if (filter instanceof ColorMatrixFilter && max > min) {
            ((ColorMatrixFilter) filter).setIntensity((newValue - Math.max(min, 0.0f)) / (max - Math.max(min, 0.0f)));
        }
    }

    @Override
    public String toString() {
        return "FilterItem(id=" + id + ", value=" + value + ")";
    }
}
