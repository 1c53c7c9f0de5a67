package ixvelio.app.remove.screen.preview.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

// Snaps the scroll target to the start of the list.
public final class TemplateMenuScroller extends LinearSmoothScroller {

    /**
     * -1 equals SNAP_TO_START. Both axes use it, so the target aligns to the start edge for either
     * list orientation.
     */
    @Override
    public final int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public TemplateMenuScroller(Context context) {
        super(context);
    }
}
