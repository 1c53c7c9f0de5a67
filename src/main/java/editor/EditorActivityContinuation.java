/*
 * Holds the suspended state of EditorActivity.awaitResult so the call can pick up where it stopped
 * when it resumes.
 */
package editor;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditorActivityContinuation extends ContinuationImpl {
    public EditorActivity activity;
    public Object result;
    public int label;
    public final EditorActivity outerActivity;

    public EditorActivityContinuation(EditorActivity editorActivity, Continuation continuation2) {
        super(continuation2);
        this.outerActivity = editorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this object as a resumption, so awaitResult can tell a
        // re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return EditorActivity.awaitResult(this.outerActivity, this);
    }
}
