/*
 * Routes the results of the owner's activity-result launchers, and each instance's kind decides
 * what happens to the image URI in the result intent's data. On RESULT_OK (-1), kind 0 calls
 * setImage and kind 1 loads the image through an ImageLoadJob on the IO dispatcher. Kinds 2 to 7
 * call setInputImage, setTargetImage, setMainImage, setSecondaryImage, setStyleImage and
 * setReferenceImage in that order, and any other kind opens VideoEnhancerEditorActivity with the
 * URI. A result code other than OK calls onPickCancelled in every branch except the default one,
 * which ignores it.
 */
package app.editor3;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch taken in onActivityResult; any value outside 0 to 7 takes the default
     * branch.
     */
    public final int kind;
    public final BaseToolActivity owner;

    public ActivityResultHandler(BaseToolActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Shared by all branches. It stays null when the result has no intent or the intent has no
        // data, and a null URI ends the call with no further action.
        Uri uri = null;
        BaseToolActivity activity = this.owner;
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // These checks throw if the owner or the result is null, before the result code is
                // read; every branch repeats them.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. An OK result that carries no URI returns without
                // calling any view-model method, not even onPickCancelled.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setImage(uri);
                        return;
                    }
                    return;
                }
                // Reached for a cancelled pick (result code 0) and for any other code that is not
                // OK.
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        BaseViewModel viewModel = activity.getViewModel();
                        // Unlike kind 0, the URI goes to an ImageLoadJob launched in the view
                        // model's scope on the IO dispatcher. This callback therefore returns
                        // before loading finishes, and the job is cancelled when that scope is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageLoadJob(viewModel, uri, null));
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // The flag is copied before the URI check, so an OK result whose intent
                        // lacks the extra resets isSampleImage to false even when no URI follows;
                        // a null intent leaves the flag unchanged. Kinds 3 to 7 repeat this step.
                        // Example: kind 4 with the extra set to true and a data URI sets the flag
                        // to true and then calls setMainImage with that URI.
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setInputImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 3: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setTargetImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 4: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setMainImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 5: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setSecondaryImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 6: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setStyleImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            case 7: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        activity.isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                    }
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        activity.getViewModel().setReferenceImage(uri);
                        return;
                    }
                    return;
                }
                activity.getViewModel().onPickCancelled();
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A result code that is not OK skips this block and reaches the final return, so a
                // cancelled pick does nothing in this branch.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        int marker = VideoEnhancerEditorActivity.COMPANION_MARKER;
                        // The URI travels as the new intent's data. The owner is not finished, so
                        // it stays beneath the editor.
                        Intent editorIntent = new Intent(activity, VideoEnhancerEditorActivity.class);
                        editorIntent.setData(uri);
                        activity.startActivity(editorIntent);
                        return;
                    }
                }
                return;
            }
        }
    }
}
