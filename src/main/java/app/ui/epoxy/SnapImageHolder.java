/*
 * Epoxy holder that looks up the ivImage view once, when the item view is bound, so the model can
 * load an image into it and attach a click listener.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class SnapImageHolder extends EpoxyHolder {
    public ImageView image;

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.ivImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
    }
}
