package background;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.AppConfig;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import app.melvovan.LoaderHolder;

import appcontext.AppContextProvider;

import collections.EmptyList;

import com.facebook.appevents.k_2;

import dispatch.Dispatchers;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.repository.SubscriptionRepository;

import runtime.Coroutines;
import runtime.Intrinsics;

import text.StringUtils;

public abstract class TemplateViewModel extends BaseViewModel {
    public final LoaderHolder savedStateHandle;
    public final MutableStateFlow _categories;
    public final ReadOnlyStateFlow categories;
    public String url;

    public TemplateViewModel(LoaderHolder loaderHolder, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.savedStateHandle = loaderHolder;
        this._categories = StateFlowFactory.create(EmptyList.INSTANCE);
        this.categories = new ReadOnlyStateFlow(this._categories);
        IxveLioApplication application = IxveLioApplication.instance;
        Context appContext = AppContextProvider.getAppContext();
        // Used only if the string resource lookup throws; otherwise the resource value replaces
        // it.
        String baseUrl = "https://be-dev-1.api.example/";
        try {
            baseUrl = appContext.getString(R.string.base_endpoint);
        } catch (Exception e) {
            // keep the default endpoint
        }
        Intrinsics.checkNotNull(baseUrl);
        // The base must end with a slash, since the path is appended directly.
        String categoriesUrl = baseUrl.concat("api/templates/v1/categories");
        AppConfig config = AppConfig.INSTANCE;
        // With a paging size of, say, 20, the url gets "?page=0&page_size=20" appended. Without
        // one, no query is added.
        Number templatePagingSize = AppConfig.getTemplateSettings().getTemplatePagingSize();
        if (templatePagingSize != null) {
            String pagedUrl = categoriesUrl + "?page=0&page_size=" + templatePagingSize.intValue();
            if (pagedUrl != null) {
                categoriesUrl = pagedUrl;
            }
        }
        // Set last in the constructor, so a subclass constructor can already call
        // loadCategories().
        this.url = categoriesUrl;
    }

    public final void loadCategories() {
        String currentUrl = this.url;
        // A null or blank url skips the request, leaving categories at the empty list.
        if (currentUrl != null && !StringUtils.isBlank(currentUrl)) {
            // Runs LoadCategoriesJob on the IO dispatcher instead of the caller's thread.
            Coroutines.launch(k_2.x(this), Dispatchers.IO, 0, new LoadCategoriesJob(this, null), 2);
        }
    }
}
