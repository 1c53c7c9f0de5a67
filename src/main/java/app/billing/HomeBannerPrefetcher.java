/*
 * Turns the HOME_TOP_BANNERS config JSON into banner models and starts loading their assets ahead
 * of use. Images go through Coil requests with the memory cache disabled and a PlaceholderFactory
 * decoder. Lottie files go through LottieCompositionFactory.fromUrl. The class can also preload
 * the Lottie animations of the services listed in AppConfig. getHomeBanners is static and parses
 * the config again on each call. Every load is started and left running: nothing is returned or
 * awaited.
 */
package app.billing;

import android.content.Context;

import java.util.ArrayList;

import app.model.editor.AnimatedImageBanner;
import app.model.editor.Banner;
import editor.BannerType;
import app.model.editor.LottieBanner;
import app.model.editor.StaticImageBanner;
import coil.Coil;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import com.airbnb.lottie.LottieCompositionFactory;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import mapping.ConfigMappers;
import app.serialization.SnapService;
import ixvelio.app.remove.data.HeadlineOptionConfig;
import ixvelio.app.remove.data.HomeBannerItemConfig;
import ixvelio.app.remove.data.HomeBannersConfig;

public final class HomeBannerPrefetcher {

    public final Context context;

    public HomeBannerPrefetcher(Context context) {
        this.context = context;
    }

    public final void prefetchBannerAssets() {
        // Only the three banner kinds built by getHomeBanners are handled, and any other Banner is
        // skipped.
        for (Banner banner : (ArrayList<Banner>) getHomeBanners()) {
            if (banner instanceof AnimatedImageBanner animatedBanner) {
                // The original URL is always requested, even when it is "" because the config had
                // none. The processing and result URLs are requested only when they are non-null.
                prefetchImage(animatedBanner.originalImageUrl);
                String processingImageUrl = animatedBanner.processingImageUrl;
                if (processingImageUrl != null) {
                    prefetchImage(processingImageUrl);
                }
                String resultImageUrl = animatedBanner.resultImageUrl;
                if (resultImageUrl != null) {
                    prefetchImage(resultImageUrl);
                }
            } else if (banner instanceof LottieBanner lottieBanner) {
                // The task returned by fromUrl is not kept, and nothing waits for it.
                LottieCompositionFactory.fromUrl(context, lottieBanner.lottieUrl);
            } else if (banner instanceof StaticImageBanner staticImageBanner) {
                prefetchImage(staticImageBanner.imageUrl);
            }
        }
    }

    public final void prefetchImage(String url) {
        Context context = this.context;
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(url);
        // With the memory cache disabled, the decoded image is not kept in memory after the load.
        builder.memoryCachePolicy(CachePolicy.DISABLED);
        builder.decoderFactory(new PlaceholderFactory());
        ImageRequest request = builder.build();
        // enqueue returns at once, and the request runs on the image loader for this context.
        Coil.imageLoader(context).enqueue(request);
    }

    public final void prefetchLottieAnimations() {
        Iterable snapServices = (Iterable) AppConfig.getServices();
        ArrayList filter = new ArrayList<>();
        for (Object item : snapServices) {
            String lottieUrl = ((SnapService) item).lottieUrl;
            // Services with a null or empty lottieUrl are left out before any load starts.
            if (lottieUrl != null && lottieUrl.length() != 0) {
                filter.add(item);
            }
        }
        for (SnapService snapService : (ArrayList<SnapService>) filter) {
            LottieCompositionFactory.fromUrl(context, snapService.lottieUrl);
        }
    }

    public static ArrayList getHomeBanners() {
        HomeBannersConfig config = (HomeBannersConfig) AppConfig.parseJson("HOME_TOP_BANNERS", HomeBannersConfig.class);
        // A missing or unparsable config becomes an empty banner list, so the method then returns
        // an empty ArrayList rather than null.
        Iterable<HomeBannerItemConfig> banners = (config == null ? new HomeBannersConfig(CollectionsKt.emptyList()) : config).getBanners();
        // collectionSizeOrDefault gives the list size when banners is a Collection, and 10
        // otherwise.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banners, 10));
        for (HomeBannerItemConfig homeBannerItemConfig : banners) {
            String type = homeBannerItemConfig.getType();
            BannerType bannerType = null;
            for (BannerType candidate : BannerType.getEntries()) {
                // Matches the config type against each BannerType value, ignoring case, and the
                // first match wins.
                if (StringsKt.equals(candidate.value, type, true)) {
                    bannerType = candidate;
                    break;
                }
            }
            // Unknown banner types fall back to a static image banner.
            if (bannerType == null) {
                bannerType = BannerType.IMAGE;
            }
            // The branches depend on the enum order: ordinal 0 is a static image, 1 is Lottie and
            // 2 is an animated image. Any further BannerType entry reaches the exception.
            int ordinal = bannerType.ordinal();
            Banner banner;
            if (ordinal == 0) {
                String imageUrl = homeBannerItemConfig.getImageUrl();
                Long duration = homeBannerItemConfig.getDuration();
                String deepLink = homeBannerItemConfig.getDeepLink();
                HeadlineOptionConfig headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                // Missing URL and deep link become "" and a missing duration becomes 300. The
                // headline is mapped only when present, else it is null.
                banner = new StaticImageBanner(imageUrl == null ? "" : imageUrl,
                        duration != null ? duration.longValue() : 300L,
                        deepLink == null ? "" : deepLink,
                        headlineOptionConfig != null ? ConfigMappers.toHeadlineOption(headlineOptionConfig) : null);
            } else if (ordinal == 1) {
                String lottieUrl = homeBannerItemConfig.getLottieUrl();
                String deepLink = homeBannerItemConfig.getDeepLink();
                HeadlineOptionConfig headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                banner = new LottieBanner(lottieUrl == null ? "" : lottieUrl,
                        deepLink == null ? "" : deepLink,
                        headlineOptionConfig != null ? ConfigMappers.toHeadlineOption(headlineOptionConfig) : null);
            } else if (ordinal == 2) {
                String originalImageUrl = homeBannerItemConfig.getOriginalImageUrl();
                String processingImageUrl = homeBannerItemConfig.getProcessingImageUrl();
                String resultImageUrl = homeBannerItemConfig.getResultImageUrl();
                String deepLink = homeBannerItemConfig.getDeepLink();
                HeadlineOptionConfig headlineOptionConfig = homeBannerItemConfig.getHeadlineOptionConfig();
                // The processing and result URLs are passed on unchanged, nulls included, and
                // prefetchBannerAssets checks them.
                banner = new AnimatedImageBanner(originalImageUrl == null ? "" : originalImageUrl,
                        processingImageUrl, resultImageUrl,
                        deepLink == null ? "" : deepLink,
                        headlineOptionConfig != null ? ConfigMappers.toHeadlineOption(headlineOptionConfig) : null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            arrayList.add(banner);
        }
        return arrayList;
    }
}
