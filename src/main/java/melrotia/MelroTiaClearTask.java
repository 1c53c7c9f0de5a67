package melrotia;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.billing.BitmapSaver;
import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

import app.editor3.BaseViewModel;

import android.net.Uri;
import kotlin.coroutines.Continuation;

/**
 * View model whose clearData hands cleanup to EnhanceVideoClearWorker, returning without waiting
 * for it.
 */
public final class MelroTiaClearTask extends BaseViewModel {
    // Enqueues a one-off work request that runs the clear worker.
    @Override
    public final void clearData() {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
    }

    public MelroTiaClearTask(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
    }

    /** The picked video, copied into the enhancer's folder (see {@link UriCopyCoroutine}). */
    public Uri sourceVideo;

    /** The output quality the user chose. */
    public VideoQuality quality = VideoQuality.QUALITY_FHD;

    /** Loading with the dialog's cancelable flag, as {@link UriCopyCoroutine} asks for it. */
    public final void showLoading(boolean cancelable) {
        setLoading(cancelable);
    }

    /**
     * Makes the new task from the trimmed video (or from {@link #sourceVideo} when trimmedUri is
     * null); see VideoEditorTasksKt.applyTrimmedVideo.
     */
    public static Object applyTrimmedVideo(MelroTiaClearTask viewModel, Uri trimmedUri, Continuation continuation) {
        return VideoEditorTasksKt.applyTrimmedVideo(viewModel, trimmedUri, continuation);
    }
}
