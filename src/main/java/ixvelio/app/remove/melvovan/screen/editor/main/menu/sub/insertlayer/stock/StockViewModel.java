/*
 * Holds state for the stock screen: two state flows that both start as the empty list, a query
 * that starts as an empty string, the stored LoaderContext and a loaded flag. The remaining
 * constructor arguments go straight to BaseViewModel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.billing.BitmapSaver;
import app.melvovan.LoaderContext;
import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;

import app.editor3.BaseViewModel;

public final class StockViewModel extends BaseViewModel {
    public boolean loaded;
    public final MutableStateFlow loadingState;
    public final LoaderContext scope;
    public String query;
    public final MutableStateFlow resultState;

    public StockViewModel(LoaderContext loaderContext, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.scope = loaderContext;
        // Both flows start from the one EmptyList instance, so collectors receive an empty list
        // before anything else is emitted.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.loadingState = StateFlowKt.MutableStateFlow(emptyList);
        this.resultState = StateFlowKt.MutableStateFlow(emptyList);
        this.query = "";
    }

    /** Whether the collections were fetched once already. */
    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
