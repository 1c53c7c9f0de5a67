package app.platform;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHolder {
    public final ComponentActivity activity;
    public final ActivityResultLauncher launcher;

    public ActivityResultHolder(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The launcher is registered once here and kept in a final field, so each holder owns
        // exactly one registration.
        // The answer needs no handling here: a denied permission only means no notifications.
        ActivityResultLauncher registerForActivityResult = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.launcher = registerForActivityResult;
    }

    /** The launcher that asks for a runtime permission (the notification permission on home). */
    public ActivityResultLauncher getPermissionLauncher() {
        return launcher;
    }
}
