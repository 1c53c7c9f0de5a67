/*
 * Coroutine body that opens the pending payment update link in a viewer app and then clears the
 * link from the view model's state. The link is read from the Compose State passed in, while the
 * clearing write goes straight to the view model's MutableStateFlow.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUpdateUrlLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AccountViewModel viewModel;
    /**
     * Compose State holding UiState values; it is read twice below, and each read sees the value
     * current at that moment.
     */
    public final State uiState;

    public OpenUpdateUrlLambda(Context context, AccountViewModel viewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
        this.uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AccountViewModel viewModel = this.viewModel;
        // The scope argument is ignored; a fresh instance is built from the same captured context,
        // view model and state.
        return new OpenUpdateUrlLambda(this.context, viewModel, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenUpdateUrlLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State state = this.uiState;
        String str = ((UiState) state.getValue()).updatePaymentUrl;
        // A null or empty link means there is nothing to open, and the state is left untouched.
        if (str != null && str.length() != 0) {
            String str2 = ((UiState) state.getValue()).updatePaymentUrl;
            // Because the state is read again here, a change between the two reads can still yield
            // null; the empty fallback keeps the argument to Uri.parse non-null.
            if (str2 == null) {
                str2 = "";
            }
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            try {
                // ACTION_VIEW with the parsed link lets the system pick an app that can show it;
                // any Throwable from startActivity, such as a missing matching activity, is caught
                // and wrapped without being rethrown.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
            } catch (Throwable th) {
                // A link that cannot be opened is ignored
                ResultKt.createFailure(th);
            }
            MutableStateFlow mutableStateFlow = this.viewModel.uiState;
            Object value = mutableStateFlow.getValue();
            // Clears the payment url once it has been opened
            while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, false, false, null, 31))) {
                value = mutableStateFlow.getValue();
            }
        }

        return Unit.INSTANCE;
    }
}
