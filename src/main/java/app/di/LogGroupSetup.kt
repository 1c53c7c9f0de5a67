/*
 * Builds the app's Koin modules from six shared LogGroupSetup instances, one per group constant;
 * each instance is a function that fills whatever Module it is handed. A call to invoke picks the
 * one private filler for the instance's group, and that filler adds singles, factories and view
 * models to the module. Definitions in different groups reach each other only through get(). Koin
 * resolves get() when an instance is first requested, not when the module is built, so the order
 * in which groups are loaded does not matter. What does matter is that every group a definition
 * depends on has been loaded before that first request. Most constructors are delegated to lambdas
 * in ServiceDefinitions and ViewModelFactory, whose results are cast here to the declared type.
 */
package app.di

import ixvelio.app.remove.R
import org.koin.android.ext.koin.androidApplication
import app.analytics.AnalyticsTracker
import app.config.AdsPreferences
import app.billing.SubscriptionSyncer
import app.splash.SplashViewModel
import android.content.Context
import androidx.room.Room
import api.integrity.ApiService
import api.integrity.AuthInterceptor
import api.integrity.IntegrityApi
import api.integrity.IntegrityTokenFetcher
import api.integrity.TimeoutInterceptor
import api.integrity.TokenAuthenticator
import api.integrity.TokenManager
import app.ads.AdsContext
import app.admob.AdsConfig
import app.ads.AdsManager
import app.billing.BitmapEditor
import app.billing.BitmapSaver
import app.melvovan.TemplateImageCache
import app.billing.DatabaseDaoHolder
import app.billing.EnhanceVideoRepository
import app.billing.HomeBannerPrefetcher
import app.billing.ImageFileManager
import app.billing.ImageMediaStore
import app.billing.ImageProcessingDeps
import app.billing.PreviewConfig
import app.collection.CollectionViewModel
import app.editor.BackgroundGenerator
import app.editor.compose.ComposeViewModel
import app.editor3.BaseViewModel
import app.home.LimitedDealViewModel
import app.home.TimeProvider
import app.insertlayer.InsertLayerViewModel
import app.lifecycle.ContextHolder
import app.melvovan.LoaderHolder
import app.melvovan.RemoteDataSource
import app.network.json.JsonConverterFactory
import app.platform.NotificationChannelHelper
import app.popup.MonthlyPlanViewModel
import app.popup.YearlyPlanViewModel
import app.remove.editor.RemoveBgEditorViewModel
import app.screens.SliderBinding
import app.suggest.SuggestEnhanceViewModel
import app.ui.remover.RemoverViewModel
import app.velvaVel.SaveResultViewModel
import app.velvaVel.VelvaVelDeps
import app.velvaVel.VelvaVelEditorViewModel
import anime.editor.AnimeEditorViewModel
import coil.ImageLoader
import com.google.gson.Gson
import com.lyft.kronos.KronosClock
import editor.EditorViewModel
import ixvelio.app.remove.ads.admob.AppOpenAdsSettings
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemsViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel2
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.aiart.AiArtViewModel
import ixvelio.app.remove.screen.anime.effects.EffectSelectionViewModel
import ixvelio.app.remove.screen.photoeditor.filter.EditorFilterViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import java.io.File
import loader.LoaderViewModel
import melrotia.EnhanceVideoViewModel as VideoEnhanceViewModel
import app.enhance.video.EnhanceVideoViewModel as VideoEnhancerViewModel
import melrotia.EnhanceVideoProcessViewModel
import melrotia.MelroTiaClearTask
import app.billing.VideoMediaStore
import app.media.ImageSaver
import ixvelio.app.remove.screen.video.picker.VideoPickerViewModel
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import ixvelio.app.remove.screen.picker.AlbumPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import pa.InspectorInterceptor
import restoration.RestorationViewModel
import retrofit2.Retrofit
import vq.LocalPreferences
import vq.PreferenceRepository
import androidx.work.ListenableWorker

/**
 * The body of each of the app's Koin modules (the log groups in this package): [invoke] adds that
 * group's definitions to the module it is given.
 *
 * - CORE: the application and its context, preferences, the synced clock, Gson;
 * - NETWORK: the HTTP clients and their interceptors;
 * - API: Retrofit, the backend API, the integrity token chain, the data sources on top of them;
 * - CACHE: the HTTP cache, the image loader, the Room database;
 * - SYNC: the background workers (named by class name, for the app's WorkerFactory) and the
 *   messaging service;
 * - UI: the view models (built by [ViewModelFactory]) and what the screens inject.
 */
class LogGroupSetup private constructor(private val group: Int) : (Module) -> Unit {

    /**
     * Dispatches on the group tag fixed at construction; UI_GROUP has no branch of its own and,
     * like any unlisted value, falls to the else branch, so UI (group 5) ends in ui.
     */
    override fun invoke(module: Module) {
        when (group) {
            CORE_GROUP -> core(module)
            NETWORK_GROUP -> network(module)
            API_GROUP -> api(module)
            CACHE_GROUP -> cache(module)
            SYNC_GROUP -> sync(module)
            else -> ui(module)
        }
    }

    /**
     * Each single here is built once per Koin container on its first request and then shared,
     * while the two factory entries at the end build a new object on every request.
     */
    private fun core(module: Module) = with(module) {
        // The Context and the Application themselves come from androidContext() in startKoin.
        single<ContextHolder>(definition = ServiceDefinitions.contextHolderDefinition)
        single<LocalPreferences>(definition = ServiceDefinitions.localPreferencesDefinition)
        single<PreferenceRepository>(definition = ServiceDefinitions.repositoryDefinition)
        single<KronosClock>(definition = ServiceDefinitions.ntpClockDefinition)
        single<TimeProvider>(definition = ServiceDefinitions.timeProviderDefinition)
        single<Gson>(definition = ServiceDefinitions.gsonDefinition)
        // The single get() is resolved by the type of the NotificationChannelHelper constructor
        // parameter, so that type needs a definition in some loaded group.
        single<NotificationChannelHelper> { NotificationChannelHelper(get()) }
        // singleOf resolves every constructor parameter with get(); a parameter type that no
        // loaded group defines makes the first request for that class fail, not the module load.
        singleOf(::BitmapSaver)
        singleOf(::SubscriptionRepository)
        singleOf(::SubscriptionSyncer)
        singleOf(::ImageFileManager)
        singleOf(::ImageMediaStore)
        singleOf(::VideoMediaStore)
        singleOf(::ImageSaver)
        singleOf(::LoaderHolder)
        singleOf(::TemplateImageCache)
        // A factory, so each screen that asks gets its own Navigator rather than a shared one.
        factory { app.navigation.Navigator() }
        factory { usecase.RemoveBackgroundUseCase(get(), get()) }
    }

    /**
     * Registers two OkHttpClient definitions, one qualified as "auth" and one unqualified; a plain
     * get<OkHttpClient>() gets the unqualified one, and the authenticated client is reached only
     * through named("auth").
     */
    private fun network(module: Module) = with(module) {
        single<HttpLoggingInterceptor>(definition = ServiceDefinitions.loggingInterceptorDefinition)
        single<InspectorInterceptor>(definition = ServiceDefinitions.inspectorInterceptorDefinition)
        single<TimeoutInterceptor>(definition = ServiceDefinitions.timeoutInterceptorDefinition)
        // Bound as the bare Interceptor type, so a definition that asks for get<Interceptor>()
        // receives this header-adding interceptor; it is the only Interceptor binding in this
        // file.
        single<Interceptor> { RequestHeadersInterceptor(get()) }
        single<AuthInterceptor>(definition = ServiceDefinitions.authInterceptorDefinition)
        single<TokenAuthenticator>(definition = ServiceDefinitions.tokenAuthenticatorDefinition)
        // The qualifier string must match exactly at each lookup site, since Koin treats a
        // differently spelled name as a separate, missing definition.
        single<OkHttpClient>(named("auth"), definition = ServiceDefinitions.authHttpClientDefinition)
        single<OkHttpClient>(definition = ServiceDefinitions.httpClientDefinition)
    }

    /**
     * Wires the backend API: a Retrofit singleton that ApiService is created from, a separate
     * Retrofit for the integrity call, then the token chain and the data sources that sit on top
     * of them.
     */
    private fun api(module: Module) = with(module) {
        single<JsonConverterFactory>(definition = ServiceDefinitions.gsonConverterDefinition)
        // The ServiceDefinitions lambda returns an untyped value; if it ever returns something
        // other than a Retrofit, the cast throws ClassCastException at the first request, not at
        // startup.
        single<Retrofit> { ServiceDefinitions.retrofitDefinition(this, it) as Retrofit }
        // ApiService is created from the Retrofit singleton, so it shares that instance's client,
        // converter and base URL.
        single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
        // The integrity call gets its token before any token exists, so it goes through the plain
        // client, not the authenticated one.
        single<IntegrityApi> {
            // A second Retrofit, independent of the singleton above, built on the unqualified
            // client with the base_endpoint string as base URL; Retrofit rejects a base URL whose
            // path does not end in '/', so that string has to keep that form.
            Retrofit.Builder()
                .callFactory(get<OkHttpClient>())
                .baseUrl(androidApplication().getString(R.string.base_endpoint))
                .addConverterFactory(get<JsonConverterFactory>())
                .build()
                .create(IntegrityApi::class.java)
        }
        single<IntegrityTokenFetcher>(definition = ServiceDefinitions.integrityTokenFetcherDefinition)
        single<TokenManager>(definition = ServiceDefinitions.tokenManagerDefinition)
        // The DAO holder lives in this group while the Room database is defined in CACHE; the
        // cross-group get() only works if both modules are loaded before the first request.
        single<DatabaseDaoHolder>(definition = ServiceDefinitions.databaseDaoHolderDefinition)
        single<RemoteDataSource>(definition = ServiceDefinitions.remoteDataSourceDefinition)
        single<HomeBannerPrefetcher>(definition = ServiceDefinitions.homeBannerPrefetcherDefinition)
        singleOf(::EnhanceVideoRepository)
    }

    /**
     * Holds the HTTP cache directory and Cache, the image loader and the Room database, each a
     * single shared per container.
     */
    private fun cache(module: Module) = with(module) {
        // An unqualified File binding, so any get<File>() anywhere resolves to the HTTP cache
        // directory; a second unqualified File definition would clash with it.
        single<File>(definition = ServiceDefinitions.httpCacheDirDefinition)
        single<Cache>(definition = ServiceDefinitions.httpCacheDefinition)
        single<ImageLoader> { ServiceDefinitions.imageLoaderDefinition(this, it) as ImageLoader }
        // When Room finds a schema version change with no migration path,
        // fallbackToDestructiveMigration makes it drop and recreate the tables, so the stored rows
        // are lost rather than the open failing.
        single<IxveLioDatabase> {
            Room.databaseBuilder(get<Context>(), IxveLioDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    /**
     * Both workers are bound as ListenableWorker, so only the qualifier tells them apart; a lookup
     * must pass the worker's fully qualified class name, e.g.
     * EnhanceVideoUploadWorker::class.java.name, and each lookup builds a new worker.
     */
    private fun sync(module: Module) = with(module) {
        factory<ListenableWorker>(named(EnhanceVideoUploadWorker::class.java.name)) {
            ServiceDefinitions.workerDefinition(this, it)
        }
        factory<ListenableWorker>(named(EnhanceVideoClearWorker::class.java.name)) {
            ServiceDefinitions.clearWorkerDefinition(this, it)
        }
        // A factory, so each request builds a new messaging service object instead of reusing one.
        factory<IxveLioFirebaseMessagingService>(definition = ServiceDefinitions.firebaseMessagingDefinition)
    }

    /**
     * Each viewModel entry is kept per ViewModelStoreOwner by Koin, so a screen keeps its instance
     * across configuration changes and two screens get separate ones.
     */
    private fun ui(module: Module) = with(module) {
        factory<BitmapEditor>(definition = ServiceDefinitions.bitmapEditorDefinition)
        factory<ImageProcessingDeps>(definition = ServiceDefinitions.imageProcessingDepsDefinition)
        factory<PreviewConfig>(definition = ServiceDefinitions.previewConfigDefinition)
        // Passes the caller's parameters (it) through to the factory entry and casts the untyped
        // result; a type mismatch throws only when VelvaVelDeps is first requested.
        factory<VelvaVelDeps> { ViewModelFactory.twelve.invoke(this, it) as VelvaVelDeps }
        // The ad and analytics objects below are singles, so every screen shares one ad manager
        // and one tracker.
        singleOf(::AppOpenAdsSettings)
        singleOf(::OpenAdsManager)
        singleOf(::AdsContext)
        single { AdsPreferences() }
        single { AnalyticsTracker() }
        singleOf(::AdsConfig)
        singleOf(::AdsManager)
        single { ixvelio.app.remove.screen.home.SettingsStore(androidContext()) }
        single { ixvelio.app.remove.screen.home.AdController(get()) }
        // The third constructor argument is the application context from androidContext(); each of
        // the three get() calls is resolved by its parameter's type.
        viewModel { setting.SettingViewModel(get(), get(), androidContext(), get()) }

        // The pattern repeats for each numbered entry: the parameters given at the injection site
        // (it) go to the factory entry, and the returned value is cast to the type the screen asks
        // for.
        viewModel<RemoveBgEditorViewModel> { ViewModelFactory.zero.invoke(this, it) as RemoveBgEditorViewModel }
        viewModel<app.remove.process.RemoveBackgroundViewModel> {
            ViewModelFactory.one.invoke(this, it) as app.remove.process.RemoveBackgroundViewModel
        }
        viewModel<EditBackgroundViewModel> { ViewModelFactory.two.invoke(this, it) as EditBackgroundViewModel }
        viewModel<CropViewModel> { ViewModelFactory.three.invoke(this, it) as CropViewModel }
        viewModel<EditorViewModel> { ViewModelFactory.four.invoke(this, it) as EditorViewModel }
        viewModel<EditorFilterViewModel> { ViewModelFactory.five.invoke(this, it) as EditorFilterViewModel }
        viewModel<SkyWizardViewModel> { ViewModelFactory.six.invoke(this, it) as SkyWizardViewModel }
        viewModel<RestorationViewModel> { ViewModelFactory.seven.invoke(this, it) as RestorationViewModel }
        viewModel<ProfilePhotoViewModel> { ViewModelFactory.eight.invoke(this, it) as ProfilePhotoViewModel }
        viewModel<BaseViewModel> { ViewModelFactory.nine.invoke(this, it) as BaseViewModel }
        viewModel<MonthlyPlanViewModel> { ViewModelFactory.ten.invoke(this, it) as MonthlyPlanViewModel }
        viewModel<ComposeViewModel> { ViewModelFactory.eleven.invoke(this, it) as ComposeViewModel }
        viewModel<VelvaVelEditorViewModel> { ViewModelFactory.thirteen.invoke(this, it) as VelvaVelEditorViewModel }
        viewModel<SaveResultViewModel> { ViewModelFactory.fourteen.invoke(this, it) as SaveResultViewModel }
        viewModel<SuggestEnhanceViewModel> { ViewModelFactory.fifteen.invoke(this, it) as SuggestEnhanceViewModel }
        viewModel<app.ui.background.BackgroundViewModel> {
            ViewModelFactory.sixteen.invoke(this, it) as app.ui.background.BackgroundViewModel
        }
        viewModel<TemplateListViewModel2> { ViewModelFactory.seventeen.invoke(this, it) as TemplateListViewModel2 }
        // The template home asks for its view model by the base class (StockViewModelLazy's kind 4).
        viewModel<background.TemplateViewModel> {
            // Registered under the base type background.TemplateViewModel although it builds
            // background.BackgroundViewModel; Koin matches on the declared type, so a request for
            // BackgroundViewModel by its own type does not reach this definition.
            background.BackgroundViewModel(get(), get(), get(), get(), androidContext(), get())
        }
        viewModel<LoaderViewModel> { ViewModelFactory.eighteen.invoke(this, it) as LoaderViewModel }
        viewModel<RemoverViewModel> { ViewModelFactory.nineteen.invoke(this, it) as RemoverViewModel }
        viewModel<LimitedDealViewModel> { ViewModelFactory.twenty.invoke(this, it) as LimitedDealViewModel }
        viewModel<app.editor.RemoveBackgroundViewModel> {
            ViewModelFactory.twentyOne.invoke(this, it) as app.editor.RemoveBackgroundViewModel
        }
        viewModel<InsertLayerViewModel> { ViewModelFactory.twentyTwo.invoke(this, it) as InsertLayerViewModel }
        viewModel<GraphicItemsViewModel> { ViewModelFactory.twentyThree.invoke(this, it) as GraphicItemsViewModel }
        viewModel<CollectionViewModel> { ViewModelFactory.twentyFour.invoke(this, it) as CollectionViewModel }
        viewModel<StockViewModel> { ViewModelFactory.twentyFive.invoke(this, it) as StockViewModel }
        viewModel<BackgroundGenerationViewModel> {
            ViewModelFactory.twentySix.invoke(this, it) as BackgroundGenerationViewModel
        }
        viewModel<BackgroundGenerator> { ViewModelFactory.twentySeven.invoke(this, it) as BackgroundGenerator }
        viewModel<GalleryViewModel> { ViewModelFactory.twentyEight.invoke(this, it) as GalleryViewModel }
        viewModel<SliderBinding> { ViewModelFactory.twentyNine.invoke(this, it) as SliderBinding }

        // View models that the screens ask for with no factory entry of their own.
        viewModelOf(::SplashViewModel)
        // viewModelOf resolves every constructor parameter with get(), so these entries take no
        // caller parameters.
        viewModelOf(::AiArtViewModel)
        viewModelOf(::EffectSelectionViewModel)
        viewModelOf(::AnimeEditorViewModel)
        viewModelOf(::YearlyPlanViewModel)
        // Two different classes are both named EnhanceVideoViewModel; the import aliases keep them
        // apart here, and each is registered under its own class.
        viewModelOf(::VideoEnhanceViewModel)
        viewModelOf(::VideoPickerViewModel)
        viewModelOf(::MelroTiaClearTask)
        viewModelOf(::EnhanceVideoProcessViewModel)
        viewModelOf(::VideoEnhancerViewModel)
        viewModelOf(::AlbumPickerViewModel)
        viewModel {
            // EditorHistory and LoaderHolder are created fresh for each view model here instead of
            // using the LoaderHolder single from core, so the editor's history and loader state
            // are not shared with other screens.
            app.editor.preview.EditorViewModel(
                get(), get(), get(), androidContext(), get(), app.editor.preview.EditorHistory(),
                app.melvovan.LoaderHolder(get()), get(), app.filter.IxviVelRepository(androidContext(), get()), get(),
            )
        }
    }

    /**
     * The group tags only need to be distinct, because invoke compares them with when; their
     * numeric order has no effect.
     */
    companion object {
        private const val API_GROUP = 0
        private const val CACHE_GROUP = 1
        private const val CORE_GROUP = 2
        private const val NETWORK_GROUP = 3
        private const val SYNC_GROUP = 4
        /**
         * No branch in invoke matches this value; the UI instance still reaches ui through the
         * else branch.
         */
        private const val UI_GROUP = 5

        /** The Room database file. */
        const val DATABASE_NAME = "ixvelio_database"

        @JvmField
        val API = LogGroupSetup(API_GROUP)

        @JvmField
        val CACHE = LogGroupSetup(CACHE_GROUP)

        @JvmField
        val CORE = LogGroupSetup(CORE_GROUP)

        @JvmField
        val NETWORK = LogGroupSetup(NETWORK_GROUP)

        @JvmField
        val SYNC = LogGroupSetup(SYNC_GROUP)

        @JvmField
        val UI = LogGroupSetup(UI_GROUP)
    }
}
