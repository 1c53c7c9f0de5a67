/*
 * Epoxy holder for the loading row; it keeps no views, because nothing is bound.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingHolder extends EpoxyHolder {
    @Override
    public final void bindView(View view) {
       Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
