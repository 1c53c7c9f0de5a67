package app.platform;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.contract.ResultContract;
import app.dispatch.SwitchCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHolder {
    public final ComponentActivity activity;
    public final ActivityResultLauncher launcher;

    public ActivityResultHolder(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The launcher is registered once here and kept in a final field, so each holder owns
        // exactly one registration.
        ActivityResultLauncher registerForActivityResult = activity.registerForActivityResult(new ResultContract(1), new SwitchCallback(19));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.launcher = registerForActivityResult;
    }

    /** The launcher that asks for a runtime permission (the notification permission on home). */
    public ActivityResultLauncher getPermissionLauncher() {
        return launcher;
    }
}
