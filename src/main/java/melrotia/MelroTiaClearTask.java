package melrotia;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.billing.BitmapSaver;
import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

import app.editor3.BaseViewModel;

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
}
