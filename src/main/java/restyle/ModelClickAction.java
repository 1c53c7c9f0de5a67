package restyle;

import android.view.View;

import app.epoxy.models.SnapVideoEpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action set on a media tile's image: kind 1 hands the tap to the tile model's click
 * listener (the picker's handler), if one is set.
 */
public final class ModelClickAction implements Function1<View, Object> {
    public final Object model;
    public final int kind;

    public ModelClickAction(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(View view) {
        if (kind == 1 && model instanceof SnapVideoEpoxyModel) {
            View.OnClickListener listener = ((SnapVideoEpoxyModel) model).clickListener;
            if (listener != null) {
                listener.onClick(view);
            }
        }
        return Unit.INSTANCE;
    }
}
