/*
 * Handles the two buttons of the crop screen, with the action code fixed at construction choosing
 * the behaviour. Action 0 reads the crop rectangle currently selected in the crop view, starts a
 * CropProcessor coroutine in the view model's scope, then logs a done event. Any other action pops
 * the fragment off the navigation back stack and logs a close event. A click must arrive while the
 * fragment's binding is non-null, that is while its view exists.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.canhub.cropper.CropImageView;

import app.binding.ColorPickerDialogBinding;


import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.FragmentKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class CropClickListener implements View.OnClickListener {
    /**
     * 0 means confirm the crop; every other value means close.
     */
    public final int action;
    public final CropImageFragment fragment;

    public CropClickListener(CropImageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CropImageFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int i = CropImageFragment.$stable;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ColorPickerDialogBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The rectangle is captured here, before launching, so the coroutine receives
                    // the selection as it stood at the click.
                    Rect cropRect = ((CropImageView) binding.cropImageView).getCropRect();
                    CropViewModel cropViewModel = fragment.getViewModel();
                    cropViewModel.getClass();
                    // The work runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than to this click handler or the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(cropViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropProcessor(cropRect, cropViewModel, null));
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", bundle);
                    return;
                }
            default:
                {
                    int i = CropImageFragment.$stable;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Returns to the previous destination without starting any crop.
                    FragmentKt.findNavController(fragment).popBackStack();
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", bundle);
                    return;
                }
        }
    }
}
