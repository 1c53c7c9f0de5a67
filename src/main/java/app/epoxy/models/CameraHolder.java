/*
 * Keeps the inflated item view as root so CameraEpoxyModel.bind can set its click listener. root
 * stays null until Epoxy calls bindView.
 */
package app.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;


public final class CameraHolder extends EpoxyHolder {
    public View root;

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.root = itemView;
    }
}
