/*
 * Coroutine body that saves a bitmap under the given name through the view model's image storage.
 * When the save returns a result, it records the current history state and publishes the outcome.
 * The body never suspends, so invoke runs the whole save on whichever dispatcher runs it.
 */
package editor;

import android.graphics.Bitmap;

import app.billing.BitmapSaver;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String name;
    public final EditorViewModel viewModel;

    public SaveImageCoroutine(EditorViewModel editorViewModel, Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.bitmap = bitmap;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImageCoroutine(this.viewModel, this.bitmap, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveImageCoroutine saveImageCoroutine = (SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.viewModel;
        SaveImageResult saveBitmap = BitmapSaver.saveBitmap(editorViewModel.getImageStorage(), this.bitmap, this.name, null, false, 28);
        // A null result leaves history, pendingStates and loadingState untouched and emits
        // nothing.
        if (saveBitmap != null) {
            // The current history entry, if any, is queued in pendingStates. With an empty history
            // nothing is queued, but the save outcome is still published.
            EditorState editorState = (EditorState) editorViewModel.history.current();
            if (editorState != null) {
                editorViewModel.pendingStates.add(editorState);
            }
            MutableStateFlow mutableStateFlow;
            Object value;
            // Retry until the new UI model is set atomically
            do {
                // The old value is never used. compareAndSet only ensures no other writer changed
                // loadingState between the read and the write.
                mutableStateFlow = editorViewModel.loadingState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, new EditorSaveGalleryUiModel(saveBitmap, true)));
            // This runs after loadingState holds the new model, so anything emitUiState reads from
            // it already sees the popup flag set to true.
            editorViewModel.emitUiState("editor");
        }
        return Unit.INSTANCE;
    }
}
