package melrotia;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.g1_2;

import ql.a_2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;

import uj.q1_2;

/**
 * Serves as an activity-result callback and a fragment-result listener. requestKind picks the
 * branch.
 */
public final class VideoEnhancerResultListener implements ActivityResultCallback, g1_2 {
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
                q1_2.s(videoEnhancerActivity, "this$0");
                // -1 is RESULT_OK. Any other result leaves pendingAction waiting for a later OK.
                if (result.a == -1 && videoEnhancerActivity.pendingAction != null) {
                    a_2 function0 = videoEnhancerActivity.pendingAction;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // Cleared after running so the action runs at most once.
                    videoEnhancerActivity.pendingAction = null;
                    return;
                }
                return;
        }
    }

    public final void d(Bundle bundle, String str) {
        int kind = this.requestKind;
        VideoEnhancerActivity videoEnhancerActivity = this.activity;
        switch (kind) {
            default:
                // Every kind except 1 finishes the activity and ignores the key and the bundle.
                q1_2.s(videoEnhancerActivity, "this$0");
                q1_2.s(str, "<anonymous parameter 0>");
                q1_2.s(bundle, "<anonymous parameter 1>");
                videoEnhancerActivity.finish();
                return;
            case 1:
                q1_2.s(videoEnhancerActivity, "this$0");
                q1_2.s(str, "<anonymous parameter 0>");
                q1_2.s(bundle, "result");
                // A bundle without a "data" task is ignored. The task is stored first, and a
                // download is requested only when it is completed.
                EnhanceVideoTask enhanceVideoTask = (EnhanceVideoTask) bundle.getParcelable("data");
                if (enhanceVideoTask != null) {
                    EnhanceVideoViewModel viewModel = videoEnhancerActivity.getViewModel();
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
