/*
 * Listens for a failed Play task and resumes the waiting coroutine, so a failed token request does
 * not leave the caller suspended.
 */
package api.integrity;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TokenFailureListener implements OnFailureListener {
    public final CancellableContinuation continuation;

    public TokenFailureListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    /**
     * The exception is not passed on, so the resumed side sees the same null it would get for an
     * absent token.
     */
    @Override
    public final void onFailure(Exception it) {
        // Resume the coroutine with null when the request fails.
        continuation.resumeWith(null);
    }
}
