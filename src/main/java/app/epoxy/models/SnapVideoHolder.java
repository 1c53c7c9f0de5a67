/*
 * Finds the tile's image (ivImage) and duration label (tv_time) once per inflated view for
 * SnapVideoEpoxyModel.bindVideo. A null lookup fails in checkNotNullExpressionValue, and each
 * result is cast. The layout must therefore contain an ImageView and a TextView with these ids.
 */
package app.epoxy.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;
import kotlin.jvm.internal.Intrinsics;


public final class SnapVideoHolder extends EpoxyHolder {
    public ImageView image;
    public TextView duration;

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Looked up once here, so each later bind reuses the stored view and needs no new search.
        View imageView = itemView.findViewById(R.id.ivImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;
        View timeView = itemView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
        this.duration = (TextView) timeView;
    }
}
