/*
 * Dispatches clicks on a BannerDialog's controls by the index given at construction. Each index
 * runs one optional callback or launches the premium plan screen. Only index 0 dismisses the
 * dialog, so the other paths leave it open unless their callback closes it. Null callbacks are
 * skipped.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class BannerPopupClickListener implements View.OnClickListener {


    public final int index;


    public final BannerDialog dialog;

    public BannerPopupClickListener(BannerDialog bannerDialog, int index) {
        this.index = index;
        this.dialog = bannerDialog;
    }

    @Override
    public final void onClick(View view) {
        BannerDialog bannerDialog = dialog;
        switch (index) {

            // Index 0 dismisses the dialog before running the dismiss callback.
            case 0: {
                int defaultId = BannerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                bannerDialog.dismiss();
                Function0 dismissAction = bannerDialog.onDismissAction;
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                return;
            }
            // Index 1 runs the primary callback and leaves the dialog showing.
            case 1: {
                int defaultId = BannerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                Function0 primaryAction = bannerDialog.primaryAction;
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                return;
            }
            // Index 2 runs the secondary callback and also leaves the dialog showing.
            case 2: {
                int defaultId = BannerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                Function0 secondaryAction = bannerDialog.secondaryAction;
                if (secondaryAction != null) {
                    secondaryAction.invoke();
                }
                return;
            }
            // Index 3 opens the premium plan screen and neither dismisses nor runs a callback.
            case 3: {
                int defaultId = BannerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                int planDefaultValue = PremiumPlanActivity.DEFAULT_VALUE;
                Context requireContext = bannerDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The source tag passed here tells the plan screen the request came from this
                // banner; requireContext throws if the dialog is no longer attached.
                bannerDialog.startActivity(IntentFactory.createPremiumPlanIntent(requireContext, "download_image_banner", null, 12));
                return;
            }

            // Every index above 3, or below 0, runs the tertiary callback without dismissing.
            default: {
                int defaultId = BannerDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                Function0 tertiaryAction = bannerDialog.tertiaryAction;
                if (tertiaryAction != null) {
                    tertiaryAction.invoke();
                }
                return;
            }
        }

    }
}
