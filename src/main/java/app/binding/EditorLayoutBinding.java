/*
 * Binds eleven different editor-area layouts through one class and records in variant which of its
 * eleven constructors built it: 0 to 9 for the public ones and 10 for the private one behind
 * inflate. The nine final View fields are generic slots that each constructor fills with its own
 * layout's widgets. The non-final alias fields give screens readable names and stay null unless
 * that layout's constructor or inflate sets them. getRoot switches on variant and returns
 * cutoutTitle instead of root for variant 5. The two static inflate methods build the video
 * quality selector (variant 10) and the custom size dialog (variant 2) by inflating a layout
 * resource and looking up each required view by id.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import ixvelio.app.remove.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.customview.EditorTabLayout;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

public final class EditorLayoutBinding implements ViewBinding {
    /**
     * Holds 0 to 9 for the public constructors and 10 for the private one used by inflate; getRoot
     * is the only reader in this class.
     */
    public final int variant;

    /**
     * Typed as View because the variants store a ConstraintLayout, a plain View or, in variant 9,
     * an ImageView.
     */
    public final View root;
    public final View actionText;
    public final View titleText;
    public final View iconImage;
    public final View closeButton;
    public final View menuLayout;
    public final View cutoutTitle;
    public final View cutoutImage;
    public final View adjustButtonContainer;

    // The names the screens read, set by the constructor of their layout: the brush and lasso
    // tools (variant 6), the home template page (8), the custom size dialog (2) and the video
    // quality selector (10, from inflate).
    public View toolbar;
    public View btnExit;
    public View imageView;
    public View titleView;
    public View subtitleView;
    public View backButton;
    public View footerLayout;
    public View contentView;
    public View brushIncreaseButton;
    public View lassoIncreaseButton;
    public View tabLayout;
    public View icColor;
    public View icCutout;
    public View ivClose;
    public EditText wEdt;
    public EditText hEdt;
    public TextView subTitle;
    public View tvApply;
    public View tvCancel;
    public View layoutHd;
    public View layout2k;
    public View tvHdDes;
    public View tv2kDes;

    public EditorLayoutBinding(View root, View actionText, TextView titleText,
                               ImageView iconImage, LinearLayout closeButton,
                               FrameLayout menuLayout, TextView cutoutTitle,
                               RecyclerView cutoutImage, LinearLayout adjustButtonContainer) {
        // Variant 0: sets no alias fields, and getRoot casts the root View passed here to
        // ConstraintLayout.
        this.variant = 0;
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.menuLayout = menuLayout;
        this.cutoutTitle = cutoutTitle;
        this.cutoutImage = cutoutImage;
        this.adjustButtonContainer = adjustButtonContainer;
    }

    public EditorLayoutBinding(View root, Group actionText,
                               ImageView iconImage, ImageView titleText,
                               Group cutoutTitle, ImageView closeButton,
                               ImageView adjustButtonContainer, Slider menuLayout,
                               EditorTabLayout cutoutImage) {
        // Variant 6: root is a plain View that getRoot returns uncast, and the Slider and
        // EditorTabLayout sit in menuLayout and cutoutImage.
        this.variant = 6;
        this.root = root;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cutoutTitle = cutoutTitle;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.menuLayout = menuLayout;
        this.cutoutImage = cutoutImage;
        // The brush and lasso tools under the names the tool listeners read.
        this.toolbar = actionText;
        this.imageView = iconImage;
        this.titleView = titleText;
        this.subtitleView = cutoutTitle;
        this.backButton = closeButton;
        this.footerLayout = adjustButtonContainer;
        this.contentView = menuLayout;
        // titleText and adjustButtonContainer each get two aliases, so brushIncreaseButton is the
        // same view as titleView, and lassoIncreaseButton the same as footerLayout.
        this.brushIncreaseButton = titleText;
        this.lassoIncreaseButton = adjustButtonContainer;
        this.tabLayout = cutoutImage;
    }

    public EditorLayoutBinding(LinearLayout closeButton, ImageView iconImage,
                               ImageView root, ConstraintLayout actionText,
                               ConstraintLayout adjustButtonContainer, TextView titleText,
                               TextView cutoutTitle, TextView menuLayout,
                               TextView cutoutImage) {
        // Variant 9: the first argument is closeButton, not the root; root is the ImageView passed
        // third, which getRoot returns as it is.
        this.variant = 9;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.root = root;
        this.actionText = actionText;
        this.adjustButtonContainer = adjustButtonContainer;
        this.titleText = titleText;
        this.cutoutTitle = cutoutTitle;
        this.menuLayout = menuLayout;
        this.cutoutImage = cutoutImage;
    }

    public EditorLayoutBinding(LinearLayout closeButton, LinearLayout adjustButtonContainer,
                               TextView titleText, TextView cutoutTitle,
                               ImageView iconImage, ComposeView actionText,
                               NestedScrollView menuLayout, View root,
                               TextView cutoutImage) {
        // Variant 7: root is the eighth argument and holds a plain View, while the ComposeView is
        // kept in actionText.
        this.variant = 7;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.titleText = titleText;
        this.cutoutTitle = cutoutTitle;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.menuLayout = menuLayout;
        this.root = root;
        this.cutoutImage = cutoutImage;
    }

    public EditorLayoutBinding(ConstraintLayout root, EditText actionText,
                               TextView titleText, TextView cutoutTitle,
                               TextView iconImage, LinearLayout closeButton,
                               TextView adjustButtonContainer, EditText menuLayout,
                               TextView cutoutImage) {
        // Variant 2, also built by inflate(LayoutInflater); the two EditText fields arrive first
        // and eighth, as actionText and menuLayout.
        this.variant = 2;
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.cutoutTitle = cutoutTitle;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.menuLayout = menuLayout;
        this.cutoutImage = cutoutImage;
        // The custom size dialog under the names the fragment reads.
        this.wEdt = actionText;
        this.hEdt = menuLayout;
        // tvApply and tvCancel are the TextViews passed as cutoutTitle and iconImage, so a
        // listener set through an alias is set on the generic field's view as well.
        this.subTitle = titleText;
        this.tvApply = cutoutTitle;
        this.tvCancel = iconImage;
    }

    public EditorLayoutBinding(ConstraintLayout root, ImageButton actionText,
                               LinearLayout closeButton, LinearLayout adjustButtonContainer,
                               ImageView iconImage, TextView titleText,
                               TextView cutoutTitle, TextView menuLayout,
                               TextView cutoutImage) {
        // Variant 1: told apart from variant 2 by its ImageButton second argument; actionText,
        // adjustButtonContainer and closeButton gain aliases.
        this.variant = 1;
        this.root = root;
        this.actionText = actionText;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.cutoutTitle = cutoutTitle;
        this.menuLayout = menuLayout;
        this.cutoutImage = cutoutImage;
        // The share dialog under the names it reads: close, share and exit.
        this.toolbar = actionText;
        this.footerLayout = adjustButtonContainer;
        this.btnExit = closeButton;
    }

    public EditorLayoutBinding(ConstraintLayout cutoutTitle, ImageView iconImage,
                               Button closeButton, View root,
                               View actionText, AnimeEffectItemView adjustButtonContainer,
                               View cutoutImage, FrameLayout menuLayout,
                               TextView titleText) {
        // Variant 5: the root field gets the fourth argument, a plain View that getRoot does not
        // return, and an AnimeEffectItemView sits in adjustButtonContainer.
        this.variant = 5;
        this.cutoutTitle = cutoutTitle;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.root = root;
        this.actionText = actionText;
        this.adjustButtonContainer = adjustButtonContainer;
        this.cutoutImage = cutoutImage;
        this.menuLayout = menuLayout;
        this.titleText = titleText;
    }

    public EditorLayoutBinding(ConstraintLayout root, TextView titleText,
                               FrameLayout menuLayout, ImageView iconImage,
                               ImageView actionText, TextView cutoutTitle,
                               TextView closeButton, MaterialButton adjustButtonContainer,
                               TextView cutoutImage) {
        // Variant 4: a MaterialButton in adjustButtonContainer and a FrameLayout in menuLayout; no
        // alias fields are set.
        this.variant = 4;
        this.root = root;
        this.titleText = titleText;
        this.menuLayout = menuLayout;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.cutoutTitle = cutoutTitle;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.cutoutImage = cutoutImage;
    }

    public EditorLayoutBinding(ConstraintLayout root, ShapeableImageView actionText,
                               CardView cutoutTitle, CardView closeButton,
                               ImageView iconImage, ConstraintLayout adjustButtonContainer,
                               ConstraintLayout menuLayout, EpoxyRecyclerView cutoutImage,
                               TextView titleText) {
        // Variant 8: the two CardView arguments and the close image get aliases below, while the
        // EpoxyRecyclerView is reachable only as cutoutImage.
        this.variant = 8;
        this.root = root;
        this.actionText = actionText;
        this.cutoutTitle = cutoutTitle;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.adjustButtonContainer = adjustButtonContainer;
        this.menuLayout = menuLayout;
        this.cutoutImage = cutoutImage;
        this.titleText = titleText;
        // The home template page under the names the fragment reads.
        this.icColor = cutoutTitle;
        this.icCutout = closeButton;
        this.ivClose = iconImage;
    }

    public EditorLayoutBinding(ConstraintLayout root, ShapeableImageView actionText,
                               ShapeableImageView cutoutTitle, ShapeableImageView iconImage,
                               ShapeableImageView closeButton, ShapeableImageView adjustButtonContainer,
                               ShapeableImageView menuLayout, TextView titleText,
                               Toolbar cutoutImage) {
        // Variant 3: six ShapeableImageView slots and a Toolbar in cutoutImage; no alias fields
        // are set, so screens read the generic names.
        this.variant = 3;
        this.root = root;
        this.actionText = actionText;
        this.cutoutTitle = cutoutTitle;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.adjustButtonContainer = adjustButtonContainer;
        this.menuLayout = menuLayout;
        this.titleText = titleText;
        this.cutoutImage = cutoutImage;
    }

    /**
     * Returns the layout root for the current variant. Variants 0 to 5 hold a ConstraintLayout;
     * variants 6 to 9 hand back root as it is (variant 9's is an ImageView).
     */
    public View getRoot() {
        switch (this.variant) {
            case 0:
                // Cases 0 to 4 only cast root; the cast throws ClassCastException if the stored
                // root is not a ConstraintLayout.
                return (ConstraintLayout)this.root;
            case 1:
                return (ConstraintLayout)this.root;
            case 2:
                return (ConstraintLayout)this.root;
            case 3:
                return (ConstraintLayout)this.root;
            case 4:
                return (ConstraintLayout)this.root;
            case 5:
                // Variant 5 receives its root layout as the first constructor argument, kept in cutoutTitle.
                return (ConstraintLayout)this.cutoutTitle;
            default:
                // Reached by variants 6 to 10; for variant 10 this is the ConstraintLayout cast in
                // the first inflate.
                return this.root;
        }
    }

    /** The video quality selector (variant 10): the full HD and 2K rows and their notes. */
    private EditorLayoutBinding(ConstraintLayout root) {
        // Every alias stays null until inflate assigns the four selector views.
        this.variant = 10;
        this.root = root;
        // Java requires every final field to be assigned in each constructor, so the eight generic
        // slots are set to null, and this variant keeps its views only in alias fields.
        this.actionText = null;
        this.titleText = null;
        this.iconImage = null;
        this.closeButton = null;
        this.menuLayout = null;
        this.cutoutTitle = null;
        this.cutoutImage = null;
        this.adjustButtonContainer = null;
    }

    /** The video quality selector, inflated into parent when attachToParent is set. */
    public static EditorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflated root gets layout parameters suited to it. Attaching is
        // left false and done by hand below, so inflate returns the new view rather than parent.
        View view = inflater.inflate(R.layout.video_quality_selection_view, parent, false);
        // When attachToParent is set but parent is null, the view is still built and simply left
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The layout's root must be a ConstraintLayout; any other type fails this cast.
        EditorLayoutBinding binding = new EditorLayoutBinding((ConstraintLayout) view);
        // Each selector view is looked up by id under the inflated view and stored directly, since
        // the private constructor takes only the root.
        binding.layoutHd = ActivitySettingBinding.required(view, R.id.layout_hd);
        binding.layout2k = ActivitySettingBinding.required(view, R.id.layout_2k);
        binding.tvHdDes = ActivitySettingBinding.required(view, R.id.tv_hd_des);
        binding.tv2kDes = ActivitySettingBinding.required(view, R.id.tv_2k_des);
        return binding;
    }

    /** The custom size dialog (variant 2): width and height fields, apply and cancel. */
    public static EditorLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root is not attached to any container.
        View view = inflater.inflate(R.layout.dialog_custom_size, null, false);
        // Arguments follow the variant-2 constructor's order: w_edt becomes actionText and wEdt,
        // h_edt menuLayout and hEdt, sub_title titleText and subTitle, tv_apply cutoutTitle and
        // tvApply, and tv_cancel iconImage and tvCancel. size_fields, title and tv_unit fill
        // closeButton, adjustButtonContainer and cutoutImage.
        return new EditorLayoutBinding((ConstraintLayout) view,
                ActivitySettingBinding.<EditText>required(view, R.id.w_edt),
                ActivitySettingBinding.<TextView>required(view, R.id.sub_title),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_apply),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_cancel),
                ActivitySettingBinding.<LinearLayout>required(view, R.id.size_fields),
                ActivitySettingBinding.<TextView>required(view, R.id.title),
                ActivitySettingBinding.<EditText>required(view, R.id.h_edt),
                ActivitySettingBinding.<TextView>required(view, R.id.tv_unit));
    }
}
