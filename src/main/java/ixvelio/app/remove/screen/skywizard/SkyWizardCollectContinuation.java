/*
 * Continuation that carries a FlowCollector's suspended emit: when resumed, it stores the
 * delivered result and calls emit again with itself.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SkyWizardCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public SkyWizardCollectContinuation(FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowCollector;
    }

    // Resumes the collector's suspended emit with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step saved in the low bits and adds the sign bit, so a label of 1
        // becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
