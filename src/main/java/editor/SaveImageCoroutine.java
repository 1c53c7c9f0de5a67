package editor;

import android.graphics.Bitmap;

import app.billing.BitmapSaver;
import ho.e0_2;
import ko.c2_2;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.screen.photoeditor.EditorState;

/**
 * Saves a bitmap to the view model's image storage and, on success, shows the save popup.
 */
public final class SaveImageCoroutine extends jl.i_2 implements ql.n_2 {
    public final Bitmap bitmap;
    public final String name;
    public final EditorViewModel viewModel;

    public SaveImageCoroutine(EditorViewModel editorViewModel, Bitmap bitmap, String str, hl.f_2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.bitmap = bitmap;
        this.name = str;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        return new SaveImageCoroutine(this.viewModel, this.bitmap, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveImageCoroutine saveImageCoroutine = (SaveImageCoroutine) create((e0_2) obj, (hl.f_2) obj2);
        dl.a0_2 unit = dl.a0_2.a;
        // The body never suspends, so the result is always Unit and the return of invokeSuspend is
        // not needed.
        saveImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        EditorViewModel editorViewModel = this.viewModel;
        SaveImageResult saveBitmap = BitmapSaver.saveBitmap(editorViewModel.imageStorage, this.bitmap, this.name, null, false, 28);
        // A null result leaves history, loading state and UI untouched.
        if (saveBitmap != null) {
            EditorState editorState = (EditorState) editorViewModel.history.current();
            // Only a non-null current state is queued in pendingStates.
            if (editorState != null) {
                editorViewModel.pendingStates.add(editorState);
            }
            c2_2 mutableStateFlow;
            Object value;
            // Retry until the new UI model is set atomically
            do {
                mutableStateFlow = editorViewModel.loadingState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.i(value, new EditorSaveGalleryUiModel(saveBitmap, true)));
            // Emitted after the state flow holds the new model, so observers of "editor" see the
            // popup state.
            editorViewModel.emitUiState("editor");
        }
        return dl.a0_2.a;
    }
}
