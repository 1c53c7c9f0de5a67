/*
 * Keeps the locals of IntegrityTokenFetcher.getIntegrityToken alive across a suspension, then
 * re-enters that method with itself when the coroutine resumes.
 */
package api.integrity;

import com.google.android.play.core.integrity.StandardIntegrityManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
	public IntegrityTokenFetcher provider;

	public StandardIntegrityManager.StandardIntegrityTokenProvider tokenProvider;

	public Object result;

	public int state;

	public final IntegrityTokenFetcher owner;

	public TokenContinuation(final IntegrityTokenFetcher owner, final Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Setting the sign bit of state marks this call as a resumption, so getIntegrityToken
		// continues from its saved step with this object.
		state |= 0x80000000;
		return owner.getIntegrityToken(this);
	}
}
