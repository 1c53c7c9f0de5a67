/*
 * Text view for one ratio choice. It applies a rounded gray selector background, 16 dp side
 * padding, a small bold text style and centred text, and holds the ratio item, a selected flag and
 * a click listener that are set from outside.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ProfilePhotoConfig;

import app.media.PrefsKt;

public final class RatioItemView extends AppCompatTextView {
    public View.OnClickListener clickListener;
    public ProfilePhotoConfig.ProfilePhotoRatio item;
    public boolean itemSelected;

    public RatioItemView(Context context) {
        // Passes a null AttributeSet so that both constructors share the same styling.
        this(context, null);
    }

    public RatioItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setBackgroundResource(R.drawable.bg_selector_rounded_gray);
        int dpToPx = PrefsKt.dpToPx(16.0f);
        setPadding(dpToPx, 0, dpToPx, 0);
        setTextAppearance(R.style.text_bold_very_small);
        setClickable(true);
        setFocusable(true);
        // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
        setGravity(17);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ProfilePhotoConfig.ProfilePhotoRatio getItem() {
        ProfilePhotoConfig.ProfilePhotoRatio profilePhotoRatio = this.item;
        if (profilePhotoRatio != null) {
            return profilePhotoRatio;
        }
        // Reading item before setItem throws UninitializedPropertyAccessException, so the null
        // return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(ProfilePhotoConfig.ProfilePhotoRatio profilePhotoRatio) {
        Intrinsics.checkNotNullParameter(profilePhotoRatio, "<set-?>");
        this.item = profilePhotoRatio;
    }

    public final void setItemSelected(boolean selected) {
        // Only the flag is stored; nothing in this class redraws the view or changes its selection
        // state when the flag changes.
        this.itemSelected = selected;
    }
}
