package app.velvaVel;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.billing.BitmapSaver;
import app.concurrent.CoroutineScope;
import app.continuations.SuspendLambda;
import app.coroutines.Continuation2;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Result;
import app.lang.Unit;
import app.result.ResultKt;
import app.runtime.Intrinsics;

/**
 * The suspend body that ResetUiCoroutine runs on the IO dispatcher. It has no suspension point, so
 * invokeSuspend always finishes in a single call.
 */
public final class SaveResultCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final SaveResultViewModel viewModel;

    public SaveResultCoroutine(SaveResultViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        SaveResultCoroutine saveResultCoroutine = new SaveResultCoroutine(this.viewModel, continuation);
        saveResultCoroutine.scope = value;
        return saveResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveResultCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Saves the current bitmap and wraps the outcome in a Result.
    @Override
    public final Object invokeSuspend(Object result) {
        Object saveResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming value is rethrown before any save is attempted.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            SaveResultViewModel saveResultViewModel = this.viewModel;
            Bitmap bitmap = ((UiState) saveResultViewModel.uiState.getValue()).bitmap;
            // With no bitmap in the UI state, nothing is saved and the Result wraps null rather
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
        return new Result(saveResult);
    }
}
