/*
 * Receives two kinds of results for BackgroundGenerationActivity and turns each into work on its
 * view model's coroutine scope. An activity result starts LoadNextStylesPage, but only when
 * AppPrefs.checkAndRunFallback() returns true. A fragment result carrying an AspectRatio under
 * "data" stores that ratio on the view model before launching ReloadTemplatesJob.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import app.lifecycle.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
public final class BackgroundGenerationResultListener implements ActivityResultCallback, FragmentResultListener {
    public final BackgroundGenerationActivity activity;

    public BackgroundGenerationResultListener(BackgroundGenerationActivity backgroundGenerationActivity) {
        this.activity = backgroundGenerationActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Reading the field makes sure the activity class is initialized.
        int i = BackgroundGenerationActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // When checkAndRunFallback returns false, no page load is started.
        if (AppPrefs.checkAndRunFallback()) {
            BackgroundGenerationViewModel viewModel = this.activity.getViewModel();
            // getClass() here only forces a NullPointerException if getViewModel returned null.
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNextStylesPage(viewModel, null));
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        BackgroundGenerationActivity backgroundGenerationActivity = this.activity;
        Intrinsics.checkNotNullParameter(backgroundGenerationActivity, "this$0");
        // The request key is never inspected, so any key delivered to this listener is handled the
        // same way.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "result");
        // If the bundle has no "data" entry, getParcelable returns null and the result is ignored.
        AspectRatio aspectRatio = (AspectRatio) bundle.getParcelable("data");
        if (aspectRatio != null) {
            BackgroundGenerationViewModel viewModel = backgroundGenerationActivity.getViewModel();
            viewModel.getClass();
            // Assigned before the launch so the reload job starts with the chosen ratio already in
            // place.
            viewModel.aspectRatio = aspectRatio;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadTemplatesJob(viewModel, null));
        }
    }
}
