/*
 * Epoxy Carousel for the home screen whose snap helper factory is null, so scrolling does not snap
 * to items.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRecyclerView
 extends Carousel {
 public HomeRecyclerView(Context context) {
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
 }

 @Override
 public Carousel.SnapHelperFactory getSnapHelperFactory() {
    return null;
 }
}
