package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import filters.EditorViewModel;
import filters.FilterHolder;

public final class OpacityAdjustment extends ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.Adjustment {
    public OpacityAdjustment(FilterHolder holder) {
        super(holder);
    }

    @Override
    public final void applyLevel(int level) {
        // The level is scaled to a fraction held to the range 0 to 1. The overlay value is
        // always 0.45 above it.
        float v = clamp((100 - level) / 100.0f, 0.0f, 1.0f);
        float overlay = 0.45f + v;
        // The cast requires target to be an EditorViewModel. Any other type throws
        // ClassCastException.
        EditorViewModel vm = (EditorViewModel) target;
        // Each value is stored on the view model right before it is applied to its layer.
        vm.opacity = v;
        vm.applyToLayer(v, vm.baseLayer);
        vm.overlayOpacity = overlay;
        vm.applyToLayer(overlay, vm.overlayLayer);
    }
}
