/*
 * The sky replacement screen's view model: a single UI state flow holds the photo, the sky list
 * and every editor setting, and each change is applied by re-reading the state and
 * compare-and-setting a copy until no other writer got in between. Construction starts decoding
 * the photo, detecting the sky, loading backgrounds and observing input; retry and reload restart
 * the first three. The chosen sky urls live on an undo stack and a redo stack, and the state's
 * selected sky is kept equal to the top of the undo stack.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.EditorScreenViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Stack;

import app.cutout.CutoutState;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.errors.DefaultFailure;
import errors.ErrorState;
import errors.RequestError;

public final class SkyWizardViewModel extends EditorScreenViewModel {
    /**
     * A Boolean flow that starts false.
     */
    public final MutableStateFlow<Boolean> processing;
    /**
     * Urls taken off the undo stack by undo; a new selection empties it.
     */
    public final Stack redoStack;

    public final MutableStateFlow<SkyWizardUiModel> uiState;
    /**
     * Every sky url chosen so far, newest on top; the shown sky is always the top one.
     */
    public final Stack undoStack;

    public SkyWizardViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The state starts empty, with 100 and 50 as the starting sky and average colour opacities
        // the sliders compare against.
        this.uiState = StateFlowKt.MutableStateFlow(new SkyWizardUiModel(null, null, null, 0, null, 100.0f, 50.0f, null, null, false, null, null));
        this.processing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.undoStack = new Stack<>();
        this.redoStack = new Stack<>();
        // All four coroutines run in the view model scope, so they are cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeImageCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectSkyCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundsCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveInputCoroutine(this, null));
    }

    // Draws the scaled bitmap at the given opacity (0-100) and cuts the mask out of it
    public static final Bitmap composeMaskedBitmap(SkyWizardViewModel skyWizardViewModel, Bitmap bitmap, Bitmap bitmap2, float f, int width, int height) {
        skyWizardViewModel.bitmapSaver.getClass();
        // The source is resized to exactly width by height, so it lines up with the mask rect
        // drawn below.
        Bitmap scaledBitmap = BitmapSaver.resizeBitmap(bitmap, width, height, null);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Paint paint = new Paint(1);
        // Opacity 0-100 is scaled to a 0-255 alpha and truncated: 50 gives 127.5, drawn as 127;
        // 100 gives 255.
        paint.setAlpha((int) ((f / 100.0f) * 255));
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, paint);
        paint.setAlpha(255);
        // DST_OUT with full alpha erases the drawn bitmap wherever the mask is opaque, so the
        // mask's shape becomes a hole in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The mask is stretched over the whole output, whatever its own size.
        canvas.drawBitmap(bitmap2, null, new RectF(0.0f, 0.0f, width, height), paint);
        return bitmapCreateBitmap;
    }

    public static final void resetEditor(SkyWizardViewModel skyWizardViewModel) {
        MutableStateFlow mutableStateFlow = skyWizardViewModel.uiState;
        // Retry until the state update is applied without a concurrent change
        while (true) {
            Object value = mutableStateFlow.getValue();
            // Rebuilt from the value just read, so a lost race retries with the latest state.
            SkyWizardUiModel skyWizardUiModelCopy = SkyWizardUiModel.copy((SkyWizardUiModel) value, null, null, null, 0, null, 0.0f, 0.0f, null, null, false, null, null, 3839);
            if (mutableStateFlow.compareAndSet(value, skyWizardUiModelCopy)) {
                return;
            }
        }
    }

    @Override
    public final String getScreenTitle() {
        return "sky_wizard";
    }

    /** Clears the loading state (see the static form). */
    public final void resetEditor() {
        resetEditor(this);
    }

    /** Reloads the photo, its sky mask and the sky list, as the retry button does. */
    public final void reload() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeImageCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectSkyCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundsCoroutine(this, null));
    }

    /** Composes the photo with the chosen sky and saves it; the state then carries its uri. */
    public final void saveImage() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveResultCoroutine(this, null));
    }

    /**
     * Picks a sky by its url: the choice goes on the undo stack (which clears the redo stack) and
     * becomes the shown one.
     */
    public final void selectBackground(String url) {
        // A null url, or the one already shown, changes nothing: no stack entry is pushed and the
        // redo history survives.
        if (url == null || url.equals(this.uiState.getValue().selectedItemId)) {
            return;
        }
        // Example: with undo [a] and redo [b], picking c gives undo [a, c], redo [] and sky c;
        // redo then has nothing to bring back.
        this.undoStack.push(url);
        this.redoStack.clear();
        while (true) {
            SkyWizardUiModel value = this.uiState.getValue();
            if (this.uiState.compareAndSet(value, SkyWizardUiModel.copy(value, null, null, null, 0, url, 0.0f, 0.0f, null, null, false, null, null, 4079))) {
                return;
            }
        }
    }

    /** Shows the sky group of the given tab. */
    public final void selectTab(int index) {
        while (true) {
            SkyWizardUiModel value = this.uiState.getValue();
            // An index that is already selected returns without writing, so observers see no new
            // state.
            if (value.selectedTabIndex == index || this.uiState.compareAndSet(value, SkyWizardUiModel.copy(value, null, null, null, index, null, 0.0f, 0.0f, null, null, false, null, null, 4087))) {
                return;
            }
        }
    }

    /** Sets the colour that tints the photo under the sky (the sky's average colour). */
    public final void setAverageColor(Integer color) {
        while (true) {
            SkyWizardUiModel value = this.uiState.getValue();
            if (this.uiState.compareAndSet(value, SkyWizardUiModel.copy(value, null, null, null, 0, null, 0.0f, 0.0f, color, null, false, null, null, 3967))) {
                return;
            }
        }
    }

    /**
     * The retry of a failed step: a failed sky detection detects again, any other failure starts
     * the screen's work over.
     */
    @Override
    public void retry(ErrorState errorState) {
        super.retry(errorState);
        // Only a RequestError carries a retry action; other error states leave it null and get
        // only the base class retry.
        Object action = errorState instanceof RequestError ? ((RequestError) errorState).retry : null;
        if (action instanceof SkyMaskFailure) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectSkyCoroutine(this, null));
        } else if (action instanceof DefaultFailure) {
            reload();
        }
    }

    public final void setSelectedBackgroundId(Integer id) {
        MutableStateFlow mutableStateFlow = this.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            // A null id is stored as a CutoutState of 0.
            SkyWizardUiModel skyWizardUiModelCopy = SkyWizardUiModel.copy((SkyWizardUiModel) value, null, null, null, 0, null, 0.0f, 0.0f, null, new CutoutState(id != null ? id.intValue() : 0), false, null, null, 3839);
            if (mutableStateFlow.compareAndSet(value, skyWizardUiModelCopy)) {
                return;
            }
        }
    }
}
