/*
 * Coroutine body that builds a TextClassifier from the view model's context and stores it in
 * textEraseSession. The body never suspends, so a single invokeSuspend call does all the work.
 * create passes the captured view model to a fresh instance for each run.
 */
package app.editor.preview;

import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remove.ui.TextClassifier;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class InitEditorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EditorViewModel $viewModel;

  public InitEditorLambda(EditorViewModel editorViewModel, Continuation continuation) {
    super(2, continuation);
    this.$viewModel = editorViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new InitEditorLambda(this.$viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((InitEditorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows any failure handed in by the coroutine machinery before any work is done.
    ResultKt.throwOnFailure(obj);
    EditorViewModel editorViewModel = this.$viewModel;
    Context context = editorViewModel.context;
    // Each run replaces any session stored earlier.
    editorViewModel.textEraseSession = new TextClassifier(context);
    return Unit.INSTANCE;
  }
}
