/*
 * Saves the result screen's after-image through BitmapSaver, passing the app name resource as a
 * string argument; ResetUiCoroutine runs it on the IO dispatcher. Any throwable during the save
 * becomes a failure value instead of leaving the coroutine. create stores the scope it is given
 * before invokeSuspend reads it.
 */
package app.velvaVel;

import android.graphics.Bitmap;

import ixvelio.app.remove.R;

import app.billing.BitmapSaver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaveResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SaveResultViewModel viewModel;

    public SaveResultCoroutine(SaveResultViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveResultCoroutine saveResultCoroutine = new SaveResultCoroutine(this.viewModel, continuation);
        // The scope is kept in a field because invokeSuspend takes only the resume result.
        saveResultCoroutine.scope = value;
        return saveResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveResultCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Saves the current bitmap and returns the outcome in Result's unboxed form (a value, or a
    // failure made by createFailure); Java cannot box it in a kotlin.Result.
    @Override
    public final Object invokeSuspend(Object result) {
        Object saveResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the try, so it is not turned into a failure
        // value.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            SaveResultViewModel saveResultViewModel = this.viewModel;
            // The bitmap is read from the live state when the body runs, so a later change to the
            // state is not seen by this save.
            Bitmap bitmap = ((UiState) saveResultViewModel.uiState.getValue()).afterImage;
            // With no bitmap in the UI state, nothing is saved and the outcome is null rather
            // than a failure.
            if (bitmap != null) {
                BitmapSaver bitmapSaver = saveResultViewModel.bitmapSaver;
                String string = saveResultViewModel.context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                saveResult = BitmapSaver.save(bitmapSaver, bitmap, string, null, false, 28);
            } else {
                saveResult = null;
            }
        } catch (Throwable throwable) {
            saveResult = ResultKt.createFailure(throwable);
        }
        return saveResult;
    }
}
