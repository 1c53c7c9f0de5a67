/*
 * Dispatches clicks on the image selection screen by a fixed action code given at construction.
 * Codes 0 to 5 pick an image through the fragment, and any other code closes the hosting activity.
 */
package app.velvaVel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.onboarding.ImageSelectionFragment;

public final class ImageSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final ImageSelectionFragment fragment;

    public ImageSelectionClickListener(ImageSelectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each code maps one above itself: action 2 calls selectImage(3), so selectImage only ever
        // gets 1 to 6. Any code outside 0 to 5, negative ones included, reaches default.
        switch (action) {
            case 0:
                int i = ImageSelectionFragment.$stable;
                // Reading $stable has no effect. The not-null check throws if the listener was
                // built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(1);
                return;
            case 1:
                int i10 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(2);
                return;
            case 2:
                int i11 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(3);
                return;
            case 3:
                int i12 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(4);
                return;
            case 4:
                int i13 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(5);
                return;
            case 5:
                int i14 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectImage(6);
                return;
            default:
                int i15 = ImageSelectionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // finish() closes the whole activity, not just this fragment.
                fragment.requireActivity().finish();
                return;
        }
    }
}
