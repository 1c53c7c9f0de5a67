/*
 * A suspend lambda that saves a mask bitmap and returns where both the current image and the new
 * mask are stored. It first sets the view model's maskState to a CutoutState of 0 and reads
 * editingBitmapPath from the current UI state. It then writes maskBitmap as a PNG through
 * BitmapSaver, sets maskState back to null, and returns both paths as a Pair of image path and
 * mask path.
 */
package app.brush;

import android.graphics.Bitmap;

import app.billing.BitmapSaver;

import kotlin.Pair;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class MaskExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundViewModel viewModel;
    public final Bitmap maskBitmap;

    public MaskExportCoroutine(RemoveBackgroundViewModel viewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.maskBitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MaskExportCoroutine(this.viewModel, this.maskBitmap, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MaskExportCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RemoveBackgroundViewModel.resetProgress(viewModel);
        // Read before the save, so the pair holds the image path as it was when the job started;
        // it may be null.
        String editingBitmapPath = ((MainEditorUiModel) viewModel.state.getValue()).editingBitmapPath;
        BitmapSaver bitmapSaver = viewModel.bitmapSaver;
        Bitmap bitmap = maskBitmap;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // If saveBitmap throws, clearMaskState below is not reached and maskState stays at
        // progress 0.
        String maskPath = BitmapSaver.saveBitmap(bitmapSaver, bitmap, null, compressFormat, 2);
        RemoveBackgroundViewModel.clearMaskState(viewModel);
        return new Pair(editingBitmapPath, maskPath);
    }
}
