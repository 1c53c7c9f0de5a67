/*
 * Declares the chainable setters of an Epoxy model for one color swatch. Besides ids, listeners
 * and span size, it takes the swatch color and whether that swatch is the selected one. Each
 * method returns the builder, so a whole color item can be configured in a single chained
 * expression.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface TextColorItemViewModelBuilder {
    TextColorItemViewModelBuilder clickListener(@Nullable OnModelClickListener listener);

    TextColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The color arrives as a String, not a parsed int, and is marked non-null.
     */
    TextColorItemViewModelBuilder color(@NonNull String color);

    TextColorItemViewModelBuilder id(long id);

    TextColorItemViewModelBuilder id(long id1, long id2);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TextColorItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * Nothing in this interface limits the selection to one swatch; each item's flag is set
     * separately by the caller.
     */
    TextColorItemViewModelBuilder itemSelected(boolean itemSelected);

    TextColorItemViewModelBuilder onBind(OnModelBoundListener listener);

    TextColorItemViewModelBuilder onUnbind(OnModelUnboundListener listener);

    TextColorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    TextColorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    TextColorItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
