/*
 * Builds the home screen content in one pass and publishes it to LimitedDealViewModel.uiState. It
 * gathers banners from HomeBannerPrefetcher, splits the configured services by tier into TIER1 and
 * TIER2 lists, and parses use-case sections from the HOME_USECASES_CONFIG JSON. Each section and
 * use case gets a localized title and empty-string defaults, and banner-ad sections may be
 * dropped. The four lists are then written together with a compare-and-set loop that keeps the
 * state's other fields. The body has no suspension point, so once started it runs to the end.
 */
package app.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.text.StringsKt;

import ixvelio.app.remove.data.HomeService;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;

import app.core2.ColorUtils;

import app.billing.AppConfig;
import app.billing.HomeBannerPrefetcher;

import app.serialization.ServiceTier;
import app.serialization.SnapService;

import app.lifecycle.AppPrefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomeServicesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LimitedDealViewModel this$0;
    public final Context $context;

    public HomeServicesLoader(LimitedDealViewModel limitedDealViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.this$0 = limitedDealViewModel;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeServicesLoader(this.this$0, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeServicesLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LimitedDealViewModel viewModel = this.this$0;
        ArrayList bannerMap = HomeBannerPrefetcher.getHomeBanners();
        // First pass keeps only TIER1 services; a second pass below collects TIER2, so a service
        // of any other tier appears in neither list.
        Iterable services = (Iterable) AppConfig.getServices();
        ArrayList arrayList = new ArrayList<>();
        for (Object next : services) {
            if (((SnapService) next).tier == ServiceTier.TIER1) {
                arrayList.add(next);
            }
        }
        Iterable services2 = (Iterable) AppConfig.getServices();
        ArrayList arrayList2 = new ArrayList<>();
        for (Object next2 : services2) {
            if (((SnapService) next2).tier == ServiceTier.TIER2) {
                arrayList2.add(next2);
            }
        }
        Context context = this.$context;
        HomeService homeService = (HomeService) AppConfig.parseJson("HOME_USECASES_CONFIG", HomeService.class);
        Object emptyList = EmptyList.INSTANCE;
        List<HomeService.ServiceItem> serviceItems;
        ArrayList<HomeServiceItem> arrayList3;
        // A missing config or a null services list gives no sections, while the banners and the
        // tier lists are still published.
        if (homeService != null && (serviceItems = homeService.getServices()) != null) {
            // Presized to the list's size; collectionSizeOrDefault falls back to 10 only for an
            // Iterable that is not a Collection.
            arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceItems, 10));
            for (HomeService.ServiceItem serviceItem : serviceItems) {
                String id = serviceItem.getId();
                // A localized title from the resource name wins over the configured one.
                String string = ColorUtils.getString(context, serviceItem.getTitleIdName());
                // Title order: resource string, then configured title, then an empty string.
                if (string == null && (string = serviceItem.getTitle()) == null) {
                    string = "";
                }
                Object items = serviceItem.getItems();
                // A section without items is kept, with an empty use-case list.
                if (items == null) {
                    items = emptyList;
                }
                Iterable<HomeService.ServiceItem.ServiceUseCaseItem> iterable2 = (Iterable<HomeService.ServiceItem.ServiceUseCaseItem>) items;
                ArrayList<HomeServiceUseCaseItem> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (HomeService.ServiceItem.ServiceUseCaseItem serviceUseCaseItem : iterable2) {
                    String id2 = serviceUseCaseItem.getId();
                    Boolean showTitle = serviceUseCaseItem.getShowTitle();
                    // showTitle defaults to true when unset.
                    boolean zBooleanValue = showTitle != null ? showTitle.booleanValue() : true;
                    String string2 = ColorUtils.getString(context, serviceUseCaseItem.getTitleIdName());
                    // Same title order as for the section.
                    if (string2 == null && (string2 = serviceUseCaseItem.getTitle()) == null) {
                        string2 = "";
                    }
                    String imageUrl = serviceUseCaseItem.getImageUrl();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String gifUrl = serviceUseCaseItem.getGifUrl();
                    if (gifUrl == null) {
                        gifUrl = "";
                    }
                    String deepLink = serviceUseCaseItem.getDeepLink();
                    if (deepLink == null) {
                        deepLink = "";
                    }
                    boolean proIcon = ColorUtils.isTrue(serviceUseCaseItem.getProIcon());
                    // gridCol and ratio come from the parent section, so every use case in a
                    // section shares them.
                    String gridCol = serviceItem.getGridCol();
                    if (gridCol == null) {
                        gridCol = "";
                    }
                    arrayList4.add(new HomeServiceUseCaseItem(id2, string2, zBooleanValue, imageUrl, gifUrl, proIcon, deepLink, gridCol, serviceItem.getRatio()));
                }
                String badge = serviceItem.getBadge();
                // A missing badge becomes an empty string.
                arrayList3.add(new HomeServiceItem(id, string, arrayList4, badge != null ? badge : ""));
            }
        } else {
            arrayList3 = null;
        }
        Iterable iterable3 = (Iterable) (arrayList3 != null ? arrayList3 : emptyList);
        ArrayList homeServices = new ArrayList<>();
        for (Object next3 : iterable3) {
            HomeServiceItem homeServiceItem = (HomeServiceItem) next3;
            // Banner ad sections are left out while the flag is set.
            if (StringsKt.startsWith(homeServiceItem.getId(), "banner_ads", false)
                    && (!StringsKt.startsWith(homeServiceItem.getId(), "banner_ads", false) || AppPrefs.checkAndRunFallback())) {
                // Reached only when the id starts with banner_ads (case-sensitive) and
                // checkAndRunFallback() returns true, because the inner !startsWith is always
                // false at that point. For example, banner_ads_top is dropped when the fallback
                // returns true, and tools is kept without the fallback being called.
                continue;
            }
            homeServices.add(next3);
        }
        MutableStateFlow mutableStateFlow;
        Object value;
        HomeUiState homeUiState;
        // Retries until the swap succeeds against a state that has not changed since it was read,
        // so a concurrent write, such as the flag set by SubscriptionStateReset, is not lost.
        do {
            mutableStateFlow = viewModel.uiState;
            value = mutableStateFlow.getValue();
            // Mask 496 sets bits 4 to 8, so the last five arguments are ignored and those fields
            // keep their current values; only the banners, both tier lists and the sections are
            // replaced.
            homeUiState = (HomeUiState) value;
        } while (!mutableStateFlow.compareAndSet(value, HomeUiState.copy$default(homeUiState, bannerMap, arrayList, arrayList2, homeServices, false, false, 0L, 0L, null, 496)));
        return Unit.INSTANCE;
    }
}
