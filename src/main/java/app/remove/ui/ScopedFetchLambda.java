/*
 * Fetches suggestions for a text using the view model's context. invoke runs it at once and
 * returns whatever ColorUtils.fetchSuggestions returns, not Unit as the other lambdas do. The
 * scope argument is ignored; each run is a new instance with the same text and model.
 */
package app.remove.ui;

import app.core2.ColorUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final RemoveObjectViewModel model;

    public ScopedFetchLambda(String str, Continuation continuation, RemoveObjectViewModel removeObjectViewModel) {
        super(2, continuation);
        this.text = str;
        this.model = removeObjectViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope object passed in is not stored, since the work does not use it.
        return new ScopedFetchLambda(this.text, continuation, this.model);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the fetch result directly, so the caller receives the suggestions value.
        return ((ScopedFetchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed resume result is rethrown before any fetch is attempted.
        return ColorUtils.fetchSuggestions(this.model.context, this.text);
    }
}
