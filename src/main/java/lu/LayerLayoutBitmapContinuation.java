/*
 * Continuation for LayerLayout.renderLayer: on resume it saves the result, sets label's sign bit
 * and re-enters renderLayer(0, null, this), so the bitmap, result and label fields carry over.
 */
package lu;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerLayoutBitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;

    public Object result;

    public int label;

    public final LayerLayout layout;

    public LayerLayoutBitmapContinuation(LayerLayout layout, Continuation completion) {
        super(completion);
        this.layout = layout;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps label's lower bits.
        label |= Integer.MIN_VALUE;
        return this.layout.renderLayer(0, null, this);
    }
}
