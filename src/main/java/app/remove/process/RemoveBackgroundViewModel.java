/*
 * Keeps the background-removal editing state as one SharedUiModel inside a MutableStateFlow,
 * starts a RemoveBackgroundFlow coroutine in the view model scope as soon as it is built, and
 * swaps in new working bitmaps through setBitmaps$default. The state owns the working bitmaps:
 * each swap recycles the pair it displaces, and onCleared recycles the current pair and deletes
 * the original mask file.
 */
package app.remove.process;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.billing.BitmapEditor;
import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;


import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;


public final class RemoveBackgroundViewModel extends BaseViewModel {
    public final BitmapEditor uiHandler;
    /**
     * Starts with every field null or false, so readers must cope with missing bitmaps and paths
     * until setBitmaps$default first runs.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new SharedUiModel(null, null, null, null, null, null, null, null, false, false, null, null));

    public RemoveBackgroundViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, BitmapEditor bitmapEditor) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.uiHandler = bitmapEditor;
        // Bound to viewModelScope, so the coroutine is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveBackgroundFlow(this, null));
    }

    @Override
    public final void onCleared() {
        SharedUiModel sharedUiModel = (SharedUiModel) this.state.getValue();
        Bitmap bitmap = sharedUiModel.editingBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap bitmap2 = sharedUiModel.editingMaskBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        // A null path is swapped for an empty string because new File throws NullPointerException
        // on null; exists() then guards the delete.
        String str = sharedUiModel.originalMaskBitmapFilePath;
        if (str == null) {
            str = "";
        }
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Default-argument bridge: bit 16 forces rect to null, bit 32 forces shouldReset to false and
     * bit 64 forces shouldHandleCrop to false, ignoring what was passed. For mask 48 the rect and
     * reset flag are dropped while the passed shouldHandleCrop is kept.
     */
    public static void setBitmaps$default(RemoveBackgroundViewModel removeBackgroundViewModel, Bitmap bitmap, String str, Bitmap bitmap2, String str2, Rect rect, boolean shouldReset, boolean shouldHandleCrop, int mask) {
        boolean handleCrop;
        Rect rect2 = (mask & 16) != 0 ? null : rect;
        boolean reset = (mask & 32) != 0 ? false : shouldReset;
        if ((mask & 64) != 0) {
            handleCrop = false;
        } else {
            handleCrop = shouldHandleCrop;
        }
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(str, "bitmapPath");
        Intrinsics.checkNotNullParameter(bitmap2, "maskBitmap");
        Intrinsics.checkNotNullParameter(str2, "maskBitmapPath");
        MutableStateFlow mutableStateFlow = removeBackgroundViewModel.state;
        // The displaced bitmaps are captured before the update and recycled only after it, so the
        // state does not point at a recycled bitmap while it is being replaced. Callers must pass
        // new Bitmap objects, because one already in state would be recycled here.
        Bitmap bitmap3 = ((SharedUiModel) mutableStateFlow.getValue()).editingBitmap;
        Bitmap bitmap4 = ((SharedUiModel) mutableStateFlow.getValue()).editingMaskBitmap;
        Object value;
        SharedUiModel updated;
        // The copy-then-compareAndSet loop retries if another writer changed the value in between.
        // Mask 3203 is 1+2+128+1024+2048, so both original paths, progressLoading, originalRect
        // and originalLabel are kept, and the other seven fields take the new values.
        do {
            value = mutableStateFlow.getValue();
            updated = SharedUiModel.copy$default((SharedUiModel) value, null, null, bitmap, bitmap2, rect2, str, str2, null, reset, handleCrop, null, null, 3203);
        } while (!mutableStateFlow.compareAndSet(value, updated));
        if (bitmap3 != null) {
            bitmap3.recycle();
        }
        if (bitmap4 != null) {
            bitmap4.recycle();
        }
    }
}
