/*
 * Saves the selected anime image to the device in one pass without suspending, launched by
 * onSaveClick on the image tab. It loads the bitmap from animeImagePath, saves it through the view
 * model's BitmapSaver labelled with the app name, stores the returned URI on the result (null when
 * the save gave no result), marks the image saved through updateItem and records the save under
 * the "anime" category. Nothing happens without a selected result or with an empty image path.
 */
package anime.editor;

import android.graphics.Bitmap;

import app.billing.BitmapSaver;

import com.karumi.dexter.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.ResultKt;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimeEditorViewModel viewModel;

    public SaveImageCoroutine(AnimeEditorViewModel animeEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = animeEditorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImageCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnimeEditorViewModel animeEditorViewModel = this.viewModel;
        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).selectedResult;
        Unit unit = Unit.INSTANCE;
        if (animeMediaResult == null) {
            return unit;
        }
        String imagePath = animeMediaResult.animeImagePath;
        if (imagePath.length() == 0) {
            return unit;
        }
        Bitmap bitmap = BitmapSaver.loadBitmap(imagePath);
        BitmapSaver bitmapSaver = animeEditorViewModel.bitmapSaver;
        String string = animeEditorViewModel.context.getString(R.string.app_name);
        SaveImageResult saveImageResult = BitmapSaver.saveImage(bitmapSaver, bitmap, string, null, false, 28);
        AnimeMediaResult updatedResult = AnimeMediaResult.copy$default(animeMediaResult, saveImageResult != null ? saveImageResult.getSavedUri() : null, null, null, null, 61);
        // Mask 58 sets imageSaved to true and keeps sourceImagePath, videoSaved, progressLoading
        // and itemFlag.
        AnimeEditorViewModel.updateItem(this.viewModel, updatedResult, null, true, false, false, 58);
        animeEditorViewModel.setCategory("anime");
        return unit;
    }
}
