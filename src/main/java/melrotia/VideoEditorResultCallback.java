/*
 * ActivityResultCallback for the video enhancer editor, with requestKind choosing the reaction.
 * Kind 0 lets the activity continue processing only when AppPrefs.checkAndRunFallback returns
 * true. Any other kind reloads the trimmer view with the uri it already holds.
 */
package melrotia;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;


public final class VideoEditorResultCallback implements ActivityResultCallback {
    /**
     * 0 selects the processing branch in onActivityResult; every other value selects the trimmer
     * reload.
     */
    public final int requestKind;
    public final VideoEnhancerEditorActivity activity;

    public VideoEditorResultCallback(VideoEnhancerEditorActivity videoEnhancerEditorActivity, int requestKind) {
        this.requestKind = requestKind;
        this.activity = videoEnhancerEditorActivity;
    }

    public final void onActivityResult(Object obj) {
        int kind = this.requestKind;
        VideoEnhancerEditorActivity videoEnhancerEditorActivity = this.activity;
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(videoEnhancerEditorActivity, "this$0");
                // A false result ends the callback without touching the activity.
                if (AppPrefs.checkAndRunFallback()) {
                    videoEnhancerEditorActivity.continueProcessing();
                    return;
                }
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(videoEnhancerEditorActivity, "this$0");
                // Reload the trimmer with its current video.
                VideoTrimmerView videoTrimmerView = videoEnhancerEditorActivity.getBinding().videoTrimmerView;
                Uri uri = videoTrimmerView.videoUri;
                // With no uri loaded yet, the trimmer is left as it is.
                if (uri != null) {
                    videoTrimmerView.setVideoUri(uri);
                    return;
                }
                return;
        }
    }
}
