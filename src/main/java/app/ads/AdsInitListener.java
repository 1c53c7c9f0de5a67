package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;




public final class AdsInitListener implements OnInitializationCompleteListener {
    public final CancellableContinuation continuation;

    public AdsInitListener(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        Unit unit = Unit.INSTANCE;
        // Resumes with Unit.INSTANCE whatever status is reported, so the waiting caller goes on in every
        // case. The status value never chooses the outcome.
        this.continuation.resumeWith(unit);
    }
}
