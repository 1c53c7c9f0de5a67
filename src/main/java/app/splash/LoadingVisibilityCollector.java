/*
 * Flow collector that shows or hides the splash activity's loadingProgress view for each Boolean
 * it receives. emit passes the value to invoke, which builds a fresh collector through create
 * holding that value and runs its invokeSuspend straight away. The body never suspends, so each
 * emit finishes its work before returning Unit.
 */
package app.splash;

import android.view.View;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import app.binding.VideoThumbnailBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.customview.ProgressView;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object>, FlowCollector<Object> {

    /**
     * Value for this one run, set by create before invokeSuspend reads it.
     */
    public boolean visible;

    public final SplashScreenActivity activity;

    /** The collector that the splash's flow collection hands each value to. */
    public LoadingVisibilityCollector(SplashScreenActivity activity) {
        this(activity, null);
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return invoke(value, completion);
    }

    /**
     * Superclass arity 2 matches the two-argument invoke; completion is null when built by the
     * one-argument constructor.
     */
    public LoadingVisibilityCollector(SplashScreenActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        LoadingVisibilityCollector collector = new LoadingVisibilityCollector(activity, completion);
        collector.visible = (Boolean) o;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws NullPointerException if the flow emits null.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        Continuation completion = (Continuation) p2;
        LoadingVisibilityCollector collector = (LoadingVisibilityCollector) create(Boolean.valueOf(booleanValue), completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean isVisible = visible;
        VideoThumbnailBinding binding = this.activity.binding;
        // An unset binding throws UninitializedPropertyAccessException rather than continuing with
        // null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View loadingProgress = (ProgressView) binding.loadingProgress;
        Intrinsics.checkNotNullExpressionValue(loadingProgress, "loadingProgress");
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden progress takes no layout space; for
        // example, false gives 8.
        loadingProgress.setVisibility(isVisible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
