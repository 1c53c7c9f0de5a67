/*
 * Coroutine body that first writes the given image URI to BitmapSaver's temp file as JPEG, with
 * Integer.MAX_VALUE as the size argument, and then saves the same URI as an image in the output
 * directory at the configured JPEG quality. It returns the result of that second save. The body
 * never suspends, so one invokeSuspend call does both steps in order.
 */
package app.editor.preview;

import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.AppConfig;
import app.billing.BitmapSaver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.editor3.BaseViewModel;

public final class SaveImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Uri $imageUri;
  public final EditorViewModel $viewModel;

  public SaveImageLambda(EditorViewModel editorViewModel, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.$viewModel = editorViewModel;
    this.$imageUri = uri;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SaveImageLambda(this.$viewModel, this.$imageUri, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SaveImageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // The view model is used only as a BaseViewModel, to reach its bitmapSaver.
    BaseViewModel baseViewModel = this.$viewModel;
    // The result of the temp-file save is discarded; only the later saveUriAsImage result is
    // returned.
    BitmapSaver.saveUriToFile(
        this.$imageUri,
        Integer.MAX_VALUE,
        BitmapSaver.getTempFile(),
        Bitmap.CompressFormat.JPEG,
        false);
    BitmapSaver bitmapSaver = baseViewModel.bitmapSaver;
    AppConfig appConfig = AppConfig.INSTANCE;
    return BitmapSaver.saveUriAsImage(
        bitmapSaver,
        this.$imageUri,
        AppConfig.getJpegQuality(),
        BitmapSaver.getOutputDir());
  }
}
