/*
 * Activity-result callback whose kind field decides what a successful result does to its
 * ResultOwner. Kind 0 runs the owner's pending onCancel action and then clears it, and any other
 * kind passes the returned Intent data to owner.handleResult. Both branches ignore results with
 * any other result code.
 */
package background;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ResultOwner owner;

    public ActivityResultHandler(ResultOwner resultOwner, int kind) {
        this.kind = kind;
        this.owner = resultOwner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        ResultOwner owner = this.owner;

        // -1 is Activity.RESULT_OK
        switch (kind) {
            case 0:
                // The cast assumes the launcher was registered with a contract that yields an
                // ActivityResult.
                ActivityResult activityResult = (ActivityResult) obj;
                int requestCode1 = ResultOwner.requestCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Function0 onCancel = owner.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    // Clearing the field means a given onCancel action runs at most once.
                    owner.onCancel = null;
                }
                break;
            default:
                ActivityResult activityResult1 = (ActivityResult) obj;
                int requestCode2 = ResultOwner.requestCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (activityResult1.getResultCode() == -1) {
                    owner.handleResult(activityResult1.getData());
                }
        }
    }
}
