/*
 * Coroutine body launched by RemoveBackgroundViewModel's constructor. It checks network
 * availability through the application context and, when there is none, asks the view model to
 * show an InfoPopup. It captures only the view model. create ignores the scope argument, and
 * invoke runs the body at once, since nothing in it suspends.
 */
package app.editor;

import app.core2.ColorUtils;

import app.context.AppContextProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import popup.InfoPopup;

import ixvelio.app.remove.IxveLioApplication;
import kotlin.ResultKt;

public final class SubscriptionCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundViewModel viewModel;

    public SubscriptionCheckLambda(RemoveBackgroundViewModel removeBackgroundViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = removeBackgroundViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubscriptionCheckLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SubscriptionCheckLambda lambda = (SubscriptionCheckLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
        // The popup goes through popupEvents, which keeps no replay, so it reaches only collectors
        // already subscribed when this check runs.
        if (!ColorUtils.isNetworkAvailable(AppContextProvider.getAppContext())) {
            InfoPopup popup = new InfoPopup();
            viewModel.showPopup(popup);
        }
        return Unit.INSTANCE;
    }
}
