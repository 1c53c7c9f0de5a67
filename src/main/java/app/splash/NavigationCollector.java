/*
 * Flow collector that turns each emitted splash state into a delayed navigation action. For every
 * value, invoke makes a new collector via create holding that state and runs its invokeSuspend.
 * That method picks the action by state type and posts it through
 * CoroutineScopeProvider.postDelayed on the binding's root view with a delay argument of 300. A
 * home state passes its shouldOpenPremium flag on to a CallbackAction, while premium and
 * onboarding states each get a SplashNavigator built with a different int. Any other state posts
 * nothing.
 */
package app.splash;

import android.view.View;

import app.ui.actions.CallbackAction;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

import app.binding.VideoThumbnailBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import app.data.CoroutineScopeProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationCollector extends SuspendLambda implements Function2<Object, Object, Object>, FlowCollector<Object> {

    /**
     * Holds the state for this one run; each emission gets its own instance, so the next value
     * does not overwrite it.
     */
    public Object state;

    public final SplashScreenActivity activity;

    /** The collector that the splash's flow collection hands each value to. */
    public NavigationCollector(SplashScreenActivity activity) {
        this(activity, null);
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return invoke(value, completion);
    }

    public NavigationCollector(SplashScreenActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        NavigationCollector collector = new NavigationCollector(activity, completion);
        collector.state = state;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast rejects values that are not AppState with a ClassCastException before any work
        // starts.
        NavigationCollector collector = (NavigationCollector) create((AppState) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppState state = (AppState) this.state;
        // HomeState is tested by type because it carries data; the two singletons are compared
        // with equals, which holds for any instance of their class.
        boolean isHome = state instanceof HomeState;
        SplashScreenActivity activity = this.activity;
        if (isHome) {
            boolean shouldOpenPremium = ((HomeState) state).shouldOpenPremium;
            VideoThumbnailBinding binding = activity.binding;
            // Reading binding before the activity assigns it throws
            // UninitializedPropertyAccessException; the same check guards each branch below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            // shouldOpenPremium is read now, so the delayed action uses the flag from this
            // emission even if later states arrive before it runs.
            CoroutineScopeProvider.postDelayed(layout, 300L, new CallbackAction(activity, shouldOpenPremium, 4));
        } else if (Intrinsics.areEqual(state, PremiumState.INSTANCE)) {
            VideoThumbnailBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            CoroutineScopeProvider.postDelayed(layout, 300L, new SplashNavigator(activity, 1));
        } else if (Intrinsics.areEqual(state, OnboardingState.INSTANCE)) {
            VideoThumbnailBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            CoroutineScopeProvider.postDelayed(layout, 300L, new SplashNavigator(activity, 0));
        }
        return Unit.INSTANCE;
    }
}
