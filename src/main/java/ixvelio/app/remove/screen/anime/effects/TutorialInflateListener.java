/*
 * Fills in a tutorial overlay as soon as its ViewStub inflates. It looks up each required child by
 * id, builds a view binding, stores it on the host activity and attaches click listeners. Index 0
 * serves the style picker: it wires dismiss, action-button and sample-effect taps and draws the
 * payload effect in the sample item. The other branch serves the object-removal editor: it wires
 * four TutorialClickListeners sharing the Function0 payload, picks the auto-AI or brush steps from
 * two saved preference flags, and dims the status bar. Both branches stop with a
 * NullPointerException naming the first missing id.
 */
package ixvelio.app.remove.screen.anime.effects;

import app.enhance.SystemBars;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.EditorLayoutBinding;
import app.binding.LayerPanelBinding;
import app.context.AppContextProvider;
import app.editor3.BaseToolActivity;
import app.lifecycle.AppPrefs;
import app.listener.IndexedClickListener;
import app.tutorial.TutorialClickListener;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;


/**
 * Binds the tutorial overlay when its ViewStub inflates. Index 0 expects an
 * EffectSelectionActivity host with an AnimeEffect payload. Any other index expects a
 * RemoveObjectActivity with a Function0 payload; a wrong pairing throws ClassCastException.
 */
public final class TutorialInflateListener implements ViewStub.OnInflateListener {

    /**
     * 0 selects the style-picker branch; any other value selects the editor branch.
     */
    public final int index;
    /**
     * onInflate casts this to the concrete activity its branch needs.
     */
    public final BaseToolActivity host;
    /**
     * An AnimeEffect for index 0, a Function0 for any other index.
     */
    public final Object payload;

    /**
     * The parameter order differs from the field order: host, then payload, then index.
     */
    public TutorialInflateListener(BaseToolActivity host, Object payload, int index) {
        this.index = index;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        int index = this.index;
        // When control falls through to a throw, missingId names the lookup that failed. In the
        // style-picker branch, the btnTutorialAction lookup is the only one with no assignment of
        // its own and relies on this starting value.
        int missingId = R.id.btnTutorialAction;
        Object arg = payload;
        BaseToolActivity activity = host;

        // Lookups run one after another and stop at the first null, so only the first absent view
        // is reported even when several are missing.
        switch (index) {
            case 0: {
                // Both casts throw ClassCastException if host or payload does not fit index 0.
                EffectSelectionActivity effectActivity = (EffectSelectionActivity) activity;
                AnimeEffect effect = (AnimeEffect) arg;

                int requestCode = EffectSelectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(effectActivity, "this$0");

                // findChildViewById searches the inflated view's descendants. Each cast assumes
                // the layout declares that view type.
                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
                if (arrow == null) {
                    // Assigned only on failure, because the arrow is the first lookup.
                    missingId = R.id.arrow;
                } else {
                    Button btn = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
                    // A missing button leaves missingId at its starting value, btnTutorialAction.
                    if (btn == null) {
                        // btnTutorialAction already set
                    } else {
                        // Each id is assigned before its lookup, so a null result leaves the right
                        // id for the throw. Example: if header is absent, missingId is R.id.header
                        // and the message is "Missing required view with ID: " followed by that
                        // resource's name.
                        missingId = R.id.categories;
                        View categories = ViewBindings.findChildViewById(view, R.id.categories);
                        if (categories == null) {
                            // categories already set
                        } else {
                            missingId = R.id.dummy_second_selection_item;
                            View dummySecond = ViewBindings.findChildViewById(view, R.id.dummy_second_selection_item);
                            if (dummySecond == null) {
                                // already set
                            } else {
                                missingId = R.id.effect_item;
                                // The sample is the same AnimeEffectItemView type that
                                // AnimeEffectItemViewModel builds for the style list.
                                AnimeEffectItemView effectItemView = (AnimeEffectItemView) ViewBindings.findChildViewById(view, R.id.effect_item);
                                if (effectItemView == null) {
                                    // already set
                                } else {
                                    missingId = R.id.header;
                                    View header = ViewBindings.findChildViewById(view, R.id.header);
                                    if (header == null) {
                                        // already set
                                    } else {
                                        missingId = R.id.item_view;
                                        FrameLayout itemView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.item_view);
                                        if (itemView == null) {
                                            // already set
                                        } else {
                                            missingId = R.id.message;
                                            TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                                            if (message == null) {
                                                // already set
                                            } else {
                                                // The root of the inflated layout must be a
                                                // ConstraintLayout, or this cast throws.
                                                EditorLayoutBinding binding = new EditorLayoutBinding(
                                                        (ConstraintLayout) view,
                                                        arrow, btn, categories, dummySecond, effectItemView, header, itemView, message
                                                );

                                                // Dismiss layout on click
                                                binding.getRoot().setOnClickListener(
                                                        new EffectSelectionClickListener(effectActivity, 1)
                                                );

                                                // Button click
                                                btn.setOnClickListener(
                                                        new EffectSelectionClickListener(effectActivity, 2)
                                                );

                                                // Effect item tap
                                                effectItemView.setClickListener(new IndexedClickListener(5, effectActivity, effect));
                                                // setEffect then updateUi is the same order
                                                // handlePostBind uses for list items, so the sample
                                                // draws this effect.
                                                effectItemView.setEffect(effect);
                                                effectItemView.updateUi();

                                                // Assigned only after every lookup and listener has
                                                // succeeded; a missing view leaves this field as it
                                                // was.
                                                effectActivity.tutorialBinding = binding;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null. getResourceName gives the id's
                // package:type/entry form for the message.
                String name0 = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name0));
            }

            default: {
                // In this branch the host must be a RemoveObjectActivity and the payload a
                // Function0, or the casts throw.
                RemoveObjectActivity removeObj = (RemoveObjectActivity) activity;
                Function0 onSuccess = (Function0) arg;

                int requestCode = RemoveObjectActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(removeObj, "this$0");

                // Sixteen child views are looked up, in the same order they are passed to
                // LayerPanelBinding.
                Button btn = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
                if (btn == null) {
                    // Unlike the style-picker branch, the first lookup sets its own id on failure.
                    missingId = R.id.btnTutorialAction;
                } else {
                    // From here on each id is assigned before its lookup. Example: with only
                    // groupTutorialBrush absent, the lookups for btnTutorialAction,
                    // center_guideline and groupTutorialAutoAI succeed and the message names
                    // groupTutorialBrush.
                    missingId = R.id.center_guideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.center_guideline);
                    if (guideline == null) {
                        // center_guideline already set
                    } else {
                        missingId = R.id.groupTutorialAutoAI;
                        Group groupAutoAI = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialAutoAI);
                        if (groupAutoAI == null) {
                            // groupTutorialAutoAI already set
                        } else {
                            missingId = R.id.groupTutorialBrush;
                            Group groupBrush = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialBrush);
                            if (groupBrush == null) {
                                // groupTutorialBrush already set
                            } else {
                                missingId = R.id.imgTutorialAIDetect;
                                // The declared types must match the layout, here
                                // AppCompatImageView and for imgTutorialBrush a plain ImageView,
                                // or the cast throws.
                                AppCompatImageView imgAIDetect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialAIDetect);
                                if (imgAIDetect == null) {
                                    // imgTutorialAIDetect already set
                                } else {
                                    missingId = R.id.imgTutorialBrush;
                                    ImageView imgBrush = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialBrush);
                                    if (imgBrush == null) {
                                        // imgTutorialBrush already set
                                    } else {
                                        missingId = R.id.ivTutorialHighlightAutoAI;
                                        ImageView ivHighlightAutoAI = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightAutoAI);
                                        if (ivHighlightAutoAI == null) {
                                            // ivTutorialHighlightAutoAI already set
                                        } else {
                                            missingId = R.id.ivTutorialHighlightBrush;
                                            ImageView ivHighlightBrush = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightBrush);
                                            if (ivHighlightBrush == null) {
                                                // already set
                                            } else {
                                                missingId = R.id.layoutTutorialButton;
                                                // The button's container must be a ConstraintLayout.
                                                ConstraintLayout layoutButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTutorialButton);
                                                if (layoutButton == null) {
                                                    // already set
                                                } else {
                                                    missingId = R.id.tutorialAnimation;
                                                    // tutorialAnimation must be a LottieAnimationView.
                                                    LottieAnimationView tutorialAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.tutorialAnimation);
                                                    if (tutorialAnimation == null) {
                                                        // already set
                                                    } else {
                                                        missingId = R.id.tutorialAutoAILine;
                                                        ImageView autoAILine = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialAutoAILine);
                                                        if (autoAILine == null) {
                                                            // already set
                                                        } else {
                                                            missingId = R.id.tutorialBrush;
                                                            // The brush and detect-AI rows are LinearLayouts.
                                                            LinearLayout tutorialBrush = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialBrush);
                                                            if (tutorialBrush == null) {
                                                                // already set
                                                            } else {
                                                                missingId = R.id.tutorialBrushLine;
                                                                ImageView brushLine = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialBrushLine);
                                                                if (brushLine == null) {
                                                                    // already set
                                                                } else {
                                                                    missingId = R.id.tutorialDetectAI;
                                                                    LinearLayout detectAI = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialDetectAI);
                                                                    if (detectAI == null) {
                                                                        // already set
                                                                    } else {
                                                                        missingId = R.id.tvGuideline;
                                                                        TextView tvGuideline = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                                        if (tvGuideline == null) {
                                                                            // already set
                                                                        } else {
                                                                            missingId = R.id.tvTutorialAutoAI;
                                                                            // The last lookup. Success here means all sixteen
                                                                            // views were found.
                                                                            TextView tvTutorialAutoAI = (TextView) ViewBindings.findChildViewById(view, R.id.tvTutorialAutoAI);
                                                                            if (tvTutorialAutoAI == null) {
                                                                                // already set
                                                                            } else {
                                                                                // All views found, bind them
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                // Stored before any listener is attached, because
                                                                                // the steps below read their target views back from
                                                                                // removeObj.tutorialBinding rather than from the
                                                                                // locals.
                                                                                removeObj.tutorialBinding = new LayerPanelBinding(
                                                                                        root,
                                                                                        btn, guideline, groupAutoAI, groupBrush,
                                                                                        imgAIDetect, imgBrush,
                                                                                        ivHighlightAutoAI, ivHighlightBrush,
                                                                                        layoutButton, tutorialAnimation,
                                                                                        autoAILine, tutorialBrush, brushLine,
                                                                                        detectAI, tvGuideline, tvTutorialAutoAI
                                                                                );

                                                                                // Index 0 goes on the root. All four
                                                                                // TutorialClickListeners share the same onSuccess
                                                                                // payload and differ only by index.
                                                                                if (root != null) {
                                                                                    root.setOnClickListener(
                                                                                            new TutorialClickListener(removeObj, onSuccess, 0)
                                                                                    );
                                                                                }

                                                                                // The field is read again and null-checked before
                                                                                // each use. contentView must hold a Button, or the
                                                                                // cast throws.
                                                                                LayerPanelBinding binding = removeObj.tutorialBinding;
                                                                                if (binding != null) {
                                                                                    View tvButton = (Button) binding.contentView;
                                                                                    if (tvButton != null) {
                                                                                        tvButton.setOnClickListener(
                                                                                                new TutorialClickListener(removeObj, onSuccess, 1)
                                                                                        );
                                                                                    }
                                                                                }

                                                                                // boundaryView is cast to LinearLayout and gets
                                                                                // index 2.
                                                                                binding = removeObj.tutorialBinding;
                                                                                if (binding != null) {
                                                                                    View tvAutoAI = (LinearLayout) binding.boundaryView;
                                                                                    if (tvAutoAI != null) {
                                                                                        tvAutoAI.setOnClickListener(
                                                                                                new TutorialClickListener(removeObj, onSuccess, 2)
                                                                                        );
                                                                                    }
                                                                                }

                                                                                // containerLayout gets index 3 without a cast.
                                                                                binding = removeObj.tutorialBinding;
                                                                                if (binding != null) {
                                                                                    View container = binding.containerLayout;
                                                                                    if (container != null) {
                                                                                        container.setOnClickListener(
                                                                                                new TutorialClickListener(removeObj, onSuccess, 3)
                                                                                        );
                                                                                    }
                                                                                }

                                                                                // Show appropriate tutorial steps
                                                                                IxveLioApplication app = IxveLioApplication.instance;
                                                                                // Both flags read false when nothing was saved. On a
                                                                                // first launch the auto-AI steps show and
                                                                                // TUTORIAL_VIEW_AUTO_AI_LAUNCH is logged.
                                                                                boolean autoAiShown = AppPrefs.readBoolean(AppContextProvider.getAppContext(), "SHOWN_AI_TUTORIAL", false);
                                                                                if (!autoAiShown) {
                                                                                    // Neither flag is written here, so this branch
                                                                                    // repeats on each inflate until other code saves
                                                                                    // SHOWN_AI_TUTORIAL.
                                                                                    removeObj.showAutoAiTutorial();
                                                                                    Bundle bundle = new Bundle();
                                                                                    AnalyticsKt.getAnalytics(Firebase.INSTANCE)
                                                                                            .logEvent("TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle);
                                                                                } else {
                                                                                    // The brush steps show only when the auto-AI flag is
                                                                                    // true and show_brush is still false. With both true
                                                                                    // no steps start, yet the overlay stays bound and
                                                                                    // the status bar is still tinted.
                                                                                    boolean brushShown = AppPrefs.readBoolean(AppContextProvider.getAppContext(), "show_brush", false);
                                                                                    if (!brushShown) {
                                                                                        removeObj.showBrushTutorial();
                                                                                    }
                                                                                }

                                                                                // Runs after every successful bind, whichever
                                                                                // tutorial step was chosen, and tints the status bar
                                                                                // with the dimmed tutorial colour.
                                                                                int requestZ = R.color.tutorial_dimmed_background;
                                                                                SystemBars.setStatusBarColor(removeObj, requestZ, false);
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
                        }
                    }
                }

                // fallback to throw missing view error
                String name1 = view.getResources().getResourceName(missingId);
                // Same failure path as the style-picker branch, with the id left by the lookup
                // that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(name1));
            }
        }
    }
}
