package app.home;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.model.editor.Banner;
import app.serialization.SnapService;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;

/**
 * What the home screen shows: the top banners, the tool tiles of the two tiers, the use-case
 * sections, whether the user is premium, and the limited deal (its bottom banner, when it
 * started, the seconds it has left and the deal itself).
 *
 * It is immutable; {@link #copy$default} gives a copy with the fields whose bit is set in the mask
 * taken from the old value (bit 0 banners ... bit 8 limitedDeal), which is how the loaders update
 * the view model's state flow in one compare-and-set.
 */
public final class HomeUiState {
    private final List<Banner> banners;
    private final List<SnapService> tier1Services;
    private final List<SnapService> tier2Services;
    private final List<HomeServiceItem> homeServices;
    private final boolean isPremium;
    /** The limited-deal banner at the bottom of home is shown. */
    private final boolean showLimitedDealBanner;
    /** When the limited deal started (ms), 0 when there is none. */
    private final long limitedDealStartTime;
    /** Seconds the limited deal has left. */
    private final long limitedDealRemainingSeconds;
    /** The deal on offer, or null. */
    private final LimitedDeal limitedDeal;

    public HomeUiState(List<Banner> banners, List<SnapService> tier1Services, List<SnapService> tier2Services,
                       List<HomeServiceItem> homeServices, boolean isPremium, boolean showLimitedDealBanner,
                       long limitedDealStartTime, long limitedDealRemainingSeconds, LimitedDeal limitedDeal) {
        this.banners = banners != null ? banners : Collections.emptyList();
        this.tier1Services = tier1Services != null ? tier1Services : Collections.emptyList();
        this.tier2Services = tier2Services != null ? tier2Services : Collections.emptyList();
        this.homeServices = homeServices != null ? homeServices : Collections.emptyList();
        this.isPremium = isPremium;
        this.showLimitedDealBanner = showLimitedDealBanner;
        this.limitedDealStartTime = limitedDealStartTime;
        this.limitedDealRemainingSeconds = limitedDealRemainingSeconds;
        this.limitedDeal = limitedDeal;
    }

    /** The state before anything is loaded: no banners, no tools, not premium, no deal. */
    public HomeUiState() {
        this(null, null, null, null, false, false, 0L, 0L, null);
    }

    public HomeUiState copy(List<Banner> banners, List<SnapService> tier1Services, List<SnapService> tier2Services,
                            List<HomeServiceItem> homeServices, boolean isPremium, boolean showLimitedDealBanner,
                            long limitedDealStartTime, long limitedDealRemainingSeconds, LimitedDeal limitedDeal) {
        return new HomeUiState(banners, tier1Services, tier2Services, homeServices, isPremium, showLimitedDealBanner,
                limitedDealStartTime, limitedDealRemainingSeconds, limitedDeal);
    }

    /** A copy in which every field whose bit is set in mask keeps the value of state. */
    @SuppressWarnings("unchecked")
    public static HomeUiState copy$default(HomeUiState state, List banners, List tier1Services, List tier2Services,
                                           List homeServices, boolean isPremium, boolean showLimitedDealBanner,
                                           long limitedDealStartTime, long limitedDealRemainingSeconds,
                                           Object limitedDeal, int mask) {
        return state.copy(
                (mask & 1) != 0 ? state.banners : banners,
                (mask & 2) != 0 ? state.tier1Services : tier1Services,
                (mask & 4) != 0 ? state.tier2Services : tier2Services,
                (mask & 8) != 0 ? state.homeServices : homeServices,
                (mask & 16) != 0 ? state.isPremium : isPremium,
                (mask & 32) != 0 ? state.showLimitedDealBanner : showLimitedDealBanner,
                (mask & 64) != 0 ? state.limitedDealStartTime : limitedDealStartTime,
                (mask & 128) != 0 ? state.limitedDealRemainingSeconds : limitedDealRemainingSeconds,
                (mask & 256) != 0 ? state.limitedDeal : (LimitedDeal) limitedDeal);
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<SnapService> getTier1Services() {
        return tier1Services;
    }

    public List<SnapService> getTier2Services() {
        return tier2Services;
    }

    public List<HomeServiceItem> getHomeServices() {
        return homeServices;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean getShowLimitedDealBanner() {
        return showLimitedDealBanner;
    }

    public long getLimitedDealStartTime() {
        return limitedDealStartTime;
    }

    public long getLimitedDealRemainingSeconds() {
        return limitedDealRemainingSeconds;
    }

    public LimitedDeal getLimitedDeal() {
        return limitedDeal;
    }

    /** Every tool tile of home, the first tier before the second. */
    public List<SnapService> allServices() {
        java.util.ArrayList<SnapService> all = new java.util.ArrayList<>(tier1Services);
        all.addAll(tier2Services);
        return all;
    }

    /** Home offers the video enhancer among its tools. */
    public boolean hasEnhanceVideo() {
        for (SnapService service : allServices()) {
            if ("enhance_video".equals(service.id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeUiState)) return false;
        HomeUiState that = (HomeUiState) o;
        return isPremium == that.isPremium && showLimitedDealBanner == that.showLimitedDealBanner
                && limitedDealStartTime == that.limitedDealStartTime
                && limitedDealRemainingSeconds == that.limitedDealRemainingSeconds
                && banners.equals(that.banners) && tier1Services.equals(that.tier1Services)
                && tier2Services.equals(that.tier2Services) && homeServices.equals(that.homeServices)
                && Objects.equals(limitedDeal, that.limitedDeal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(banners, tier1Services, tier2Services, homeServices, isPremium, showLimitedDealBanner,
                limitedDealStartTime, limitedDealRemainingSeconds, limitedDeal);
    }

    @Override
    public String toString() {
        return "HomeUiState(tier1=" + tier1Services.size() + ", tier2=" + tier2Services.size()
                + ", sections=" + homeServices.size() + ", banners=" + banners.size() + ", isPremium=" + isPremium
                + ", showLimitedDealBanner=" + showLimitedDealBanner + ", limitedDeal=" + limitedDeal + ")";
    }
}
