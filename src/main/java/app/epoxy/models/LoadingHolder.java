package app.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import uj.q1_2;

/**
 * The loading layout needs no view lookups, so nothing is kept from itemView.
 */
public final class LoadingHolder extends EpoxyHolder {
    @Override
    public final void bindView(View itemView) {
        q1_2.s(itemView, "itemView");
    }
}
