/*
 * Suspend lambda that takes a save count and writes it into the view model's UI state flow,
 * replacing only the availableSaveCount field of the current SkyWizardUiModel.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkyWizardSaveCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final SkyWizardViewModel viewModel;

    public SkyWizardSaveCountUpdater(SkyWizardViewModel skyWizardViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = skyWizardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SkyWizardSaveCountUpdater skyWizardSaveCountUpdater = new SkyWizardSaveCountUpdater(this.viewModel, continuation2);
        // The count is stored untyped and cast back to Integer in invokeSuspend; a null count
        // stays null in the model.
        skyWizardSaveCountUpdater.count = obj;
        return skyWizardSaveCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardSaveCountUpdater) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        // compareAndSet succeeds only if no other writer has replaced the state since getValue, so
        // a concurrent change is read again rather than overwritten.
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value;
        SkyWizardUiModel skyWizardUiModel;
        // Retry until the state flow accepts the copy with the new save count.
        do {
            // Mask 3071 is 4095 minus 1024: every field is kept from the current model except bit
            // 1024, availableSaveCount, which takes num.
            value = mutableStateFlow.getValue();
            skyWizardUiModel = (SkyWizardUiModel) value;
        } while (!mutableStateFlow.compareAndSet(value, SkyWizardUiModel.copy$default(skyWizardUiModel, null, null, null, 0, null, 0.0f, 0.0f, null, null, false, num, null, 3071)));
        return Unit.INSTANCE;
    }
}
