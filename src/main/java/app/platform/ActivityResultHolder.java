package app.platform;

import androidx.activity.l_2;

import app.contract.ResultContract;
import app.dispatch.SwitchCallback;
import app.runtime.Intrinsics;

public final class ActivityResultHolder {
    public final l_2 activity;
    public final androidx.activity.result.b_2 launcher;

    public ActivityResultHolder(l_2 activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The launcher is registered once here and kept in a final field, so each holder owns
        // exactly one registration.
        androidx.activity.result.b_2 registerForActivityResult = activity.registerForActivityResult(new ResultContract(1), new SwitchCallback(19));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.launcher = registerForActivityResult;
    }
}
