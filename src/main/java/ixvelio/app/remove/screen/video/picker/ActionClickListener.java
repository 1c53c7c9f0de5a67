/*
 * A click listener shared by several controls of the video picker, with the action code set at
 * construction choosing the behaviour. Code 0 toggles the album panel, 1 passes false to the panel
 * toggle, 2 acts as back, and any other code registers for the permission sheet's result and then
 * shows that sheet.
 */
package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;


public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public final VideoPickerActivity activity;

    public ActionClickListener(VideoPickerActivity videoPickerActivity, int i) {
        this.action = i;
        this.activity = videoPickerActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean visible = true;
        switch (this.action) {
            case 0:
                VideoPickerActivity videoPickerActivity2 = this.activity;

                int stable = VideoPickerActivity.STABLE;
                Intrinsics.checkNotNullParameter(videoPickerActivity2, "this$0");
                View view2 = videoPickerActivity2.getBinding().layoutAlbum;
                Intrinsics.checkNotNullExpressionValue(view2, "layoutAlbum");
                // View.VISIBLE is 0, so visible stays true only while the panel is shown; the
                // toggle then gets false, and an INVISIBLE or GONE panel gets true.
                if (view2.getVisibility() != 0) {
                    visible = false;
                }
                videoPickerActivity2.toggleAlbumPanel(!visible);
                return;
            case 1:
                VideoPickerActivity videoPickerActivity3 = this.activity;

                stable = VideoPickerActivity.STABLE;
                Intrinsics.checkNotNullParameter(videoPickerActivity3, "this$0");
                // Passes false whatever the panel's current visibility.
                videoPickerActivity3.toggleAlbumPanel(false);
                return;
            case 2:
                VideoPickerActivity videoPickerActivity4 = this.activity;

                stable = VideoPickerActivity.STABLE;
                Intrinsics.checkNotNullParameter(videoPickerActivity4, "this$0");
                videoPickerActivity4.onBackPressed();
                return;
            default:
                VideoPickerActivity pickerActivity = this.activity;

                stable = VideoPickerActivity.STABLE;
                Intrinsics.checkNotNullParameter(pickerActivity, "$this_runCatching");
                int sheetStable = UpdatePermissionBottomSheet.STABLE;
                FragmentManager supportFragmentManager = pickerActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                PermissionCallback listener = new PermissionCallback(
                        pickerActivity,
                        2
                );

                androidx.fragment.app.FragmentResultListener adapter = listener;
                String key = "update_permission";
                // The listener is registered before the sheet is shown, so the result the sheet
                // posts under the same "update_permission" key finds it. Tied to the activity's
                // lifecycle, it receives results only while the activity is at least started. A
                // repeat click replaces the earlier registration for this key.
                supportFragmentManager.setFragmentResultListener(key, pickerActivity, adapter);
                // A null tag adds the sheet without a tag, so it can't be looked up by tag later.
                new UpdatePermissionBottomSheet().show(supportFragmentManager, (String) null);
                return;
        }
    }
}
