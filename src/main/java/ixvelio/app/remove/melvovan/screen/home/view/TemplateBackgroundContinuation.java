/*
 * Holds the suspended state of HomeViewRepository.drawBackground. label is the resume point, and
 * the canvas, background, context, template, key, size and index fields keep working values across
 * a suspension. invokeSuspend re-enters drawBackground with this object once the awaited result is
 * in.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TemplateBackgroundContinuation extends ContinuationImpl {
    public int label;
    public Canvas canvas;
    public Background background;
    public Context context;
    public Template template;
    public String key;
    public int size;
    public int index;
    public Object result;
    public final HomeViewRepository repository;

    public TemplateBackgroundContinuation(HomeViewRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so drawBackground reuses this object as its frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.drawBackground(null, null, null, this);
    }
}
