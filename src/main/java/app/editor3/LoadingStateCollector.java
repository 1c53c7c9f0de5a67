/*
 * A flow collector tied to a BaseToolActivity. Kind 0 passes each ScreenState to render, and any
 * other kind drives the loading dialog from LoadingState values.
 */
package app.editor3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import loading.LoadingFinished;
import loading.LoadingMessage;
import loading.LoadingStarted;
import loading.LoadingState;
import loading.ScreenState;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateCollector implements FlowCollector {
    public final int kind;
    public final BaseToolActivity owner;

    public LoadingStateCollector(BaseToolActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.owner.render((ScreenState) obj);
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                LoadingState loadingState = (LoadingState) obj;
                BaseToolActivity activity = this.owner;
                Intrinsics.checkNotNullParameter(loadingState, "loadingState");
                // LoadingStarted shows the dialog with an empty title and the state's detail.
                // LoadingFinished is matched by equality with its single instance. LoadingMessage
                // resolves its string resource and updates the dialog only through
                // showLoadingIfStarted. Any other LoadingState is ignored.
                if (loadingState instanceof LoadingStarted) {
                    activity.showLoadingDialog("", ((LoadingStarted) loadingState).detail);
                } else if (Intrinsics.areEqual(loadingState, LoadingFinished.INSTANCE)) {
                    activity.dismissLoadingDialog();
                } else if (loadingState instanceof LoadingMessage) {
                    String string = activity.getString(((LoadingMessage) loadingState).messageRes);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity.showLoadingIfStarted(string);
                }
                // No branch suspends; returning Unit tells the flow that the value has been
                // handled.
                return Unit.INSTANCE;
        }
    }
}
