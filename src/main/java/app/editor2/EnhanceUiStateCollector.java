/*
 * Handles one emitted ImageAction on the enhance screen by matching it against the ImageActions
 * constants in turn and updating the views. Loading shows the blocking overlay and hides retry.
 * Loaded hides the overlay and may inflate the tutorial. The two error actions open their dialogs.
 * No-faces greys the result labels and shows a popup that cannot be cancelled. Reload clears the
 * faces and asks the view model to load the image again. The two no-UI-change actions, and any
 * action that matches nothing, leave the screen unchanged.
 */
package app.editor2;

import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.enhance.FacesController;

import state.ImageAction;
import state.ImageActions;
import app.context.AppContextProvider;
import kotlin.Unit;
import app.core2.ColorUtils;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import popups.PopupDialog;
import app.lifecycle.AppPrefs;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.editor3.DismissDialogAction;

public final class EnhanceUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The emitted ImageAction, stored by create so invokeSuspend can read it. Each emission gets
     * its own instance.
     */
    public Object state;

    public final EnhanceImageActivity activity;

    public EnhanceUiStateCollector(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnhanceUiStateCollector enhanceUiStateCollector = new EnhanceUiStateCollector(this.activity, continuation);
        enhanceUiStateCollector.state = obj;
        return enhanceUiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnhanceUiStateCollector enhanceUiStateCollector = (EnhanceUiStateCollector) create((ImageAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enhanceUiStateCollector.invokeSuspend(unit);
        return unit;
    }

    // Updates the screen for each emitted image action.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImageAction imageAction = (ImageAction) this.state;
        // Each branch compares with equals against shared constants, tried in order, and the first
        // match wins.
        boolean isLoading = Intrinsics.areEqual(imageAction, ImageActions.loading);
        EnhanceImageActivity enhanceImageActivity = this.activity;
        if (isLoading) {
            int marker = EnhanceImageActivity.companionMarker;
            View blockView = enhanceImageActivity.getViewBinding().blockView;
            Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
            // 0 is View.VISIBLE and 8 is View.GONE. While loading, the overlay is shown and the
            // retry button is removed from layout.
            blockView.setVisibility(0);
            View btnRetry = enhanceImageActivity.getViewBinding().btnRetry;
            Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
            btnRetry.setVisibility(8);
        } else if (Intrinsics.areEqual(imageAction, ImageActions.loaded)) {
            int marker = EnhanceImageActivity.companionMarker;
            View blockView2 = enhanceImageActivity.getViewBinding().blockView;
            Intrinsics.checkNotNullExpressionValue(blockView2, "blockView");
            blockView2.setVisibility(8);
            ColorUtils.restoreColors(enhanceImageActivity);
            IxveLioApplication application = IxveLioApplication.instance;
            // The tutorial is set up when either the slider flag or the models flag is still
            // false. Both default to false when never written, so the first loaded action on a
            // fresh install reaches this branch.
            if (!AppPrefs.readBoolean(AppContextProvider.appContext(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", false) || !AppPrefs.readBoolean(AppContextProvider.appContext(), "SHOWN_ENHANCE_MODELS_TUTORIAL", false)) {
                // The listener is attached before inflate, so it runs during inflation and builds
                // the tutorial binding.
                enhanceImageActivity.getViewBinding().tutorialStub.setOnInflateListener(new TutorialStubInflateListener(enhanceImageActivity));
                // A non-null tutorialBinding means the stub was already inflated. A ViewStub can
                // be inflated only once, so inflate is skipped in that case.
                if (enhanceImageActivity.tutorialBinding == null) {
                    enhanceImageActivity.getViewBinding().tutorialStub.inflate();
                }
            }
        } else if (Intrinsics.areEqual(imageAction, ImageActions.apiError)) {
            enhanceImageActivity.showApiErrorDialog();
        } else if (Intrinsics.areEqual(imageAction, ImageActions.networkError)) {
            enhanceImageActivity.showInternetErrorDialog();
        } else if (!Intrinsics.areEqual(imageAction, ImageActions.noUiChange) && !Intrinsics.areEqual(imageAction, ImageActions.noUiChangeAlt)) {
            if (Intrinsics.areEqual(imageAction, ImageActions.noFacesDetected)) {
                // The cast assumes resultViews holds TextViews, and each one's text colour is set
                // to ink400 before the popup opens.
                Iterator it = ((List<TextView>) enhanceImageActivity.resultViews).iterator();
                while (it.hasNext()) {
                    TextView textView = (TextView) it.next();
                    textView.setTextColor(ContextCompat.getColor(enhanceImageActivity, R.color.ink400));
                }
                String string = enhanceImageActivity.getString(R.string.popup_no_detected_faces_body);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DismissDialogAction dialogAction = new DismissDialogAction(enhanceImageActivity, 3);
                PopupDialog popupDialog = new PopupDialog();
                popupDialog.title = "";
                popupDialog.message = string;
                popupDialog.title = "";
                popupDialog.positiveText = null;
                popupDialog.action = dialogAction;
                // setCancelable(false) stops back presses and outside taps from closing the popup.
                popupDialog.setCancelable(false);
                popupDialog.negativeText = null;
                // 17 equals Gravity.CENTER.
                popupDialog.gravity = 17;
                popupDialog.iconRes = null;
                popupDialog.show(enhanceImageActivity.getSupportFragmentManager(), null);
            } else if (Intrinsics.areEqual(imageAction, ImageActions.reload)) {
                FacesController facesController = enhanceImageActivity.faceController;
                // faceController behaves like a lateinit property: reading it before assignment
                // throws UninitializedPropertyAccessException rather than a plain
                // NullPointerException.
                if (facesController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("faceController");
                    throw null;
                }
                // Existing faces are cleared first, then loadImage starts the new load.
                facesController.clear();
                enhanceImageActivity.getViewModel().loadImage();
            }
        }
        return Unit.INSTANCE;
    }
}
