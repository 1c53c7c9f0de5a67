/*
 * Custom FrameLayout showing one text-style sample. It inflates a layout holding a tv_text
 * TextView, and its setters store a click listener, selected flag and TextItem without touching
 * the UI. updateViews later copies those stored values onto the view and its title text. It must
 * therefore be called after the setters, and only once an item is set.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.RootTitleBinding;

import androidx.core.content.ContextCompat;

import fonts.FontHelper;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;

import kotlin.jvm.internal.Intrinsics;

public class AddTextStyleItemView extends FrameLayout {

  public View.OnClickListener clickListener;

  public boolean itemSelected;

  public TextItem item;

  /**
   * Wraps this view and its tv_text child; updateViews reaches the title through titleText.
   */
  public final RootTitleBinding binding;

  public AddTextStyleItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.add_text_style_item_view, this);

    TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_text);
    // Fails at construction, naming the resource, when the inflated layout lacks tv_text.
    if (textView == null) {
      String resName = getResources().getResourceName(R.id.tv_text);
      throw new NullPointerException("Missing required view with ID: " + resName);
    }
    binding = new RootTitleBinding(this, textView, 0);

    setForeground(ContextCompat.getDrawable(context, R.drawable.selector_stroke_blue_gray_corner_10dp));
    setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp));
  }

  public final void updateViews() {
    // Updates drawable state, so the state-dependent foreground can reflect selection.
    this.setSelected(itemSelected);
    TextView titleText = binding.titleText;
  
    titleText.setText(getItem().getText());
    // Single-argument setTextSize takes scaled pixels.
    titleText.setTextSize(getItem().getTextSize());
    titleText.setTextColor(getItem().getTextColor());
    FontHelper.applyFont(titleText, getItem().getFont(), getItem().getTextStyle());
  
    // Recolors the rounded background set in the constructor to the item's color.
    this.setBackgroundTintList(ColorStateList.valueOf(getItem().getBackgroundColor()));
  
    // Reinstalls the stored listener on each update, so a null stored by unbind takes effect here.
    this.setOnClickListener(clickListener);
  }

  public final View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final TextItem getItem() {
    TextItem textItem = this.item;
    if (textItem != null) {
      return textItem;
    }
    // Without an item this throws an uninitialized-property exception for item; throw null is
    // never reached.
    Intrinsics.throwUninitializedPropertyAccessException("item");
    throw null;
  }

  public final void setItem(TextItem item) {
    Intrinsics.checkNotNullParameter(item, "<set-?>");
    this.item = item;
  }

  public final void setItemSelected(boolean itemSelected) {
    this.itemSelected = itemSelected;
  }
}
