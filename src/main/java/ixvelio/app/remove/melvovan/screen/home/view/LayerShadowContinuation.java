/*
 * Holds the suspended state of HomeViewRepository.applyLayerShadow. label is the resume point, and
 * the shadow, canvas and three Parcelable fields keep working values across a suspension.
 * invokeSuspend re-enters applyLayerShadow with this object once the awaited result is in.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.graphics.Canvas;
import android.os.Parcelable;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayerShadowContinuation extends ContinuationImpl {
    public int label;
    public LayerShadow shadow;
    public Parcelable state;
    public Parcelable savedState;
    public Parcelable restoredState;
    public Canvas canvas;
    public Object result;
    public final HomeViewRepository repository;

    public LayerShadowContinuation(HomeViewRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so applyLayerShadow reuses this object as its frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyLayerShadow(null, null, null, null, this);
    }
}
