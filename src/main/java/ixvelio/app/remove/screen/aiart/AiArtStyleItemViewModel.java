/*
 * Epoxy model for one `AiArtStyleItemView` in a style list. The fluent setters record which
 * properties were given and let Epoxy check the mutation. `bind` pushes all three values into the
 * view, or with a previous model only the ones that changed. `handlePostBind` then draws the view:
 * click listener, premium badge, thumbnail loaded with Coil, and selected overlay. A style is
 * required and enforced in `addTo`. The click listener takes part in equality only by whether it
 * is null.
 */
package ixvelio.app.remove.screen.aiart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.binding.TemplateEmptyItemViewBinding;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.AnimeEffect;

public final class AiArtStyleItemViewModel extends EpoxyModel implements GeneratedModel {
  public AnimeEffect style_AnimeEffect;

  /**
   * Bit 0 marks style, bit 1 selection and bit 2 the click listener as set; only bit 0 is checked.
   */
  public final BitSet setFlags = new BitSet(3);

  public boolean itemSelected_Boolean = false;

  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    // Epoxy throws if the model's state differs from when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checked after adding, so a controller that builds this model without calling `style` fails
    // during the build.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setStyle");
    }
  }

  @Override
  public final void bind(Object view) {
    AiArtStyleItemView castedView = (AiArtStyleItemView)view;
    castedView.setClickListener(clickListener_OnClickListener);
    castedView.setItemSelected(itemSelected_Boolean);
    castedView.setStyle(style_AnimeEffect);
  }

  @Override
  public final void bind(Object view, EpoxyModel previouslyBoundModel) {
    // With no earlier model of this type to compare against, every property is pushed.
    if (!(previouslyBoundModel instanceof AiArtStyleItemViewModel)) {
      bind(view);
      return;
    }

    AiArtStyleItemViewModel that = (AiArtStyleItemViewModel) previouslyBoundModel;
    AiArtStyleItemView castedView = (AiArtStyleItemView)view;
    // Listeners are compared only by being null or not, so swapping one non-null listener for
    // another does not call `setClickListener` here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      castedView.setClickListener(clickListener_OnClickListener);
    }
    if (itemSelected_Boolean != that.itemSelected_Boolean) {
      castedView.setItemSelected(itemSelected_Boolean);
    }
    // Null-safe equals: the style is pushed only when the two styles differ.
    if (style_AnimeEffect != null ? !style_AnimeEffect.equals(that.style_AnimeEffect) : that.style_AnimeEffect != null) {
      castedView.setStyle(style_AnimeEffect);
    }
  }

  @Override
  public final void unbind(Object view) {
    ((AiArtStyleItemView) view).setClickListener(null);
  }

  @Override
  public final int getViewType() {
    // All items of this model share view type 0.
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    AiArtStyleItemView v =   new AiArtStyleItemView(parent.getContext());
    // Built in code, sized to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void handlePostBind(final Object object, int position) {
    AiArtStyleItemView view = (AiArtStyleItemView) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Attaches the listener that `bind` stored on the view.
    view.setOnClickListener(view.getClickListener());
    TemplateEmptyItemViewBinding binding = view.binding;
    View icPro = binding.icPro;
    // Shows the pro badge only for premium styles.
    icPro.setVisibility(view.getStyle().isPremium() ? View.VISIBLE : View.GONE);
    ImageView thumbnail = (ImageView) binding.viewThumbnail;
    String thumbnailUrl = view.getStyle().getThumbnailUrl();
    // Coil loads the thumbnail URL asynchronously into the image view, crossfading it in. The same
    // placeholder drawable is shown while loading and when loading fails.
    ImageLoader imageLoader = Coil.imageLoader(thumbnail.getContext());
    ImageRequest.Builder builder = new ImageRequest.Builder(thumbnail.getContext());
    builder.data(thumbnailUrl);
    builder.target(thumbnail);
    builder.crossfade(true);
    builder.placeholder(R.drawable.ic_anime_placeholder);
    builder.error(R.drawable.ic_anime_placeholder);
    imageLoader.enqueue(builder.build());
    View overlay = binding.selectedOverlay;
    // The overlay appears only for the selected item.
    overlay.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; with 3 spans in the grid, each item takes all 3.
    return totalSpanCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AiArtStyleItemViewModel)) {
      return false;
    }
    // Epoxy's own equality, which includes the model id, must hold first.
    if (!super.equals(o)) {
      return false;
    }
    AiArtStyleItemViewModel that = (AiArtStyleItemViewModel) o;
    if (style_AnimeEffect != null ? !style_AnimeEffect.equals(that.style_AnimeEffect) : that.style_AnimeEffect != null) {
      return false;
    }
    if (itemSelected_Boolean != that.itemSelected_Boolean) {
      return false;
    }
    // Two models with non-null listeners are equal even if the listeners differ.
    return (clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Adds the style hash (0 for null), then folds in selection and listener presence with the
    // usual factor 31.
    result = result + (style_AnimeEffect != null ? style_AnimeEffect.hashCode() : 0);
    result = 31 * result + (itemSelected_Boolean ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AiArtStyleItemViewModel_{"
        + "style_AnimeEffect=" + style_AnimeEffect
        + ", itemSelected_Boolean=" + itemSelected_Boolean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from `buildView`, so no layout resource exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel id(long id) {
    // Returns this so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public final AiArtStyleItemViewModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /** The style the item shows; required before the model is added. */
  public final AiArtStyleItemViewModel style(AnimeEffect style) {
    setFlags.set(0);
    // Called before the field changes, so Epoxy can reject a change to a model already added to a
    // controller.
    onMutation();
    this.style_AnimeEffect = style;
    return this;
  }

  public final AiArtStyleItemViewModel itemSelected(boolean itemSelected) {
    setFlags.set(1);
    onMutation();
    this.itemSelected_Boolean = itemSelected;
    return this;
  }

  public final AiArtStyleItemViewModel clickListener(View.OnClickListener clickListener) {
    setFlags.set(2);
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }
}
