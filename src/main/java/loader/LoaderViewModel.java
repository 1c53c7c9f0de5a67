package loader;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.editor3.BaseViewModel;
import app.melvovan.LoaderContext;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * View model of a loading step: it keeps the loader (context and api service) it was built with
 * and whether a load is running, on top of what every tool's view model shares.
 * Built by ViewModelFactory index 18; the first argument is the shared LoaderContext binding.
 */
public final class LoaderViewModel extends BaseViewModel {
    public final LoaderContext loader;
    /** True while a load runs. */
    public final MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public LoaderViewModel(LoaderContext loader, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository,
            Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.loader = loader;
    }

    public final void setLoading(boolean running) {
        loading.setValue(running);
    }
}
