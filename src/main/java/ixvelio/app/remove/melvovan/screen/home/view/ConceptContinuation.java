/*
 * Holds the suspended state of HomeViewRepository.loadConcept. label records where the call
 * stopped, and the other fields keep its working values across a suspension. When the awaited
 * result arrives, invokeSuspend stores it and re-enters loadConcept with this object.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;

import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConceptContinuation extends ContinuationImpl {
    /**
     * Resume point; the sign bit is also used as a flag by invokeSuspend.
     */
    public int label;
    public Concept concept;
    public Canvas canvas;
    public Context context;
    public LayerTransformInfo transformInfo;
    public Uri uri;
    public int size;
    public int index;
    public Object result;
    public final HomeViewRepository repository;

    public ConceptContinuation(HomeViewRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, so loadConcept can reuse it as its frame
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadConcept(null, null, null, null, this);
    }
}
