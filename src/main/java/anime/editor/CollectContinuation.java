package anime.editor;

import hl.f_2;

import jl.c_2;

import x3.y_2;

public final class CollectContinuation extends c_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before emit is entered again with this continuation.
        result = obj;
        // Only the sign bit is set here, and the lower bits of label keep their value.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }

    public int label;
    public Object result;

    public CollectContinuation(y_2 collector, f_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final y_2 collector;
}
