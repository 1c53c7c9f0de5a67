package melrotia;

import android.content.Context;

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
        l7.b0_2.b(context).a(new androidx.work.v_2(EnhanceVideoClearWorker.class).a());
    }

    public MelroTiaClearTask(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
    }
}
