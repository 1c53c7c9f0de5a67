package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.List;

import continuation.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import runtime.Coroutines;
import scope.CoroutineScope;

/**
 * Reloads templates when styles exist. Otherwise it sends CloseOption.CLOSE.
 */
public final class StylesLoadedCheck extends SuspendLambda implements Function2 {
    public final BackgroundGenerationViewModel viewModel;

    public StylesLoadedCheck(BackgroundGenerationViewModel backgroundGenerationViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = backgroundGenerationViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StylesLoadedCheck(this.viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit. The body never suspends, so
        // COROUTINE_SUSPENDED is never returned.
        StylesLoadedCheck stylesLoadedCheck = (StylesLoadedCheck) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        stylesLoadedCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BackgroundGenerationViewModel backgroundGenerationViewModel = this.viewModel;
        // allStyles may be null or empty. Either case sends CLOSE instead of starting a template
        // reload with no styles.
        List list = (List) backgroundGenerationViewModel.allStyles.getValue();
        if (list != null && !list.isEmpty()) {
            Coroutines.launch(com.facebook.appevents.k_2.x(backgroundGenerationViewModel), null, 0, new ReloadTemplatesJob(backgroundGenerationViewModel, null), 3);
        } else {
            backgroundGenerationViewModel.sendEvent(CloseOption.CLOSE);
        }
        return Unit.INSTANCE;
    }
}
