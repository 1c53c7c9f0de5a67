/*
 * Base view model that builds a template-categories endpoint at construction and fetches the
 * categories on demand into a state flow that starts as an empty list. Subclasses call
 * loadCategories once this constructor has set url. The fetch itself runs in LoadCategoriesJob on
 * the IO dispatcher.
 */
package background;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.AppConfig;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import app.melvovan.LoaderHolder;

import app.context.AppContextProvider;

import kotlin.collections.EmptyList;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class TemplateViewModel extends BaseViewModel {
    public final LoaderHolder savedStateHandle;
    public final MutableStateFlow _categories;
    public final StateFlow categories;
    /**
     * Public and mutable, so loadCategories uses whatever value is present when it is called; a
     * null or blank value skips the fetch.
     */
    public String url;

    public TemplateViewModel(LoaderHolder loaderHolder, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.savedStateHandle = loaderHolder;
        this._categories = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.categories = FlowKt.asStateFlow(this._categories);
        IxveLioApplication application = IxveLioApplication.instance;
        Context appContext = AppContextProvider.getAppContext();
        String baseUrl = "https://be-dev-1.api.example/";
        // Falls back to the hard-coded endpoint above when the resource lookup throws.
        try {
            baseUrl = appContext.getString(R.string.base_endpoint);
        } catch (Exception e) {
            // keep the default endpoint
        }
        Intrinsics.checkNotNull(baseUrl);
        String categoriesUrl = baseUrl.concat("api/templates/v1/categories");
        AppConfig config = AppConfig.INSTANCE;
        // Optional paging size from the app configuration; when it is absent, the URL carries no
        // query string.
        Number templatePagingSize = AppConfig.getTemplateSettings().getTemplatePagingSize();
        if (templatePagingSize != null) {
            // For example, a paging size of 20 gives the base endpoint followed by
            // api/templates/v1/categories?page=0&page_size=20, which always asks for the first
            // page.
            String pagedUrl = categoriesUrl + "?page=0&page_size=" + templatePagingSize.intValue();
            if (pagedUrl != null) {
                categoriesUrl = pagedUrl;
            }
        }
        this.url = categoriesUrl;
    }

    public final void loadCategories() {
        String currentUrl = this.url;
        if (currentUrl != null && !StringsKt.isBlank(currentUrl)) {
            // Launched in viewModelScope, so the fetch is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCategoriesJob(this, null));
        }
    }
}
