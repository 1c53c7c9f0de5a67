package editor;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;

public final class EditorActivityContinuation extends jl.c_2 {
    public EditorActivity activity;
    public Object result;
    public int label;
    public final EditorActivity outerActivity;

    public EditorActivityContinuation(EditorActivity editorActivity, hl.f_2 continuation2) {
        super(continuation2);
        this.outerActivity = editorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so awaitResult continues this frame instead of starting a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return EditorActivity.awaitResult(this.outerActivity, this);
    }
}
