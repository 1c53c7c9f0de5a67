/*
 * Hides the given MiniMapImageView on the next layout change of the view this listener is attached
 * to, then unregisters itself so it runs only once.
 */
package app.brush2;

import android.view.View;

import ixvelio.app.remove.customview.MiniMapImageView;

public final class HideOnLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int $visibility;
    public final MiniMapImageView $this_clickWithDebounce;

    public HideOnLayoutChangeListener(MiniMapImageView fabAdd2, int i) {
        this.$visibility = i;
        this.$this_clickWithDebounce = fabAdd2;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.$visibility) {
            case 0:
                // Removing itself before hiding means later layouts of the view leave the image's
                // visibility alone.
                view.removeOnLayoutChangeListener(this);
                this.$this_clickWithDebounce.setVisibility(View.GONE);

                break;
            default:
                view.removeOnLayoutChangeListener(this);
                this.$this_clickWithDebounce.setVisibility(View.GONE);
        }
    }
}
