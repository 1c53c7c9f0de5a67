/*
 * Coroutine body that turns an expiry timestamp into a dd/MM/yyyy string in the default locale and
 * stores it as UiState.expiredDate of the given view model. invoke unboxes the Long argument, and
 * create stores it in timestamp before invokeSuspend reads it, so the value must pass through
 * create.
 */
package app.account;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FormatExpiredDateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public FormatExpiredDateLambda(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        FormatExpiredDateLambda lambda = new FormatExpiredDateLambda(this.viewModel, completion);
        lambda.timestamp = ((Number) obj).longValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        return ((FormatExpiredDateLambda) create(Long.valueOf(longValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Milliseconds since the epoch, as DateFormat.format reads a Number; set only by create.
     */
    public long timestamp;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long j = this.timestamp;
        String str = null;
        try {
            // Uses the default time zone as well; with UTC, timestamp 0 gives "01/01/1970".
            str = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Long(j));
        } catch (Exception e) {
            // An unformattable date leaves the expired date unset
        }
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        Object value = mutableStateFlow.getValue();
        // Mask 59 leaves bit 4 clear, so expiredDate is always overwritten, with null when
        // formatting failed, which also clears an earlier date; the loop retries on concurrent
        // writes.
        while (!mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, str, false, false, null, 59))) {
            value = mutableStateFlow.getValue();
        }
        return Unit.INSTANCE;
    }
}
