package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.c1_2;
import com.airbnb.epoxy.d1_2;
import com.airbnb.epoxy.e1_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Fluent builder for the add-color item model. Every call returns the builder so calls can be
 * chained. Unlike the color item builder, it has no color or selection setter.
 */
public interface TextAddColorItemViewModelBuilder {
    TextAddColorItemViewModelBuilder clickListener(@Nullable b1_2 listener);

    TextAddColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener onClickListener);

    TextAddColorItemViewModelBuilder id(long id);

    TextAddColorItemViewModelBuilder id(long id1, long id2);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

    TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * The id overloads all produce one model id, and Epoxy needs ids to be distinct within one
     * controller.
     */
    TextAddColorItemViewModelBuilder id(@Nullable Number... ids);

    TextAddColorItemViewModelBuilder onBind(z0_2 listener);

    TextAddColorItemViewModelBuilder onUnbind(c1_2 listener);

    TextAddColorItemViewModelBuilder onVisibilityChanged(d1_2 listener);

    TextAddColorItemViewModelBuilder onVisibilityStateChanged(e1_2 listener);

    TextAddColorItemViewModelBuilder spanSizeOverride(@Nullable g0_2 callback);
}
