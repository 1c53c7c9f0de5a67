/*
 * Declares the chainable setters of an Epoxy model for the add-color item in the text color row.
 * Every method returns the builder itself, so a caller can set the id, click handling, bind,
 * unbind and visibility callbacks and span size in one expression. It carries no data property;
 * only ids and listeners can be set.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface TextAddColorItemViewModelBuilder {
    TextAddColorItemViewModelBuilder clickListener(@Nullable OnModelClickListener listener);

    TextAddColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener onClickListener);

    TextAddColorItemViewModelBuilder id(long id);

    /**
     * Every id overload feeds the model id that Epoxy uses to match models across builds, so each
     * call site should give a value that stays stable and unique within its controller.
     */
    TextAddColorItemViewModelBuilder id(long id1, long id2);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TextAddColorItemViewModelBuilder id(@Nullable Number... ids);

    TextAddColorItemViewModelBuilder onBind(OnModelBoundListener listener);

    TextAddColorItemViewModelBuilder onUnbind(OnModelUnboundListener listener);

    TextAddColorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

    TextAddColorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

    TextAddColorItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
