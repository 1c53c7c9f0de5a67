/*
 * Coroutine body that decodes the view model's current editing image under a size limit and saves
 * it through BitmapSaver, returning the save result, or null when decoding fails. The limit is
 * Integer.MAX_VALUE when AppPrefs.checkAndRunFallback returns true. Otherwise it is the image
 * config's high dimension, or 1920 when that is unset.
 */
package app.editor.preview;

import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.AppConfig;
import app.billing.BitmapSaver;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.lifecycle.AppPrefs;

import kotlin.Unit;

public final class ProcessImageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EditorViewModel $viewModel;

  public ProcessImageLambda(EditorViewModel editorViewModel, Continuation continuation) {
    super(2, continuation);
    this.$viewModel = editorViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ProcessImageLambda(this.$viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ProcessImageLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    EditorViewModel editorViewModel = this.$viewModel;
    Uri uri = ((EditorUiState) editorViewModel.editorState.getValue()).editingUri;
    int intValue;
    if (AppPrefs.checkAndRunFallback()) {
      intValue = Integer.MAX_VALUE;
    } else {
      AppConfig appConfig = AppConfig.INSTANCE;
      Integer highDimension = AppConfig.getImageConfig().getHighDimension();
      // For example, with no configured high dimension the decode limit is 1920.
      intValue = highDimension != null ? highDimension.intValue() : 1920;
    }
    BitmapSaver bitmapSaver = editorViewModel.bitmapSaver;
    bitmapSaver.getClass();
    Bitmap decodeUri = BitmapSaver.decodeUri(uri, intValue);
    // A failed decode ends the coroutine with null instead of a save result.
    if (decodeUri == null) {
      return null;
    }
    // PNG is kept only when the URI text ends with ".png" in lower case; any other URI, including
    // one ending in ".PNG", is saved as JPEG. The subscription flag is read at the moment of the
    // call.
    return BitmapSaver.saveBitmap(
        editorViewModel.bitmapSaver,
        decodeUri,
        null,
        StringsKt.endsWith(uri.toString(), ".png", false)
            ? Bitmap.CompressFormat.PNG
            : Bitmap.CompressFormat.JPEG,
        (Boolean) editorViewModel.hasActiveSubscription.getValue(),
        10);
  }
}
