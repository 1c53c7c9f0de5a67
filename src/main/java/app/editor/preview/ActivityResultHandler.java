/*
 * Receives activity results for the editor preview screen and routes each to the activity or its
 * view model, with the branch chosen by the kind fixed at construction. Kind 0 takes a new image
 * URI and service from the returned intent. Kind 1 retries loading. Kind 2 applies a returned
 * template. Any other kind stores returned removed-image data in the editor state and redraws.
 * Every branch casts the result to ActivityResult, so each instance must be registered with a
 * launcher that yields one. No branch keeps state of its own.
 */
package app.editor.preview;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
  /**
   * Selects the branch in onActivityResult; every value other than 0, 1 and 2 falls to the default
   * branch.
   */
  public final int kind;
  public final EditorPreviewActivity activity;

  public ActivityResultHandler(EditorPreviewActivity editorPreviewActivity, int i) {
    this.kind = i;
    this.activity = editorPreviewActivity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    RemovedImageData removedImageData;
    EditorPreviewActivity editorPreviewActivity = this.activity;
    switch (this.kind) {
      case 0:
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(editorPreviewActivity, "this$0");
        // Any result other than Android's RESULT_OK (-1) clears the selected template and leaves
        // the image alone.
        if (activityResult.getResultCode() != -1) {
          editorPreviewActivity.getViewModel().selectTemplate(null);
          return;
        }
        Intent data = activityResult.getData();
        // The service extra may be missing, in which case a null service is passed along with the
        // URI.
        String stringExtra = data != null ? data.getStringExtra("service") : null;
        if (data != null) {
          Uri uri = (Uri) data.getParcelableExtra("uri");
          // Even on success, nothing changes when the intent carries no uri extra.
          if (uri != null) {
            editorPreviewActivity.getViewModel().updateEditingImage(uri, stringExtra);
            return;
          }
          return;
        }
        return;
      case 1:
        ActivityResult activityResult2 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(editorPreviewActivity, "this$0");
        // Only a successful result triggers a reload; a cancelled one is ignored.
        if (activityResult2.getResultCode() == -1) {
          editorPreviewActivity.getViewModel().retryLoad();
          return;
        }
        return;
      case 2:
        ActivityResult activityResult3 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(editorPreviewActivity, "this$0");
        if (activityResult3.getResultCode() == -1) {
          Intent data2 = activityResult3.getData();
          if (data2 != null) {
            // A missing intent or a missing template extra is dropped without any change.
            Template template = (Template) data2.getParcelableExtra("selectedTemplate");
            if (template != null) {
              editorPreviewActivity.applyTemplate(template);
              return;
            }
            return;
          }
          return;
        }
        return;
      default:
        // Unlike the other branches, this one does not check the result code; only whether the
        // data extra is present decides what happens.
        ActivityResult activityResult4 = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(editorPreviewActivity, "this$0");
        Intent data3 = activityResult4.getData();
        if (data3 != null) {
          removedImageData = (RemovedImageData) data3.getParcelableExtra("data");
        } else {
          removedImageData = null;
        }
        if (removedImageData != null) {
          EditorViewModel viewModel = editorPreviewActivity.getViewModel();
          viewModel.getClass();
          MutableStateFlow stateFlow;
          Object value;
          // Atomically replace the state with a copy carrying the new removed-image data.
          do {
            // The loop rereads the flow and tries again whenever another writer changed the state
            // between getValue and compareAndSet, so a concurrent update is not overwritten.
            stateFlow = viewModel.editorState;
          } while (!stateFlow.compareAndSet(
              value = stateFlow.getValue(),
              EditorUiState.copy$default(
                  (EditorUiState) value,
                  null,
                  null,
                  null,
                  removedImageData,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  false,
                  null,
                  null,
                  16375)));
          // The preview is redrawn only after the state already holds the new data.
          editorPreviewActivity.refreshPreview();
          return;
        }
        // With no removed-image data back, the template selection is cleared, as a failed result
        // in kind 0 also does.
        editorPreviewActivity.getViewModel().selectTemplate(null);
        return;
    }
  }
}
