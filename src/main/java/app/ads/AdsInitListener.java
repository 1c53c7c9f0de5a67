package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dl.a0_2;

import ho.k_2;
import ho.l_2;

import uj.q1_2;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final k_2 continuation;

    public AdsInitListener(l_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        q1_2.s(initializationStatus, "it");
        a0_2 unit = a0_2.a;
        // Resumes with a0_2.a whatever status is reported, so the waiting caller goes on in every
        // case. The status value never chooses the outcome.
        this.continuation.resumeWith(unit);
    }
}
