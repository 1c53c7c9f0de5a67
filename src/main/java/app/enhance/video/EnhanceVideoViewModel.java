/*
 * Holds state for the enhance-video screen on top of BaseViewModel. The constructor seeds a flow
 * with an empty list, publishes a read-only view of it and starts HomeCutoutCollector in the
 * viewModelScope. When the ViewModel is cleared, it cancels clearJob if one is set and hands file
 * cleanup to WorkManager, which runs the request independently of the ViewModel's lifetime.
 */
package app.enhance.video;

import android.content.Context;

import app.billing.EnhanceVideoRepository;
import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import androidx.work.OneTimeWorkRequest;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;

import androidx.work.WorkManager;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import java.util.concurrent.CancellationException;

public final class EnhanceVideoViewModel extends BaseViewModel {
    public Job clearJob;
    public final EnhanceVideoRepository settings;
    /**
     * uiState is the writable flow and stateUpdater wraps the same flow read-only, so both always
     * show the same value.
     */
    public final MutableStateFlow uiState;
    public final StateFlow stateUpdater;

    public EnhanceVideoViewModel(Context context, ApiService apiService, BitmapSaver storageRepository, EnhanceVideoRepository enhanceVideoRepository, SubscriptionRepository subscriptionRepository) {
        super(storageRepository, subscriptionRepository, context, apiService);
        this.settings = enhanceVideoRepository;
        MutableStateFlow quality = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.uiState = quality;
        this.stateUpdater = FlowKt.asStateFlow(quality);
        // viewModelScope cancels this collector when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCutoutCollector(this, null));
    }

    @Override
    public final void onCleared() {
        // Read once into a local so the null check and the cancel act on the same job.
        Job job = this.clearJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Leftover files are cleaned up in the background.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
    }
}
