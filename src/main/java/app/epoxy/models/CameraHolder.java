package app.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import uj.q1_2;

/**
 * root stays null until bindView runs. The model's bind fails if it reads root before then.
 */
public final class CameraHolder extends EpoxyHolder {
    public View root;

    @Override
    public final void bindView(View itemView) {
        q1_2.s(itemView, "itemView");
        this.root = itemView;
    }
}
