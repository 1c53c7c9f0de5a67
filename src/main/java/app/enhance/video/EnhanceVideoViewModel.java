package app.enhance.video;

import android.content.Context;

import app.billing.EnhanceVideoRepository;
import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import androidx.work.v_2;

import ho.b2_2;
import ho.s1_2;

import ko.c2_2;
import ko.k1_2;
import ko.p1_2;

import kotlin.collections.EmptyList;

import l7.b0_2;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

import uj.k0;

public final class EnhanceVideoViewModel extends BaseViewModel {
    public b2_2 clearJob;
    public final EnhanceVideoRepository settings;
    public final c2_2 uiState;
    public final k1_2 stateUpdater;

    public EnhanceVideoViewModel(Context context, ApiService apiService, BitmapSaver storageRepository, EnhanceVideoRepository enhanceVideoRepository, SubscriptionRepository subscriptionRepository) {
        super(storageRepository, subscriptionRepository, context, apiService);
        this.settings = enhanceVideoRepository;
        // uiState starts as an empty list. stateUpdater wraps this same flow, so both always
        // expose one value.
        c2_2 quality = p1_2.c(EmptyList.INSTANCE);
        this.uiState = quality;
        this.stateUpdater = new k1_2(quality);
        // This runs last, after settings and uiState are assigned, because the collector receives
        // this.
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new HomeCutoutCollector(this, null), 3);
    }

    @Override
    public final void onCleared() {
        s1_2 job = this.clearJob;
        // clearJob stays null until something assigns it.
        if (job != null) {
            job.c(null);
        }
        // Leftover files are cleaned up in the background.
        b0_2.b(applicationContext).a(new v_2(EnhanceVideoClearWorker.class).a());
    }
}
