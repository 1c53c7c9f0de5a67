/*
 * Continuation for LayerLayout.renderCanvas: each resume stores the result, sets label's sign bit
 * and calls renderCanvas(null, this), passing itself so bitmap, canvas, iterator and label are
 * there on re-entry.
 */
package lu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerLayoutCanvasContinuation extends ContinuationImpl {
    public Bitmap bitmap;

    public Canvas canvas;

    public Iterator iterator;

    public Object result;

    public int label;

    public final LayerLayout layout;

    public LayerLayoutCanvasContinuation(LayerLayout layout, Continuation completion) {
        super(completion);
        this.layout = layout;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits of label.
        label |= Integer.MIN_VALUE;
        return this.layout.renderCanvas(null, this);
    }
}
