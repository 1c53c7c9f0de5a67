/*
 * Writes each new save count it receives into the view model's state. create stores the count, and
 * invokeSuspend replaces the state through a compare-and-set loop whose copy changes only
 * availableSaveCount.
 */
package anime.editor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;







public final class SaveCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public SaveCountUpdater(AnimeEditorViewModel viewModel, Continuation continued) {
        super(2, continued);
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveCountUpdater countUpdater = new SaveCountUpdater(viewModel, continuation);
        countUpdater.count = value;
        return countUpdater;
    }


    @Override
    public final Object invoke(Object value, Object completion) {
        SaveCountUpdater countUpdater = (SaveCountUpdater) create((Integer) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        countUpdater.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null count is stored as it is, since the field is nullable.
        Integer saveCount = (Integer) count;
        MutableStateFlow state = viewModel.state;
        Object value;
        // Mask 4095 (0xFFF) keeps the twelve lower fields from the latest value and takes only
        // availableSaveCount from saveCount. The loop retries when another writer changed the
        // state first.
        do {
            value = state.getValue();
        } while (
                !state.compareAndSet(
                value,
                AnimeResultUiModel.copy(
                        (AnimeResultUiModel) value, null, null, null, null, null,
                        false, false, null, false, false, false,null,
                        saveCount, 4095)));
        return Unit.INSTANCE;
    }


    public Object count;
    public final AnimeEditorViewModel viewModel;
}
