/*
 * A two-argument coroutine body that chooses between reloading templates and closing, based on the
 * view model's current allStyles. A non-empty list launches ReloadTemplatesJob as a separate
 * coroutine in the view model's scope. A null or empty list sends CloseOption.CLOSE through
 * sendEvent instead. The body never suspends, so it completes in a single invokeSuspend call.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
public final class StylesLoadedCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundGenerationViewModel viewModel;

    public StylesLoadedCheck(BackgroundGenerationViewModel backgroundGenerationViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = backgroundGenerationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Returns a fresh instance bound to the same view model, so each run starts with its own
        // coroutine state.
        return new StylesLoadedCheck(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StylesLoadedCheck stylesLoadedCheck = (StylesLoadedCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so Unit is returned right after running it.
        stylesLoadedCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        BackgroundGenerationViewModel backgroundGenerationViewModel = this.viewModel;
        List list = (List) backgroundGenerationViewModel.allStyles.getValue();
        // Both null and an empty list go to the close branch. Only a list with at least one style
        // triggers a reload.
        if (list != null && !list.isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(backgroundGenerationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadTemplatesJob(backgroundGenerationViewModel, null));
        } else {
            backgroundGenerationViewModel.sendEvent(CloseOption.CLOSE);
        }
        return Unit.INSTANCE;
    }
}
