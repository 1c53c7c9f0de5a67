package api.integrity;

import com.google.android.gms.tasks.OnFailureListener;

import ho.k_2;
import ho.l_2;

public final class TokenFailureListener implements OnFailureListener {
    public final k_2 continuation;

    public TokenFailureListener(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception it) {
        // Resume the coroutine with null when the request fails.
        continuation.resumeWith(null);
    }
}
