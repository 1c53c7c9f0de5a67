/*
 * Coroutine body that takes a discount percentage and hands it to the settings screen's unlock-pro
 * banner. create makes a fresh instance bound to the same activity and stores the incoming number
 * in discount. invoke builds that instance and runs invokeSuspend once, synchronously, returning
 * Unit. The activity's binding must already be set when a value arrives.
 */
package setting;

import kotlin.Unit;

import app.binding.ActivitySettingBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetDiscountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public int discount;
	public final SettingActivity activity;

	public SetDiscountContinuation(SettingActivity activity, Continuation completion) {

		super(2, completion);
		this.activity = activity;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {

		SetDiscountContinuation cont = new SetDiscountContinuation(activity, completion);
		// The value must be a Number. For example, an Integer 30 becomes discount 30.
		cont.discount = ((Number) value).intValue();
		return cont;
	}

	@Override
	public final Object invoke(Object value, Object completion) {

		int i = ((Number) value).intValue();
		Continuation c = (Continuation) completion;

		SetDiscountContinuation cont = (SetDiscountContinuation) create(i, c);
		Unit unit = Unit.INSTANCE;
		cont.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {

		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If the resumed result carries a failure, it is rethrown here before any view is touched.
		ResultKt.throwOnFailure(result);

		int percent = discount;

		ActivitySettingBinding binding = this.activity.binding;
		// With no binding, the else branch throws an uninitialized-property exception instead of
		// updating the banner.
		if (binding != null) {
			((UnlockProBannerView) binding.unlockProBanner).setDiscount(percent);
			return Unit.INSTANCE;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			// Unreachable, because the call above always throws. It only ends the branch for the
			// compiler.
			throw null;
		}
	}
}
