/*
 * Handles clicks on the brush and lasso mode buttons of a ManualToolsView, with the int type given
 * at construction choosing which button this listener serves. Each click marks one image of a pair
 * selected and its partner unselected, then calls notifyBrushTypeChanged on the view, then logs a
 * Firebase Analytics event named for that button. A separate instance is built for each button, so
 * type fixes the behavior for the listener's whole life.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.ManualToolsView;

import app.binding.EditorLayoutBinding;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;


public final class BrushModeClickListener implements View.OnClickListener {

    /**
     * 0 is plus brush, 1 minus brush, 2 plus lasso; any other value, negative ones included, falls
     * to default and acts as minus lasso.
     */
    public final int type;
    /**
     * Its binding supplies all four mode images; checkNotNullParameter in every branch throws if
     * this is null.
     */
    public final ManualToolsView view;

    public BrushModeClickListener(ManualToolsView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View anchorView) {
        switch (type) {
            case 0: {
                int clinit = ManualToolsView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Plus brush selects titleView and clears imageView, and case 1 does the reverse,
                // so after either click exactly one of the pair is marked selected.
                EditorLayoutBinding binding = view.binding;
                ((ImageView) binding.titleView).setSelected(true);
                ((ImageView) binding.imageView).setSelected(false);
                view.notifyBrushTypeChanged();
                Bundle params = new Bundle();
                // The parameter Bundle is always empty, so only the event name tells the four
                // buttons apart in analytics.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_PLUS_BRUSH", params);
                break;
            }
            case 1: {
                int clinit = ManualToolsView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                EditorLayoutBinding binding = view.binding;
                ((ImageView) binding.titleView).setSelected(false);
                ((ImageView) binding.imageView).setSelected(true);
                view.notifyBrushTypeChanged();
                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_MINUS_BRUSH", params);
                break;
            }
            case 2: {
                int clinit = ManualToolsView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // footerLayout and backButton form the lasso pair and are toggled the same way as
                // the brush pair in cases 0 and 1.
                EditorLayoutBinding binding = view.binding;
                ((ImageView) binding.footerLayout).setSelected(true);
                ((ImageView) binding.backButton).setSelected(false);
                view.notifyBrushTypeChanged();
                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_PLUS_LASSO", params);
                break;
            }
            default: {
                int clinit = ManualToolsView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                EditorLayoutBinding binding = view.binding;
                ((ImageView) binding.footerLayout).setSelected(false);
                ((ImageView) binding.backButton).setSelected(true);
                view.notifyBrushTypeChanged();
                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_MINUS_LASSO", params);
                break;
            }
        }
    }
}
