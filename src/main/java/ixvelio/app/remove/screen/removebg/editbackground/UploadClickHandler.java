package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import uj.q1_2;

/**
 * Starts the image picker for a new background or subject photo.
 */
public final class UploadClickHandler implements UploadListener {

    public final EditBackgroundFragment fragment;

    public UploadClickHandler(EditBackgroundFragment editBackgroundFragment) {
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final void launchImagePicker() {
        int defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        editBackgroundFragment.getClass();
        int pickerDefaultValue = RemoveBackgroundImagePickerActivity.DEFAULT_VALUE;
        Context requireContext = editBackgroundFragment.requireContext();
        q1_2.r(requireContext, "requireContext(...)");
        Intent intent = new Intent(requireContext, RemoveBackgroundImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        // The picker is launched through pickSourceLauncher with SHOULD_SEND_RESULT set, so its
        // result returns to this fragment.
        intent.putExtra("SHOULD_SEND_RESULT", true);
        editBackgroundFragment.pickSourceLauncher.launch(intent);
        Bundle bundle = new Bundle();
        oe.a_2.a().a.zzy("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }
}
