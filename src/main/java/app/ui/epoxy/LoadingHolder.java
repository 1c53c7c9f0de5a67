package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.c0_2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingHolder extends c0_2 {
    /**
     * Nothing is kept from the item view, because the loading row binds no data.
     */
    @Override
    public final void a(View view) {
       Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
