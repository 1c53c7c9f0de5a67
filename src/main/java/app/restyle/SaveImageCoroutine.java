/*
 * Suspend lambda that saves the current restyled picture and records the outcome. It reads
 * restyledImagePath from the view model's state, decodes it with BitmapSaver, and saves the bitmap
 * under the app-name string. It then puts the SaveImageResult and saved=true into uiState, and
 * only afterwards calls onImageSaved("restyle") and sets imageSaved.
 * RestyleViewModel.saveRestyledImage launches it on the IO dispatcher.
 */
package app.restyle;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

import app.billing.BitmapSaver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestyleViewModel this$0;

    public SaveImageCoroutine(RestyleViewModel restyleViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImageCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RestyleViewModel restyleViewModel = this.this$0;
        BitmapSaver saver = restyleViewModel.bitmapSaver;
        // The path is read once, through the read-only uiStateFlow, before decoding; a later state
        // change does not change which file is saved.
        String str = ((RestyleUiState) restyleViewModel.uiStateFlow.getValue()).restyledImagePath;
        saver.getClass();
        Bitmap bitmapD = BitmapSaver.decodeBitmap(str);
        BitmapSaver bitmapSaver = restyleViewModel.bitmapSaver;
        String string = restyleViewModel.context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        SaveImageResult resultC = BitmapSaver.saveBitmap(bitmapSaver, bitmapD, string, null, false, 28);
        MutableStateFlow mutableStateFlow;
        Object value;
        // Mask 975 is 1023 minus 16 and 32, so saveResult and saved come from the arguments while
        // isLoading, errorCode and the rest are kept. Only the compare-and-set is retried, not the
        // save.
        do {
            mutableStateFlow = restyleViewModel.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, resultC, true, false, null, null, 975)));
        restyleViewModel.onImageSaved("restyle");
        restyleViewModel.imageSaved = true;
        return Unit.INSTANCE;
    }
}
