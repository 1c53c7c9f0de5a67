/*
 * Holds the suspended state of HomeViewRepository.loadHome, keeping only the resume point and the
 * awaited result. invokeSuspend re-enters loadHome with this object once that result arrives.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeViewRepository repository;

    public HomeContinuation(HomeViewRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadHome(null, null, null, null, this);
    }
}
