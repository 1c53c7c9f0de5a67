/*
 * Turns a received SaveCounter of used saves into the remaining-saves state of the shared view
 * model. invokeSuspend stores the counter on viewModel.saveCounter and then publishes a value to
 * availableCounter. That value is a fixed AvailableSavingCounter when AppPrefs.checkAndRunFallback
 * returns true; otherwise it is built field by field as the limit from getSaveLimits minus the
 * used count. The body never suspends and returns Unit once compareAndSet succeeds.
 */
package app.editor3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lifecycle.AppPrefs;
import app.model.editor.AvailableSavingCounter;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.data.SaveCounter;

public final class UsageSaveCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the received value; invokeSuspend casts it to SaveCounter, so any other
     * type fails with ClassCastException.
     */
    public Object counter;
    public final BaseViewModel viewModel;

    public UsageSaveCollector(BaseViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        UsageSaveCollector collector = new UsageSaveCollector(viewModel, continuation);
        collector.counter = value;
        return collector;
    }

    public Object invoke(Object value, Object continuation) {
        return ((UsageSaveCollector) create((SaveCounter) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SaveCounter saveCounter = (SaveCounter) this.counter;
        // Stored once, outside the retry loop, so a retry changes only availableCounter.
        this.viewModel.saveCounter = saveCounter;
        // Loops until stateFlow.compareAndSet accepts the pair of old and new value. Each pass rereads the
        // current value and recomputes from it, so a retry never reuses a stale old value.
        while (true) {
            MutableStateFlow stateFlow = this.viewModel.availableCounter;
            Object oldValue = stateFlow.getValue();
            AvailableSavingCounter newValue;
            // Called again on every pass, so a lost compareAndSet runs checkAndRunFallback again
            // and the branch is chosen anew each time.
            if (AppPrefs.checkAndRunFallback()) {
                // A fixed value that depends on neither the limits nor the counter.
                newValue = new AvailableSavingCounter(1536);
                if (stateFlow.compareAndSet(oldValue, newValue)) {
                    return Unit.INSTANCE;
                }
            } else {
                BaseViewModel baseViewModel = this.viewModel;
                // Remaining count per feature: limit minus what was already used.
                Number removeObject = baseViewModel.getSaveLimits().getRemoveObject();
                // A null limit gives a null remaining count. Example: a removeObject limit of 5
                // with 2 used gives 3, and a limit of 3 with 5 used gives -2, since nothing clamps
                // at zero.
                Integer removeObjectLeft = removeObject != null ? Integer.valueOf(removeObject.intValue() - saveCounter.getRemoveObject()) : null;
                Number enhanceImage = baseViewModel.getSaveLimits().getEnhanceImage();
                Integer enhanceImageLeft = enhanceImage != null ? Integer.valueOf(enhanceImage.intValue() - saveCounter.getEnhanceImage()) : null;
                Number restyle = baseViewModel.getSaveLimits().getRestyle();
                Integer restyleLeft = restyle != null ? Integer.valueOf(restyle.intValue() - saveCounter.getRestyle()) : null;
                Number anime = baseViewModel.getSaveLimits().getAnime();
                Integer animeLeft = anime != null ? Integer.valueOf(anime.intValue() - saveCounter.getAnime()) : null;
                Number removeBackground = baseViewModel.getSaveLimits().getRemoveBackground();
                Integer removeBackgroundLeft = removeBackground != null ? Integer.valueOf(removeBackground.intValue() - saveCounter.getRemoveBackground()) : null;
                Number skyWizard = baseViewModel.getSaveLimits().getSkyWizard();
                Integer skyWizardLeft = skyWizard != null ? Integer.valueOf(skyWizard.intValue() - saveCounter.getSkyWizard()) : null;
                Number restoration = baseViewModel.getSaveLimits().getRestoration();
                Integer restorationLeft = restoration != null ? Integer.valueOf(restoration.intValue() - saveCounter.getRestoration()) : null;
                Number norviTra = baseViewModel.getSaveLimits().getNorviTra();
                Integer norviTraLeft = norviTra != null ? Integer.valueOf(norviTra.intValue() - saveCounter.getNorviTra()) : null;
                Number editor = baseViewModel.getSaveLimits().getEditor();
                Integer editorLeft = editor != null ? Integer.valueOf(editor.intValue() - saveCounter.getEditor()) : null;
                Number melvoVan = baseViewModel.getSaveLimits().getMelvoVan();
                Integer melvoVanLeft = null;
                if (melvoVan != null) {
                    int melvoVanLimit = melvoVan.intValue();
                    Integer usedMelvoVan = saveCounter.getMelvoVan();
                    // For melvoVan, enhanceVideo and editorPreview, a null used count is treated
                    // as 0, so a limit of 4 with no recorded use leaves 4; the nine features above
                    // take the used count directly.
                    melvoVanLeft = melvoVanLimit - (usedMelvoVan != null ? usedMelvoVan.intValue() : 0);
                }
                Number enhanceVideo = baseViewModel.getSaveLimits().getEnhanceVideo();
                Integer enhanceVideoLeft = null;
                if (enhanceVideo != null) {
                    int enhanceVideoLimit = enhanceVideo.intValue();
                    Integer usedEnhanceVideo = saveCounter.getEnhanceVideo();
                    enhanceVideoLeft = enhanceVideoLimit - (usedEnhanceVideo != null ? usedEnhanceVideo.intValue() : 0);
                }
                Number editorPreview = baseViewModel.getSaveLimits().getEditorPreview();
                Integer editorPreviewLeft = null;
                if (editorPreview != null) {
                    int editorPreviewLimit = editorPreview.intValue();
                    Integer usedEditorPreview = saveCounter.getEditorPreview();
                    editorPreviewLeft = editorPreviewLimit - (usedEditorPreview != null ? usedEditorPreview.intValue() : 0);
                }
                // The twelve counts are passed by position in this order, removeObject first and
                // editorPreview last, so swapping two arguments swaps the features they reach.
                newValue = new AvailableSavingCounter(removeObjectLeft, enhanceImageLeft, restyleLeft, animeLeft, removeBackgroundLeft, skyWizardLeft, restorationLeft, norviTraLeft, editorLeft, melvoVanLeft, enhanceVideoLeft, editorPreviewLeft);
                // compareAndSet fails only when availableCounter no longer equals oldValue; the
                // counts computed on this pass are then discarded.
                if (stateFlow.compareAndSet(oldValue, newValue)) {
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
