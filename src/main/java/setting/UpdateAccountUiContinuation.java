/*
 * Coroutine body that applies one UiState to the settings screen's account section. When logged
 * in, it hides the sign-in button and shows the account name filled with the user name. When
 * logged out, it shows the sign-in button and hides the name. create stores the state in a fresh
 * instance for the same activity, and invoke builds that instance and runs invokeSuspend once,
 * synchronously. Before each view access the activity's binding is read again, and if it is unset
 * the call throws.
 */
package setting;

import kotlin.Unit;

import app.binding.ActivitySettingBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAccountUiContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	
	/**
	 * Holds the value given to create. It is cast to UiState only when invokeSuspend runs.
	 */
	public Object uiState;
	public final SettingActivity activity;
	
	public UpdateAccountUiContinuation(SettingActivity activity, Continuation completion) {
		
		super(2, completion);
		this.activity = activity;
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		
		UpdateAccountUiContinuation cont = new UpdateAccountUiContinuation(activity, completion);
		cont.uiState = value;
		return cont;
	}
	
	@Override
	public final Object invoke(Object value, Object completion) {
		
		// A value that is not a UiState fails with a ClassCastException here.
		UiState state = (UiState) value;
		Continuation cont = (Continuation) completion;
		
		UpdateAccountUiContinuation cont2 = (UpdateAccountUiContinuation) create(state, cont);
		Unit unit = Unit.INSTANCE;
		cont2.invokeSuspend(unit);
		return unit;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume result is rethrown before any view changes.
		ResultKt.throwOnFailure(result);
		
		UiState uiState = (UiState) this.uiState;
		if(uiState.isLoggedIn) {
			ActivitySettingBinding binding = this.activity.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Visibility 8 is View.GONE, so the sign-in button also stops taking layout space.
			binding.ctaSignIn.setVisibility(8);
			ActivitySettingBinding binding2 = this.activity.binding;
			if (binding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// Visibility 0 is View.VISIBLE.
			binding2.accountName.setVisibility(0);
			ActivitySettingBinding binding3 = this.activity.binding;
			if (binding3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// A null user name is shown as empty text.
			binding3.accountName.setText(uiState.userName);
			return Unit.INSTANCE; 
		} 

		// The logged-out path is reached only when isLoggedIn is false.
		ActivitySettingBinding binding = this.activity.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		binding.ctaSignIn.setVisibility(0);
		ActivitySettingBinding binding2 = this.activity.binding;
		if (binding2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Hiding the name keeps an earlier user's name from staying on screen after logging out.
		binding2.accountName.setVisibility(8);
		return Unit.INSTANCE;
	}
}
