/*
 * Continuation for the suspending HomeViewRepository.renderTemplate. Its fields keep the bitmap,
 * template, iterator, context and canvas that must survive a suspension, label records where to
 * resume, and result holds the value delivered on resume. invokeSuspend stores that value and
 * re-enters renderTemplate with this continuation so the method can carry on from its saved state.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.template.Template;

public final class BitmapLoadContinuation extends ContinuationImpl {
 public Bitmap bitmap;
 public Template template;
 public Iterator iterator;
 public Context context;
 public Canvas canvas;
 public Object result;
 public int label;
 public final HomeViewRepository owner;

 public BitmapLoadContinuation(HomeViewRepository homeViewRepository, Continuation continuation) {
    super(continuation);
    this.owner = homeViewRepository;
 }

 @Override
 public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sign bit marks the call as a resumption.
    this.label |= Integer.MIN_VALUE;
    return owner.renderTemplate(null, null, 0, this);
 }
}
