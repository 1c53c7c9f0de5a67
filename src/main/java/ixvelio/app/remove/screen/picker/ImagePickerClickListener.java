/*
 * One click listener class serves four picker controls, chosen by kind: 0 toggles the album list,
 * 1 hides it, 2 acts as back, and any other value opens UpdatePermissionSheet. Each branch acts on
 * the shared ImagePickerActivity, and the album branches go through showAlbumLayout.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.ActivityImagePickerBinding;

import ixvelio.app.remove.screen.photoeditor.filter.SheetLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePickerActivity activity;

    public ImagePickerClickListener(ImagePickerActivity imagePickerActivity, int i) {
        this.kind = i;
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ImagePickerActivity imagePickerActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                ActivityImagePickerBinding activityImagePickerBinding = imagePickerActivity.binding;
                Intrinsics.checkNotNull(activityImagePickerBinding);
                View albumLayout = activityImagePickerBinding.albumLayout;
                Intrinsics.checkNotNullExpressionValue(albumLayout, "layoutAlbum");
                // Visibility 0 is View.VISIBLE, so a shown album layout is hidden and a hidden or
                // gone one is shown; for example, VISIBLE gives showAlbumLayout(false).
                imagePickerActivity.showAlbumLayout(!(albumLayout.getVisibility() == 0));
                break;
            case 1:
                int i3 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                imagePickerActivity.showAlbumLayout(false);
                break;
            case 2:
                int i4 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                // Goes through onBackPressed, so the activity's own back handling runs rather than
                // a plain finish.
                imagePickerActivity.onBackPressed();
                break;
            // Every kind other than 0, 1 and 2 lands here, not only 3.
            default:
                int i5 = ImagePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(imagePickerActivity, "$this_runCatching");
                SheetLauncher sheetLauncher = UpdatePermissionSheet.INSTANCE;
                FragmentManager supportFragmentManager = imagePickerActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // Passes the sheet the activity's fragment manager and an ImagePickerActionHandler
                // of kind 4 bound to this activity.
                sheetLauncher.show(imagePickerActivity, supportFragmentManager, new ImagePickerActionHandler(imagePickerActivity, 4));
                break;
        }
    }
}
