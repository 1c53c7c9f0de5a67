package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import filter.FilterHolder;

/**
 * origin is always 0 whatever min and max are, so a 0..100 range still reports 0 as its origin.
 */
public final class FilterItem extends AdjustItem {
    public final AdjustType type;
    public final float min;
    public final float max;
    public final float origin;

    public float value;

    // Bits 8, 16 and 32 of defaults select the default min, max and value.
    public FilterItem(String name, FilterHolder filterHolder, AdjustType adjustType, float min, float max, float value, int defaults) {
        super(filterHolder);
        // With defaults = 8 | 16 | 32 = 56, the item becomes -100..100 starting at 0, and the min,
        // max and value arguments are ignored.
        float resolvedMin = (defaults & 8) != 0 ? -100.0f : min;
        float resolvedMax = (defaults & 16) != 0 ? 100.0f : max;
        float resolvedValue = (defaults & 32) != 0 ? 0.0f : value;
        this.type = adjustType;
        this.min = resolvedMin;
        this.max = resolvedMax;
        this.origin = 0.0f;
        this.value = resolvedValue;
    }

    /** An item from min to max whose value starts at the given default. */
    public static FilterItem create(String name, FilterHolder filterHolder, AdjustType adjustType, float min, float max, float defaultValue) {
        FilterItem item = new FilterItem(name, filterHolder, adjustType, min, max, defaultValue, 0);
        item.defaultValue = defaultValue;
        return item;
    }

    /** The value the adjustment has when left alone. */
    public float defaultValue;

    public final float getMinValue() {
        return min;
    }

    public final float getMaxValue() {
        return max;
    }

    public final float getDefaultValue() {
        return defaultValue;
    }
}
