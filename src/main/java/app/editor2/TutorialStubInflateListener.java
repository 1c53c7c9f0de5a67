/*
 * Runs when the enhance screen's tutorial ViewStub is inflated. It looks up every required child
 * of the inflated view and builds the tutorial binding on the activity. It then sizes the
 * overlay's guidelines to the main layout, wires the overlay and action-button clicks to
 * TutorialClickListener, and decides whether to start showTutorial. If any required child is
 * missing, it throws a NullPointerException naming that view instead of building a partial
 * binding. It also records that the slider tutorial was shown and sets the status bar to the
 * dimmed tutorial colour.
 */
package app.editor2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.context.AppContextProvider;
import app.binding.ControlPanelBinding;
import app.lifecycle.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class TutorialStubInflateListener implements ViewStub.OnInflateListener {

    public final EnhanceImageActivity activity;

    public TutorialStubInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    // Binds the inflated tutorial overlay, positions its guidelines and wires its listeners.
    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int marker = EnhanceImageActivity.companionMarker;
        EnhanceImageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // missingId is set to each ID just before its lookup, so when a lookup returns null the
        // exception at the end names exactly that view.
        int missingId = R.id.btnTutorialAction;
        // Lookups run in a fixed order and stop at the first null. For example, if
        // btnTutorialModel2 is absent, the later views are never searched and missingId stays
        // R.id.btnTutorialModel2.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
        if (button != null) {
            missingId = R.id.btnTutorialModel1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel1);
            if (textView != null) {
                missingId = R.id.btnTutorialModel2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel2);
                if (textView2 != null) {
                    missingId = R.id.btnTutorialModel3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btnTutorialModel3);
                    if (textView3 != null) {
                        missingId = R.id.guidelineBottom;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom);
                        if (guideline != null) {
                            missingId = R.id.guidelineTop;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop);
                            if (guideline2 != null) {
                                missingId = R.id.line;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.line);
                                if (imageView != null) {
                                    missingId = R.id.line2;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.line2);
                                    if (imageView2 != null) {
                                        missingId = R.id.lottieAnimationView;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimationView);
                                        if (lottieAnimationView != null) {
                                            missingId = R.id.tutorialGroupModels;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupModels);
                                            if (group != null) {
                                                missingId = R.id.tutorialGroupSlider;
                                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.tutorialGroupSlider);
                                                if (group2 != null) {
                                                    missingId = R.id.tutorialLayoutResultModels;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialLayoutResultModels);
                                                    if (linearLayout != null) {
                                                        missingId = R.id.tvGuideline;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // tutorial layout's root must be one. Storing the
                                                            // binding on the activity is what
                                                            // EnhanceUiStateCollector checks to avoid inflating
                                                            // again.
                                                            activity.tutorialBinding = new ControlPanelBinding((ConstraintLayout) view, button, textView, textView2, textView3, guideline, guideline2, imageView, imageView2, lottieAnimationView, group, group2, linearLayout, textView4);
                                                            // The top guideline starts at topLayout's height as
                                                            // measured at inflate time; a view not yet laid out
                                                            // reports 0.
                                                            guideline2.setGuidelineBegin(activity.getViewBinding().topLayout.getHeight());
                                                            ControlPanelBinding controlPanelBinding = activity.tutorialBinding;
                                                            if (controlPanelBinding != null) {
                                                                // The second guideline sits below both layouts: for
                                                                // example, topLayout 120 px and imageLayout 900 px
                                                                // put it at 1020 px.
                                                                Guideline guideline3 = (Guideline) controlPanelBinding.startGuide;
                                                                if (guideline3 != null) {
                                                                    int height = activity.getViewBinding().topLayout.getHeight();
                                                                    guideline3.setGuidelineBegin(activity.getViewBinding().imageLayout.getHeight() + height);
                                                                }
                                                            }
                                                            // Tapping anywhere on the overlay root uses code 5,
                                                            // which hides the overlay and logs the before/after
                                                            // dismiss event.
                                                            view.setOnClickListener(new TutorialClickListener(activity, 5));
                                                            ControlPanelBinding controlPanelBinding2 = activity.tutorialBinding;
                                                            if (controlPanelBinding2 != null) {
                                                                View btnTutorialAction = (Button) controlPanelBinding2.actionButton;
                                                                if (btnTutorialAction != null) {
                                                                    // The action button uses code 6, which logs its
                                                                    // event and calls showTutorial.
                                                                    btnTutorialAction.setOnClickListener(new TutorialClickListener(activity, 6));
                                                                }
                                                            }
                                                            IxveLioApplication application = IxveLioApplication.instance;
                                                            // The flag is read before it is written below. While
                                                            // it is still false, only the launch event is
                                                            // logged. Once it is true, for example with the
                                                            // slider tutorial seen but the models tutorial not,
                                                            // showTutorial runs right away.
                                                            if (AppPrefs.readBoolean(AppContextProvider.appContext(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                                                                activity.showTutorial();
                                                            } else {
                                                                Bundle bundle = new Bundle();
                                                                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH", bundle);
                                                            }
                                                            // The flag is written whichever branch ran, so the
                                                            // launch event is logged only while it is still
                                                            // unset. The models flag is not touched here.
                                                            AppPrefs.putBoolean(AppContextProvider.appContext(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            app.enhance.SystemBars.setStatusBarColor(activity, R.color.tutorial_dimmed_background, false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
