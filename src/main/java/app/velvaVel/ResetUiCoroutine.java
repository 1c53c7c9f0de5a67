/*
 * Runs SaveResultCoroutine on the IO dispatcher, then updates the save-result view model's UI
 * state once the save has returned. It is a two-step state machine: label 0 starts the save and
 * may suspend, and label 1 resumes after it.
 */
package app.velvaVel;

import com.google.android.gms.common.images.xYAP.vOzrjZx;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;

public final class ResetUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SaveResultViewModel viewModel;

    public ResetUiCoroutine(SaveResultViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetUiCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetUiCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Runs the save on the IO dispatcher, then updates the UI state.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        SaveResultViewModel saveResultViewModel = this.viewModel;
        // On first entry the label is set to 1 before withContext, so a resume after suspension
        // lands in the else branch; any other label throws.
        if (currentLabel == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // The save's outcome is discarded: SaveResultCoroutine returns failures as values, so
            // a failed or skipped save still reaches the state update.
            if (BuildersKt.withContext(Dispatchers.getIO(), new SaveResultCoroutine(saveResultViewModel, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                throw new IllegalStateException(vOzrjZx.XGCuouPn);
            }
            ResultKt.throwOnFailure(result);
        }
        MutableStateFlow mutableStateFlow = saveResultViewModel.uiState;
        Object value = mutableStateFlow.getValue();
        // The compare-and-set loop retries when another writer changed the state between the read
        // and the write, so no concurrent update is lost.
        while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, true, 3))) {
            value = mutableStateFlow.getValue();
        }
        return Unit.INSTANCE;
    }
}
