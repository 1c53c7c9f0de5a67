/*
 * Resumption state for EditorViewModel.loadStickers. invokeSuspend stores the delivered result,
 * sets the top bit of label as a resumption marker and calls loadStickers again with this object.
 */
package editor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public final EditorViewModel outerViewModel;
    public int label;
    public Object result;
    public EditorViewModel viewModel;

    public ViewModelContinuation(EditorViewModel editorViewModel, Continuation continuation2) {
        super(continuation2);
        this.outerViewModel = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.loadStickers(this.outerViewModel, this);
    }
}
