/*
 * Starts the background image picker for the edit background screen through the fragment's
 * activity-result launcher, then logs the upload click.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class UploadClickHandler implements UploadListener {

    public final EditBackgroundFragment fragment;

    public UploadClickHandler(EditBackgroundFragment editBackgroundFragment) {
        this.fragment = editBackgroundFragment;
    }

    /** Same as {@link #launchImagePicker()}. */
    public final void openPhotoPicker() {
        launchImagePicker();
    }

    @Override
    public final void launchImagePicker() {
        int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        editBackgroundFragment.getClass();
        int pickerDefaultValue = RemoveBackgroundImagePickerActivity.DEFAULT_VALUE;
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must run while it is.
        Context requireContext = editBackgroundFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Intent intent = new Intent(requireContext, RemoveBackgroundImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        // Launching through pickSourceLauncher sends the picker's result back to the callback the
        // fragment registered with it.
        editBackgroundFragment.pickSourceLauncher.launch(intent);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }
}
