/*
 * Holds the paused state of the view model's collectTemplateMap so that call can stop and later go
 * on. The fields keep its iterator, current key, result and template maps and step counter between
 * pauses. When a value arrives, invokeSuspend stores it and calls collectTemplateMap again with
 * this same object.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;

public final class FilterLoadContinuation extends ContinuationImpl {
    public Iterator iterator;
    public String key;
    public EditorFilterViewModel viewModel;
    public Map resultMap;
    public Map templateMap;
    public Object result;
    public int label;
    public final EditorFilterViewModel outerViewModel;

    public FilterLoadContinuation(EditorFilterViewModel editorFilterViewModel, Continuation continuation2) {
        super(continuation2);
        this.outerViewModel = editorFilterViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumed call, while the low bits still hold the
        // step to go on from.
        this.label |= Integer.MIN_VALUE;
        return this.outerViewModel.collectTemplateMap(null, this);
    }
}
