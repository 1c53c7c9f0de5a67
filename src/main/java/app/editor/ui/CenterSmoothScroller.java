/*
 * Smooth-scrolls a RecyclerView target so that its center lines up with the center of the parent
 * box.
 */
package app.editor.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Difference of the two centers; for example, box 0..100 and view 200..240 give 50 - 220 =
        // -170.
        return (((boxEnd - boxStart) / 2) + boxStart) - (((viewEnd - viewStart) / 2) + viewStart);
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
