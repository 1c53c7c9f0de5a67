package app.di

import android.content.Context
import androidx.work.WorkerParameters
import app.billing.AppConfig
import app.billing.BitmapEditor
import app.billing.BitmapSaver
import app.billing.DatabaseDaoHolder
import app.billing.HomeBannerPrefetcher
import app.billing.ImageProcessingDeps
import app.billing.PreviewConfig
import app.melvovan.RemoteDataSource
import com.facebook.a_2
import com.vungle.ads.internal.network.o_2
import definition.ParametersHolder
import j8.RequestDefaults
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kh.FieldNaming
import kh.JsonEngine
import kh.NumberPolicy
import kp.LoggingInterceptor
import lq.Scope
import mh.FieldExcluder
import app.platform.ContextHolder
import api.integrity.ApiService
import api.integrity.AuthInterceptor
import api.integrity.IntegrityApi
import api.integrity.IntegrityTokenFetcher
import api.integrity.TimeoutInterceptor
import api.integrity.TokenAuthenticator
import api.integrity.TokenManager
import o8.LoaderOptions
import oi.NtpDefaults
import pa.InspectorInterceptor
import pi.SyncedClock
import app.home.TimeProvider
import qi.NtpClient
import qi.NtpResponseCache
import qi.NtpSyncService
import qi.SntpComponent
import app.coroutines.ApiClientBuilder
import app.network.json.JsonConverterFactory
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import app.data.androidApplication
import app.data.androidContext
import app.data.named
import tg.DeviceClock
import vq.LocalPreferences
import vq.PreferenceRepository
import app.headers.HttpCache
import app.headers.HttpClient
import app.headers.HttpClientBuilder
import app.headers.RequestInterceptor
import y7.ImageLoaderBuilder
import app.concurrent.TimeoutUtil
import app.callbacks.CallbackDispatcher

/**
 * Each value is a factory the DI scope runs to build one dependency. Calls of the form get(null,
 * Type::class, qualifier) resolve other bindings, and a null qualifier picks the unnamed one.
 */
object ServiceDefinitions {
	val contextHolderDefinition: Scope.(ParametersHolder) -> ContextHolder = {
	val context = androidContext()
	ContextHolder(context)
	}

	/**
	 * Reads time from the same synced clock that TokenManager uses.
	 */
	val timeProviderDefinition: Scope.(ParametersHolder) -> TimeProvider = {
	TimeProvider(get<SyncedClock>(null, SyncedClock::class, null))
	}

	val localPreferencesDefinition: Scope.(ParametersHolder) -> LocalPreferences = {
	LocalPreferences(androidContext())
	}

	/**
	 * The repository is built on LocalPreferences resolved from the scope, not on a new instance.
	 */
	val repositoryDefinition: Scope.(ParametersHolder) -> PreferenceRepository = {
	val context = androidContext()
	val localPreferences = get<LocalPreferences>(null, LocalPreferences::class, null)
	PreferenceRepository(context, localPreferences)
	}

	val firebaseMessagingDefinition: Scope.(ParametersHolder) -> IxveLioFirebaseMessagingService = {
	IxveLioFirebaseMessagingService()
	}

	/**
	 * WorkerParameters are resolved from the scope, so this worker can only be built where such an
	 * instance is available.
	 */
	val workerDefinition: Scope.(ParametersHolder) -> EnhanceVideoUploadWorker = {
	val context = androidContext()
	val workerParams = get<WorkerParameters>(null, WorkerParameters::class, null)
	EnhanceVideoUploadWorker(context, workerParams)
	}

	/**
	 * Same requirement as the upload worker: WorkerParameters must be resolvable from the scope.
	 */
	val clearWorkerDefinition: Scope.(ParametersHolder) -> EnhanceVideoClearWorker = {
	val context = androidContext()
	val workerParams = get<WorkerParameters>(null, WorkerParameters::class, null)
	EnhanceVideoClearWorker(context, workerParams)
	}

	val vungleNetworkDefinition: Scope.(ParametersHolder) -> o_2 = {
	val application = androidApplication()
	o_2(application, 1)
	}

	// Client used for authenticated API calls
	val authHttpClientDefinition: Scope.(ParametersHolder) -> HttpClient = {
	val cache = get<HttpCache>(null, HttpCache::class, null)
	val loggingInterceptor = get<LoggingInterceptor>(null, LoggingInterceptor::class, null)
	val authInterceptor = get<AuthInterceptor>(null, AuthInterceptor::class, null)
	val tokenAuthenticator = get<TokenAuthenticator>(null, TokenAuthenticator::class, null)
	val requestInterceptor = get<RequestInterceptor>(null, RequestInterceptor::class, null)
	val timeoutInterceptor = get<TimeoutInterceptor>(null, TimeoutInterceptor::class, null)
	val inspectorInterceptor = get<InspectorInterceptor>(null, InspectorInterceptor::class, null)
	val builder = HttpClientBuilder()
	builder.cache = cache
	builder.networkInterceptors.add(loggingInterceptor)
	builder.addInterceptor(requestInterceptor)
	builder.addInterceptor(authInterceptor)
	builder.addInterceptor(timeoutInterceptor)
	builder.addInterceptor(inspectorInterceptor)
	builder.authenticator = tokenAuthenticator
	builder.connectTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.readTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.writeTimeout = TimeoutUtil.checkDuration("timeout", AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	val eventListener = NetworkEventListener()
	builder.eventListenerFactory = CallbackDispatcher(eventListener, 13)
	HttpClient(builder)
	}

	/**
	 * Same cache, timeouts, logging, request and inspector interceptors as the authenticated
	 * client, but without auth, timeout interceptor, authenticator or event listener.
	 */
	val httpClientDefinition: Scope.(ParametersHolder) -> HttpClient = {
	val cache = get<HttpCache>(null, HttpCache::class, null)
	val loggingInterceptor = get<LoggingInterceptor>(null, LoggingInterceptor::class, null)
	val requestInterceptor = get<RequestInterceptor>(null, RequestInterceptor::class, null)
	val inspectorInterceptor = get<InspectorInterceptor>(null, InspectorInterceptor::class, null)
	val builder = HttpClientBuilder()
	builder.cache = cache
	builder.networkInterceptors.add(loggingInterceptor)
	builder.addInterceptor(requestInterceptor)
	builder.addInterceptor(inspectorInterceptor)
	builder.connectTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.readTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.writeTimeout = TimeoutUtil.checkDuration("timeout", AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	HttpClient(builder)
	}

	/**
	 * The result is returned as Any, so callers resolve it by that binding rather than by a loader
	 * type.
	 */
	val imageLoaderDefinition: Scope.(ParametersHolder) -> Any = {
	val application = androidApplication()
	val builder = ImageLoaderBuilder(application)
	builder.defaults = RequestDefaults.copy(builder.defaults, null, null, 1, 24575)
	val options = builder.options
	val addLastModified = options.addLastModified
	val networkObserver = options.networkObserver
	val maxParallelism = options.maxParallelism
	val exifPolicy = options.exifPolicy
	// Same options, but cache headers are not respected
	builder.options = LoaderOptions(addLastModified, networkObserver, false, maxParallelism, exifPolicy)
	builder.build()
	}

	val integrityTokenFetcherDefinition: Scope.(ParametersHolder) -> IntegrityTokenFetcher = {
	IntegrityTokenFetcher(androidContext())
	}

	/**
	 * cacheDir always exists, so mkdir only has to create the last level. Its result is ignored,
	 * because an existing directory returns false but is still usable.
	 */
	val httpCacheDirDefinition: Scope.(ParametersHolder) -> File = {
	val context = androidContext()
	File(context.cacheDir, "HttpCache").also {
	it.mkdir()
	}
	}

	/**
	 * The size limit is 10,000,000, about 9.5 MiB if counted in bytes.
	 */
	val httpCacheDefinition: Scope.(ParametersHolder) -> HttpCache = {
	HttpCache(get<File>(null, File::class, null), 10000000L)
	}

	val loggingInterceptorDefinition: Scope.(ParametersHolder) -> LoggingInterceptor = {
	LoggingInterceptor().apply {
	level = 1
	}
	}

	/**
	 * Token handling uses the NTP-synced clock rather than raw device time.
	 */
	val tokenManagerDefinition: Scope.(ParametersHolder) -> TokenManager = {
	TokenManager(
		get<SyncedClock>(null, SyncedClock::class, null),
		androidApplication(),
		get<IntegrityTokenFetcher>(null, IntegrityTokenFetcher::class, null),
		get<IntegrityApi>(null, IntegrityApi::class, null)
	)
	}

	/**
	 * Gets its TokenManager from the scope, the same way the authenticator below does.
	 */
	val authInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
	AuthInterceptor(
		get<TokenManager>(null, TokenManager::class, null),
		androidApplication()
	)
	}

	val tokenAuthenticatorDefinition: Scope.(ParametersHolder) -> TokenAuthenticator = {
	TokenAuthenticator(
		get<TokenManager>(null, TokenManager::class, null)
	)
	}

	val timeoutInterceptorDefinition: Scope.(ParametersHolder) -> TimeoutInterceptor = {
	TimeoutInterceptor()
	}

	val inspectorInterceptorDefinition: Scope.(ParametersHolder) -> InspectorInterceptor = {
	androidApplication()
	InspectorInterceptor()
	}

	/**
	 * The factory lists start empty, so allFactories ends up empty here; capacity works out to 0 +
	 * 0 + 3 = 3. Untyped numbers are read as Double, and Number-typed values are parsed lazily.
	 */
	val gsonDefinition: Scope.(ParametersHolder) -> JsonEngine = {
	val excluder = FieldExcluder.DEFAULT
	val fieldNaming = FieldNaming.IDENTITY
	val instanceCreators = HashMap<Any, Any>()
	val factories = ArrayList<Any>()
	val hierarchyFactories = ArrayList<Any>()
	val objectToNumber = NumberPolicy.DOUBLE
	val numberToNumber = NumberPolicy.LAZILY_PARSED_NUMBER
	val size = factories.size
	val capacity = hierarchyFactories.size + size + 3
	// Factories in reverse order, followed by the reversed hierarchy factories
	val allFactories = ArrayList<Any>(capacity)
	allFactories.addAll(factories)
	Collections.reverse(allFactories)
	val reversedHierarchy = ArrayList<Any>(hierarchyFactories)
	Collections.reverse(reversedHierarchy)
	allFactories.addAll(reversedHierarchy)
	JsonEngine(excluder, fieldNaming, instanceCreators, true, true, 1, factories, hierarchyFactories, allFactories, objectToNumber, numberToNumber)
	}

	val gsonConverterDefinition: Scope.(ParametersHolder) -> JsonConverterFactory = {
	JsonConverterFactory(
		get<JsonEngine>(null, JsonEngine::class, null)
	)
	}

	/**
	 * Needs an HttpClient bound under the qualifier "auth", so every call made through the built
	 * client goes through the authenticated client. The base URL comes from a string resource.
	 */
	val retrofitDefinition: Scope.(ParametersHolder) -> Any = {
	val context = androidApplication()
	val qualifier = named("auth")
	val client = get<HttpClient>(null, HttpClient::class, qualifier)
	val converterFactory = get<JsonConverterFactory>(null, JsonConverterFactory::class, null)
	val builder = ApiClientBuilder()
	builder.callFactory = client
	builder.baseUrl(context.getString(R.string.base_endpoint))
	builder.converterFactories.add(converterFactory)
	builder.build()
	}

	/**
	 * The preferences file name is a storage key; renaming it leaves anything saved under the old
	 * name unreachable. Mode 0 is Context.MODE_PRIVATE.
	 */
	val ntpClockDefinition: Scope.(ParametersHolder) -> SyncedClock = {
	val context = androidApplication()
	val ntpHosts = NtpDefaults.ntpHosts
	val requestTimeoutMs = NtpDefaults.requestTimeoutMs
	val minWaitTimeBetweenSyncMs = NtpDefaults.minWaitTimeBetweenSyncMs
	val cacheExpirationMs = NtpDefaults.cacheExpirationMs
	val maxNtpResponseTimeMs = NtpDefaults.maxNtpResponseTimeMs
	val localClock = DeviceClock()
	val sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
	val localOffsetStorage = a_2(sharedPreferences)
	if ((localClock as Any) is SyncedClock) {
		// The local clock must be a plain clock and not a SyncedClock; the synced clock is built
		// on top of it, so wrapping a SyncedClock would base its time on itself.
		throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
	}
	val dnsResolver = SntpComponent()
	val responseParser = SntpComponent()
	val sntpClient = NtpClient(localClock, dnsResolver, responseParser)
	val responseCache = NtpResponseCache(localOffsetStorage, localClock)
	val syncService = NtpSyncService(
		sntpClient,
		localClock,
		responseCache,
		ntpHosts,
		requestTimeoutMs,
		minWaitTimeBetweenSyncMs,
		cacheExpirationMs,
		maxNtpResponseTimeMs
	)
	SyncedClock(syncService, localClock)
	}

	val databaseDaoHolderDefinition: Scope.(ParametersHolder) -> DatabaseDaoHolder = {
	val apiService = get<ApiService>(null, ApiService::class, null)
	val database = get<IxveLioDatabase>(null, IxveLioDatabase::class, null)
	DatabaseDaoHolder(apiService, database)
	}

	val bitmapEditorDefinition: Scope.(ParametersHolder) -> BitmapEditor = {
	val application = androidApplication()
	val bitmapSaver = get<BitmapSaver>(null, BitmapSaver::class, null)
	BitmapEditor(application, bitmapSaver)
	}

	val imageProcessingDepsDefinition: Scope.(ParametersHolder) -> ImageProcessingDeps = {
	ImageProcessingDeps(
		androidApplication(),
		get<ApiService>(null, ApiService::class, null),
		get<BitmapSaver>(null, BitmapSaver::class, null),
	)
	}

	val previewConfigDefinition: Scope.(ParametersHolder) -> PreviewConfig = {
	PreviewConfig(
		androidApplication(),
		get<ApiService>(null, ApiService::class, null),
		get<BitmapSaver>(null, BitmapSaver::class, null),
	)
	}

	val homeBannerPrefetcherDefinition: Scope.(ParametersHolder) -> HomeBannerPrefetcher = {
	HomeBannerPrefetcher(
		androidContext()
	)
	}

	/**
	 * Looks up Context through get instead of androidContext(), so a Context binding must exist in
	 * the scope.
	 */
	val remoteDataSourceDefinition: Scope.(ParametersHolder) -> RemoteDataSource = {
	val context = get<Context>(null, Context::class, null)
	val apiService = get<ApiService>(null, ApiService::class, null)
	RemoteDataSource(context, apiService)
	}
}
