/*
 * A suspend lambda that receives an Integer count and shows it on the owner's bottom bar. create
 * and invoke build a fresh instance for each call that carries the value, and the body finishes
 * without suspending.
 */
package app.editor3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ixvelio.app.remove.customview.EditorBottomBar;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BottomBarCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final EditorBaseActivity owner;

    public BottomBarCountUpdater(EditorBaseActivity editorBaseActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = editorBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so the count stored for one call cannot
        // be overwritten by another call.
        return ((BottomBarCountUpdater) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        EditorBottomBar bottomBar = this.owner.getBottomBar();
        // If the owner has no bottom bar, the count is dropped without an error.
        if (bottomBar != null) {
            bottomBar.setCount(num);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BottomBarCountUpdater bottomBarCountUpdater = new BottomBarCountUpdater(this.owner, continuation);
        bottomBarCountUpdater.count = obj;
        return bottomBarCountUpdater;
    }
}
