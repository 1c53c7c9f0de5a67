package editor;

public final class FlowEmitContinuation extends jl.c_2 {
    public final x3.y_2 collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(x3.y_2 flowCollector, hl.f_2 continuation2) {
        super(continuation2);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume so emit picks up this frame's saved label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
