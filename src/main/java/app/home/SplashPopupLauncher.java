/*
 * Shows the premium popup from the splash screen. It opens the screen built by
 * IntentFactory.createPremiumIntent in popup mode, records the current time under
 * LAST_TIME_SHOW_POPUP_PREMIUM, and then runs the given callback. All three steps run
 * synchronously in that order, with no suspension.
 */
package app.home;

import android.content.Context;

import app.context.AppContextProvider;
import app.lifecycle.AppPrefs;
import premium.ScreenMode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.picker.IntentFactory;

public final class SplashPopupLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $ctx;
    public final Function0 $callback;

    public SplashPopupLauncher(Context context, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$ctx = context;
        this.$callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashPopupLauncher(this.$ctx, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashPopupLauncher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$ctx;
        // startActivity only requests the launch, so the steps below run before the popup is on
        // screen.
        context.startActivity(IntentFactory.createPremiumIntent(context, "splash_screen", ScreenMode.POPUP, 8));
        // Remember when the premium popup was last shown.
        AppPrefs.putLong(System.currentTimeMillis(), AppContextProvider.getAppContext(), "LAST_TIME_SHOW_POPUP_PREMIUM");
        // Called last, so the epoch-millisecond timestamp is already saved when the callback runs.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
