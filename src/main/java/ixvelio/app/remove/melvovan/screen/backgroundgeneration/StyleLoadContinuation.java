/*
 * Stores the state of BackgroundGenerationViewModelKt.buildTemplates for the owning view model
 * while that function is suspended. Besides label and result, its fields keep the function's
 * working values: a Concept, a BackgroundGenerationStyle, two collections and an iterator. These
 * values survive a suspension inside the function. invokeSuspend records the resumed value and
 * calls buildTemplates again with this continuation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle;
import ixvelio.app.remove.melvovan.data.template.Concept;

public final class StyleLoadContinuation extends ContinuationImpl {
    public BackgroundGenerationViewModel cachedViewModel;
    public Concept concept;
    public Collection collection;
    public Collection mappedCollection;
    public Iterator iterator;
    public BackgroundGenerationStyle backgroundGenerationStyle;
    public int label;
    public Object result;
    public final BackgroundGenerationViewModel owner;

    public StyleLoadContinuation(BackgroundGenerationViewModel backgroundGenerationViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = backgroundGenerationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return BackgroundGenerationViewModelKt.buildTemplates(this.owner, null, this);
    }
}
