package melrotia;

import hl.f_2;
import jl.c_2;
import x3.y_2;

/**
 * Holds the state of a suspended collector emit, so it can resume where it left off.
 */
public final class TaskListContinuation extends c_2 {
    public final y_2 collector;
    public int label;
    public Object result;

    public TaskListContinuation(y_2 collector, f_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value for the collector to read on re-entry.
        this.result = obj;
        // Flag the continuation as resumed before re-entering the collector.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
