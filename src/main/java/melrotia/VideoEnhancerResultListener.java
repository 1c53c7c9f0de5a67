/*
 * Handles results delivered back to VideoEnhancerActivity, both from launched activities and from
 * fragments, with requestKind choosing the branch. An activity result runs the activity's pending
 * state action once, when the result is OK, and then drops it. A fragment result with kind 1
 * pushes the EnhanceVideoTask stored under the data key into the view model and asks for a
 * download when that task is completed; every other kind finishes the activity.
 */
package melrotia;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;


public final class VideoEnhancerResultListener implements ActivityResultCallback, FragmentResultListener {
    /**
     * Read by both callbacks. Only 1 has its own branch in onFragmentResult, and onActivityResult
     * treats every value alike.
     */
    public final int requestKind;
    public final VideoEnhancerActivity activity;

    public VideoEnhancerResultListener(VideoEnhancerActivity videoEnhancerActivity, int requestKind) {
        this.requestKind = requestKind;
        this.activity = videoEnhancerActivity;
    }

    public final void onActivityResult(Object obj) {
        int kind = this.requestKind;
        VideoEnhancerActivity videoEnhancerActivity = this.activity;
        switch (kind) {
            default:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(videoEnhancerActivity, "this$0");
                // -1 is RESULT_OK. Any other result leaves the pending state action waiting for a later OK.
                if (result.getResultCode() == -1 && videoEnhancerActivity.state != null) {
                    Function0 function0 = videoEnhancerActivity.state;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // Clearing the action after the call means each stored action runs at most
                    // once, even if further OK results arrive.
                    videoEnhancerActivity.state = null;
                    return;
                }
                return;
        }
    }

    public final void onFragmentResult(String str, Bundle bundle) {
        int kind = this.requestKind;
        VideoEnhancerActivity videoEnhancerActivity = this.activity;
        switch (kind) {
            default:
                Intrinsics.checkNotNullParameter(videoEnhancerActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // Any kind other than 1 closes the activity, whatever the key or bundle holds.
                videoEnhancerActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoEnhancerActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "result");
                // A bundle without a task under data leaves the view model untouched.
                EnhanceVideoTask enhanceVideoTask = (EnhanceVideoTask) bundle.getParcelable("data");
                if (enhanceVideoTask != null) {
                    EnhanceVideoViewModel viewModel = videoEnhancerActivity.getViewModel();
                    // The task is updated first, so the view model already holds it when the
                    // download is requested.
                    viewModel.updateTask(enhanceVideoTask);
                    if (enhanceVideoTask.isCompleted()) {
                        videoEnhancerActivity.getViewModel().downloadResultIfReady();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
