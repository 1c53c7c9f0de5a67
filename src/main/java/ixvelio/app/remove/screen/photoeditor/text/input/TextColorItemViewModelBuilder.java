package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.c1_2;
import com.airbnb.epoxy.d1_2;
import com.airbnb.epoxy.e1_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Fluent builder for one color swatch model. Each call returns the builder so calls can be
 * chained.
 */
public interface TextColorItemViewModelBuilder {
    TextColorItemViewModelBuilder clickListener(@Nullable b1_2 listener);

    TextColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * The color is passed as a string, not a packed int, and must not be null.
     */
    TextColorItemViewModelBuilder color(@NonNull String color);

    TextColorItemViewModelBuilder id(long id);

    TextColorItemViewModelBuilder id(long id1, long id2);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

    TextColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TextColorItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * Marks whether this swatch is the current choice; the flag is the only state besides the
     * color.
     */
    TextColorItemViewModelBuilder itemSelected(boolean itemSelected);

    TextColorItemViewModelBuilder onBind(z0_2 listener);

    TextColorItemViewModelBuilder onUnbind(c1_2 listener);

    TextColorItemViewModelBuilder onVisibilityChanged(d1_2 listener);

    TextColorItemViewModelBuilder onVisibilityStateChanged(e1_2 listener);

    TextColorItemViewModelBuilder spanSizeOverride(@Nullable g0_2 callback);
}
