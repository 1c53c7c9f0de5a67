/*
 * Binds the views of three control-panel style layouts through one class. Views the layouts share
 * go into final fields, and screen-specific aliases go into non-final fields. Each constructor
 * takes fourteen views and is chosen by the type of its second argument: Button for the tutorial
 * overlay, ImageButton for the rating dialog and Space for the daily limit sheet. An alias field
 * stays null under any constructor that does not assign it, so a screen must be bound with its own
 * constructor. getRoot returns the root ConstraintLayout passed first in all three cases.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public final class ControlPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Typed as View because the three constructors store a Button, an ImageView and a
     * ConstraintLayout here.
     */
    public final View endGuide;
    public final TextView actionButton;
    public final TextView valueText;
    public final View startGuide;
    public final View iconImage;
    public final View titleButton;
    public final ImageView indicatorView;
    public final ImageView sliderView;
    public final View progressLayout;
    public final View thumbImage;
    public final View iconLayout;
    public final LinearLayout labelText;
    public final TextView valueLabel;

    // The names the screens read: the tutorial overlay's three model buttons, its two groups and
    // its guide text; the rating dialog's stars (iconView, thumbView, endGuide, animationView,
    // groupOne) and its animation (groupTwo); the daily limit sheet's views.
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    /**
     * groupOne and groupTwo are set by both the tutorial and the rating constructors. In the first
     * they hold Group views; in the second they hold an image and a Lottie animation.
     */
    public View groupOne;
    public View groupTwo;
    public TextView labelView;
    public ImageView iconView;
    public ImageView thumbView;
    public View animationView;
    public View close;
    public View btnExit;
    public View des;
    public TextView detail;
    public TextView limit;
    public TextView title;
    public View watchAds;

    public ControlPanelBinding(
            ConstraintLayout root,
            Button endGuide,
            TextView actionButton,
            TextView valueText,
            TextView startGuide,
            Guideline iconImage,
            Guideline titleButton,
            ImageView indicatorView,
            ImageView sliderView,
            LottieAnimationView progressLayout,
            Group thumbImage,
            Group iconLayout,
            LinearLayout labelText,
            TextView valueLabel) {
        this.root = root;
        this.endGuide = endGuide;
        this.actionButton = endGuide;
        this.valueText = valueText;
        this.startGuide = iconImage;
        this.iconImage = iconImage;
        this.titleButton = titleButton;
        this.indicatorView = indicatorView;
        this.sliderView = sliderView;
        this.progressLayout = progressLayout;
        this.thumbImage = thumbImage;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
        this.valueLabel = valueLabel;
        // The tutorial aliases take the argument views directly, so titleView, subtitleView and
        // detailView are the constructor's actionButton, valueText and startGuide arguments.
        this.titleView = actionButton;
        this.subtitleView = valueText;
        this.detailView = startGuide;
        this.groupOne = thumbImage;
        this.groupTwo = iconLayout;
        this.labelView = valueLabel;
    }

    public ControlPanelBinding(
            ConstraintLayout root,
            ImageButton endGuide,
            LinearLayout labelText,
            LinearLayout iconImage,
            ImageView indicatorView,
            ImageView sliderView,
            ImageView titleButton,
            ImageView progressLayout,
            ImageView thumbImage,
            LottieAnimationView iconLayout,
            TextView actionButton,
            TextView valueText,
            TextView startGuide,
            TextView valueLabel) {
        this.root = root;
        // The endGuide field takes the titleButton image rather than the ImageButton argument,
        // which is exposed only through close.
        this.endGuide = titleButton;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.indicatorView = indicatorView;
        this.sliderView = sliderView;
        this.titleButton = titleButton;
        this.progressLayout = progressLayout;
        this.thumbImage = thumbImage;
        this.iconLayout = iconLayout;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.startGuide = iconImage;
        this.valueLabel = valueLabel;
        this.iconView = indicatorView;
        this.thumbView = sliderView;
        this.animationView = progressLayout;
        this.groupOne = thumbImage;
        this.groupTwo = iconLayout;
        this.close = endGuide;
        // btnExit is the labelText LinearLayout, so the exit row is the same object as the
        // labelText field.
        this.btnExit = labelText;
    }

    public ControlPanelBinding(
            ConstraintLayout root,
            Space iconImage,
            ImageView indicatorView,
            TextView actionButton,
            TextView valueText,
            TextView startGuide,
            ImageView sliderView,
            ImageView titleButton,
            AppCompatImageView iconLayout,
            LinearLayout labelText,
            TextView valueLabel,
            TextView progressLayout,
            TextView thumbImage,
            ConstraintLayout endGuide) {
        this.root = root;
        this.iconImage = iconImage;
        this.indicatorView = indicatorView;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.startGuide = startGuide;
        this.sliderView = sliderView;
        this.titleButton = titleButton;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
        this.valueLabel = valueLabel;
        this.progressLayout = progressLayout;
        this.thumbImage = thumbImage;
        this.endGuide = endGuide;
        // Daily limit aliases: close is the indicator image, watchAds is the endGuide
        // ConstraintLayout, and title is the progressLayout text.
        this.close = indicatorView;
        this.des = actionButton;
        this.detail = startGuide;
        this.limit = valueLabel;
        this.title = (TextView) progressLayout;
        this.watchAds = endGuide;
    }


    /**
     * The same root field serves all three layouts, since each constructor stores its first
     * argument here.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
