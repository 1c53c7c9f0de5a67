package ixvelio.app.remove.screen.photoeditor.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;

public final class AdjustFilter extends FilterItem {
    // Bits 0x10 and 0x20 of mask select the default minimum and maximum.
    public AdjustFilter(String str, GPUImageFilter transformerHolder, int i, int i2, float rangeMax, int mask) {
        // Example: mask 48 gives a range of -100 to 100. Mask 0 gives 0 to rangeMax.
        super(str, transformerHolder, i, i2, (mask & 16) != 0 ? -100.0F : 0.0F, (mask & 32) != 0 ? 100.0F : rangeMax, 0.0F);
    }
}
