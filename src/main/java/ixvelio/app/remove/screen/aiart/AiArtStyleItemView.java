/*
 * Card view for one AI art style in a picker list. Its constructor inflates
 * `ai_art_style_item_view` into itself and binds four required children. The view only stores its
 * style, selection flag and click listener. The item model applies them to the children after
 * binding.
 */
package ixvelio.app.remove.screen.aiart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import app.binding.TemplateEmptyItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.AnimeEffect;

import androidx.viewbinding.ViewBindings;

public final class AiArtStyleItemView extends FrameLayout {
    public final TemplateEmptyItemViewBinding binding;
    public AnimeEffect style;
    public boolean itemSelected;
    /**
     * Stored only; it is not attached to the view until the item model's post-bind step calls
     * `setOnClickListener` with it.
     */
    public View.OnClickListener clickListener;

    public AiArtStyleItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.ai_art_style_item_view, this);
        // `missingId` always holds the id being looked up, so the exception names the first child
        // not found. For example, if `ic_pro` exists but `preview_with_thumbnail` does not, the
        // message names `preview_with_thumbnail`.
        int missingId = R.id.ic_pro;
        ImageView pro = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_pro);
        if (pro != null) {
            missingId = R.id.preview_with_thumbnail;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(this, R.id.preview_with_thumbnail);
            if (cardView != null) {
                missingId = R.id.selected_overlay;
                FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(this, R.id.selected_overlay);
                if (overlay != null) {
                    missingId = R.id.view_thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(this, R.id.view_thumbnail);
                    if (thumbnail != null) {
                        // Reached only when all four children exist; every other path falls
                        // through to the throw below.
                        binding = new TemplateEmptyItemViewBinding(this, pro, cardView, overlay, thumbnail);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final AnimeEffect getStyle() {
        AnimeEffect effect = style;
        if (effect != null) {
            return effect;
        }
        // Throws if `setStyle` was never called, so callers must set a style before reading it.
        Intrinsics.throwUninitializedPropertyAccessException("style");
        throw null;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only records the flag; the selected overlay changes when the model's post-bind step runs.
     */
    public final void setItemSelected(boolean selected) {
        itemSelected = selected;
    }

    public final void setStyle(AnimeEffect effect) {
        // Throws on null, so a model bound with a null style fails here.
        Intrinsics.checkNotNullParameter(effect, "<set-?>");
        style = effect;
    }
}
