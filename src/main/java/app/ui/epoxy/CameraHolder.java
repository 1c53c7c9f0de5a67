package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.c0_2;

import kotlin.jvm.internal.Intrinsics;

public final class CameraHolder extends c0_2 {
    public View root;

    /**
     * Keeps the item view itself as root. No child view is looked up.
     */
    @Override
    public final void a(View view) {
       Intrinsics.checkNotNullParameter(view, "itemView");
        this.root = view;
    }
}
