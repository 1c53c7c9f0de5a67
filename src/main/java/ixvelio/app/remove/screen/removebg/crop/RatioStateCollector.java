/*
 * Handles each CropUiModel emitted to the crop fragment. It pushes the ratio list into the ratio
 * controller, shows or dismisses the loading message, and, once a crop result is present, hands
 * that result to the remove-background view model and leaves the screen. The state field carries
 * the emitted model from create into invokeSuspend. Both UI coroutines are launched with
 * launchWhenStarted on the view lifecycle, so they wait while the view is stopped. No step
 * suspends, so each emission is handled in full before invokeSuspend returns.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.cutout.CutoutState;

import app.remove.process.RemoveBackgroundViewModel;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

public final class RatioStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final CropImageFragment fragment;
    public final CoroutineScope scope;

    public RatioStateCollector(CropImageFragment fragment, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        RatioStateCollector collector = new RatioStateCollector(fragment, scope, completion);
        collector.state = state;
        return collector;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        RatioStateCollector collector = (RatioStateCollector) create((CropUiModel) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o1);
        CropUiModel uiModel = (CropUiModel) state;
        int i = CropImageFragment.$stable;
        CropImageFragment fragment = this.fragment;
        ((RatioEpoxyController) fragment.ratioController.getValue()).setRatios(uiModel.ratios);
        Unit unit = Unit.INSTANCE;
        CutoutState progressLoading = uiModel.progressLoading;
        Unit launched;
        if (progressLoading != null) {
            // A zero message resource means no message text.
            Integer integer = new Integer(progressLoading.messageRes);
            Integer integer1 = !Boolean.valueOf(integer.intValue() != 0).booleanValue() ? null : integer;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Example: a state whose messageRes is 0 still launches ShowMessageCoroutine, which
            // then shows an empty string rather than dismissing the dialog.
            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new ShowMessageCoroutine(integer1, fragment, null));
            launched = unit;
        } else {
            launched = null;
        }
        // launched is null only when progressLoading was null, so each emission either shows a
        // message or dismisses the dialog, never both.
        if (launched == null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new DismissLoadingCoroutine(fragment, null));
        }
        // Both bitmaps must be present; a result that has only one of them is ignored and the
        // screen stays open.
        if (uiModel.croppedBitmap != null && uiModel.croppedMaskBitmap != null) {
            RemoveBackgroundViewModel value = (RemoveBackgroundViewModel) fragment.removeBackgroundViewModel.getValue();
            Bitmap bitmap = uiModel.croppedBitmap;
            String path = uiModel.croppedBitmapPath;
            // Null paths become empty strings before they are handed on, while cropRect is passed
            // through even if null.
            String bitmapPath = path == null ? "" : path;
            Bitmap maskBitmap = uiModel.croppedMaskBitmap;
            String maskPath = uiModel.croppedMaskBitmapPath;
            RemoveBackgroundViewModel.setBitmaps$default(value, bitmap, bitmapPath, maskBitmap, maskPath == null ? "" : maskPath, uiModel.cropRect, false, true, 32);
            // Popping after the hand-off means the previous screen resumes only once the view
            // model already holds the cropped images.
            FragmentKt.findNavController(fragment).popBackStack();
        }
        return unit;
    }
}
