/*
 * Coroutine body run after a tool is picked. It clears the processing flag, reads the current
 * editing URI and opens the tool named by toolName through the matching view model method. An
 * unknown name opens nothing. It then stores a newly launched job in pendingJob, replacing any
 * earlier reference without cancelling that job.
 */
package app.editor.preview;

import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.editor3.RemoveObjectTask;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SelectToolLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EditorViewModel $viewModel;
  public final String $toolName;

  public SelectToolLambda(EditorViewModel editorViewModel, String str, Continuation continuation) {
    super(2, continuation);
    this.$viewModel = editorViewModel;
    this.$toolName = str;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SelectToolLambda(this.$viewModel, this.$toolName, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SelectToolLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    EditorViewModel editorViewModel = this.$viewModel;
    // The processing flag is cleared before any tool opens, so it is false even when the name
    // matches no tool.
    editorViewModel.setProcessing(false);
    Uri uri = ((EditorUiState) editorViewModel.editorState.getValue()).editingUri;
    switch (this.$toolName) {
      case "anime":
        editorViewModel.openAnime(uri);
        break;
      case "filters":
        // Only this case fails fast on a null uri before using it.
        Intrinsics.checkNotNullParameter(uri, "uri");
        // This branch launches a task on Dispatchers.IO instead of calling an open method.
        BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveObjectTask(editorViewModel, uri, null));
        break;
      case "remove_object":
        editorViewModel.openRemoveObject(uri);
        break;
      case "sky_wizard":
        editorViewModel.openSkyWizard(uri);
        break;
      case "enhance_image":
        editorViewModel.openEnhanceImage(uri);
        break;
      case "editor":
        editorViewModel.openEditor(uri);
        break;
      case "restoration":
        editorViewModel.openRestoration(uri);
        break;
      case "restyle":
        editorViewModel.openRestyle(uri);
        break;
      // Both names open the same remove-background tool.
      case "snap_bg":
      case "remove_background":
        editorViewModel.openRemoveBackground(uri);
        break;
      case "passport_maker":
        editorViewModel.openNorviTra(uri);
        break;
      // An unknown name opens nothing and goes straight on to the pending-job step.
      default:
        break;
    }
    // The job runs in the view model scope, so it is cancelled when the view model is cleared.
    editorViewModel.pendingJob =
        BuildersKt.launch(ViewModelKt.getViewModelScope(editorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.editor2.EmptySuspendLambda(2, null));
    return Unit.INSTANCE;
  }
}
