/*
 * Epoxy holder that keeps the camera cell's item view so the model can attach its click listener
 * to it.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CameraHolder extends EpoxyHolder {
    public View root;

    @Override
    public final void bindView(View view) {
       Intrinsics.checkNotNullParameter(view, "itemView");
        this.root = view;
    }
}
