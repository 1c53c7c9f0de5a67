/*
 * Kotlin continuation that keeps the label, the result and the saved locals of
 * PanelBinding.applyLut across a suspension. On resume it stores the result, sets the label's sign
 * bit and calls applyLut again with itself, passing null, null and 0.
 */
package app.ixvivel;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLutContinuation extends ContinuationImpl {

    public final PanelBinding owner;

    public PanelBinding savedState;

    public int label;

    public Object result;

    public float intensity;

    public Bitmap bitmap;

    public Uri bitmapUri;

    public Uri lutUri;

    public LoadLutContinuation(PanelBinding owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyLut(null, null, 0.0f, this);
    }

}
