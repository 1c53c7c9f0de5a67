/*
 * Holds a slider's range, default and current value, and turns each new value into a 0 to 100
 * level for the inherited adjustment.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import filters.FilterHolder;

public final class SliderAdjustment extends AdjustmentWrapper {
    public final String label;
    public final int kind;
    public final int index;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public final float offset;
    public float value;

    public SliderAdjustment(String label, FilterHolder holder, int kind, int index, float maxValue,
                            float defaultValue, int mask) {
        super(holder);
        // Mask bits override the arguments: 8 clears the index to -1, 32 forces the maximum to
        // 100, 64 forces the default to 0, and 16 lowers the minimum from 0 to -100.
        if ((mask & 8) != 0) {
            index = -1;
        }

        float max = (float) ((mask & 32) != 0 ? 100.0 : maxValue);
        float dv = (mask & 64) != 0 ? 0.0f : defaultValue;
        float min = (mask & 16) != 0 ? -100.0f : 0.0f;

        this.label = label;
        this.kind = kind;
        this.index = index;
        this.minValue = min;
        this.maxValue = max;
        this.defaultValue = dv;
        this.offset = 0.0f;
        this.value = dv;
    }

    public final void setValue(float value) {
        this.value = value;
        float span = maxValue - minValue;
        // Position within the range as a truncated percentage: with min -100 and max 100, a value
        // of 0 gives 100 / 200 * 100 = 50.
        int level = (int) ((value - minValue) / span * 100.0f);
        if (adjustment != null) {
            adjustment.applyLevel(level);
        }
    }
}
