/*
 * A Flow that forwards the source flow to a downstream collector through a FlowMappingCollector.
 * kind chooses the mode number passed to that collector and how arg is cast.
 */
package app.editor3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.editor3.FlowMappingCollector;

public final class MappedFlow implements Flow {
    public final Object arg;
    public final int kind;
    public final Flow source;

    public MappedFlow(MutableStateFlow mutableStateFlow, Object obj, int i) {
        this.kind = i;
        this.source = mutableStateFlow;
        this.arg = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow flow;
        FlowMappingCollector mapper;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                flow = this.source;
                // Kind 0 expects arg to be an EditorScreenViewModel and any other kind expects a
                // String. A value of another type throws ClassCastException when collect runs, not
                // at construction.
                mapper = new FlowMappingCollector(5, collector, (EditorScreenViewModel) this.arg);
                break;
            default:
                flow = this.source;
                mapper = new FlowMappingCollector(6, collector, (String) this.arg);
                break;
        }
        Object collect = flow.collect(mapper, continuation);
        // If the source's collect suspends, the suspension marker is passed back so the caller
        // suspends too; otherwise collection has completed and Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return unit;
    }
}
