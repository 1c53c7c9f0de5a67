/*
 * Holds Koin definition lambdas; each one runs on a Scope, pulls its inputs with get(),
 * androidContext() or androidApplication(), and builds one object. Together they form a dependency
 * graph. The cache directory feeds the OkHttp Cache, which both HTTP clients use. TokenManager
 * feeds both the auth interceptor and the token authenticator. The client under the "auth"
 * qualifier and the JSON converter feed Retrofit. Every type a lambda asks for must be resolvable
 * in the scope when it runs, or Koin throws during resolution.
 */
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
import com.vungle.ads.internal.network.o_2
import org.koin.core.parameter.ParametersHolder
import coil.ImageLoader
import coil.request.CachePolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import app.lifecycle.ContextHolder
import api.integrity.ApiService
import api.integrity.AuthInterceptor
import api.integrity.IntegrityApi
import api.integrity.IntegrityTokenFetcher
import api.integrity.TimeoutInterceptor
import api.integrity.TokenAuthenticator
import api.integrity.TokenManager
import pa.InspectorInterceptor
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import app.home.TimeProvider
import retrofit2.Retrofit
import app.network.json.JsonConverterFactory
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.room.IxveLioDatabase
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker
import ixvelio.app.remove.service.IxveLioFirebaseMessagingService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import vq.LocalPreferences
import vq.PreferenceRepository
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Has no state of its own: every member is a val lambda that builds a new object each time it is
 * invoked, so whether one instance is reused depends on how the lambda is declared to Koin.
 */
object ServiceDefinitions {
	val contextHolderDefinition: Scope.(ParametersHolder) -> ContextHolder = {
	val context = androidContext()
	ContextHolder(context)
	}

	/**
	 * Wraps whatever KronosClock the scope provides, such as the one built by ntpClockDefinition.
	 */
	val timeProviderDefinition: Scope.(ParametersHolder) -> TimeProvider = {
	TimeProvider(get<KronosClock>())
	}

	val localPreferencesDefinition: Scope.(ParametersHolder) -> LocalPreferences = {
	LocalPreferences(androidContext())
	}

	val repositoryDefinition: Scope.(ParametersHolder) -> PreferenceRepository = {
	val context = androidContext()
	val localPreferences = get<LocalPreferences>()
	PreferenceRepository(context, localPreferences)
	}

	val firebaseMessagingDefinition: Scope.(ParametersHolder) -> IxveLioFirebaseMessagingService = {
	IxveLioFirebaseMessagingService()
	}

	/**
	 * WorkerParameters is looked up with get(), so the scope must be able to supply it when the
	 * worker is built; the clear worker below has the same requirement.
	 */
	val workerDefinition: Scope.(ParametersHolder) -> EnhanceVideoUploadWorker = {
	val context = androidContext()
	val workerParams = get<WorkerParameters>()
	EnhanceVideoUploadWorker(context, workerParams)
	}

	val clearWorkerDefinition: Scope.(ParametersHolder) -> EnhanceVideoClearWorker = {
	val context = androidContext()
	val workerParams = get<WorkerParameters>()
	EnhanceVideoClearWorker(context, workerParams)
	}

	val vungleNetworkDefinition: Scope.(ParametersHolder) -> o_2 = {
	val application = androidApplication()
	o_2(application, 1)
	}

	// Client used for authenticated API calls
	val authHttpClientDefinition: Scope.(ParametersHolder) -> OkHttpClient = {
	val cache = get<Cache>()
	val loggingInterceptor = get<HttpLoggingInterceptor>()
	val authInterceptor = get<AuthInterceptor>()
	val tokenAuthenticator = get<TokenAuthenticator>()
	val requestInterceptor = get<Interceptor>()
	val timeoutInterceptor = get<TimeoutInterceptor>()
	val inspectorInterceptor = get<InspectorInterceptor>()
	val builder = OkHttpClient.Builder()
	builder.cache(cache)
	builder.addNetworkInterceptor(loggingInterceptor)
	builder.addInterceptor(requestInterceptor)
	builder.addInterceptor(authInterceptor)
	builder.addInterceptor(timeoutInterceptor)
	builder.addInterceptor(inspectorInterceptor)
	builder.authenticator(tokenAuthenticator)
	builder.connectTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.readTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.writeTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	val eventListener = LoggingEventListener()
	builder.eventListener(eventListener)
	builder.build()
	}

	/**
	 * Uses the same cache, logging interceptor and request Interceptor as the authenticated client
	 * above. It leaves out the auth and timeout interceptors, the event listener and the
	 * TokenAuthenticator, so a 401 response is not passed to any authenticator. Application
	 * interceptors run in the order they are added: request, then inspector. The network logging
	 * interceptor sits nearest the connection. Each timeout is requestTimeoutInSecond, or 15 s
	 * when that is null; a config value of 30 gives 30 s for connect, read and write alike.
	 */
	val httpClientDefinition: Scope.(ParametersHolder) -> OkHttpClient = {
	val cache = get<Cache>()
	val loggingInterceptor = get<HttpLoggingInterceptor>()
	val requestInterceptor = get<Interceptor>()
	val inspectorInterceptor = get<InspectorInterceptor>()
	val builder = OkHttpClient.Builder()
	builder.cache(cache)
	builder.addNetworkInterceptor(loggingInterceptor)
	builder.addInterceptor(requestInterceptor)
	builder.addInterceptor(inspectorInterceptor)
	builder.connectTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.readTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.writeTimeout(AppConfig.getConfig().requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
	builder.build()
	}

	/**
	 * The declared result type is Any, so the built ImageLoader is exposed untyped and a caller
	 * must cast it to use it.
	 */
	val imageLoaderDefinition: Scope.(ParametersHolder) -> Any = {
	val application = androidApplication()
	val builder = ImageLoader.Builder(application)
	builder.diskCachePolicy(CachePolicy.ENABLED)
	// Same options, but cache headers are not respected
	builder.respectCacheHeaders(false)
	builder.build()
	}

	val integrityTokenFetcherDefinition: Scope.(ParametersHolder) -> IntegrityTokenFetcher = {
	IntegrityTokenFetcher(androidContext())
	}

	/**
	 * mkdir() returns false when the directory already exists, and that result is ignored, so
	 * repeated resolution reuses the same "Cache" folder under the app cache dir.
	 */
	val httpCacheDirDefinition: Scope.(ParametersHolder) -> File = {
	val context = androidContext()
	File(context.cacheDir, "Cache").also {
	it.mkdir()
	}
	}

	/**
	 * Resolves an unqualified File, here the directory above. The size limit is in bytes: 10000000
	 * is 10 MB, about 9.5 MiB.
	 */
	val httpCacheDefinition: Scope.(ParametersHolder) -> Cache = {
	Cache(get<File>(), 10000000L)
	}

	/**
	 * With Level.NONE the interceptor stays in both client chains but logs nothing; raising the
	 * level here changes logging for both clients at once.
	 */
	val loggingInterceptorDefinition: Scope.(ParametersHolder) -> HttpLoggingInterceptor = {
	HttpLoggingInterceptor().apply {
	level = HttpLoggingInterceptor.Level.NONE
	}
	}

	/**
	 * TokenManager combines the NTP-backed clock, the Application, the integrity token fetcher and
	 * IntegrityApi. The auth interceptor and the authenticator both resolve it from the scope.
	 */
	val tokenManagerDefinition: Scope.(ParametersHolder) -> TokenManager = {
	TokenManager(
		get<KronosClock>(),
		androidApplication(),
		get<IntegrityTokenFetcher>(),
		get<IntegrityApi>()
	)
	}

	/**
	 * Depends on TokenManager, so resolving this interceptor also resolves TokenManager's whole
	 * dependency chain.
	 */
	val authInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
	AuthInterceptor(
		get<TokenManager>(),
		androidApplication()
	)
	}

	val tokenAuthenticatorDefinition: Scope.(ParametersHolder) -> TokenAuthenticator = {
	TokenAuthenticator(
		get<TokenManager>()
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
	 * A builder with no factories added, so only Gson's defaults apply. Untyped numbers are read
	 * as Double, and Number-typed values are parsed lazily.
	 */
	val gsonDefinition: Scope.(ParametersHolder) -> Gson = {
	GsonBuilder().create()
	}

	val gsonConverterDefinition: Scope.(ParametersHolder) -> JsonConverterFactory = {
	JsonConverterFactory(
		get<Gson>()
	)
	}

	/**
	 * Needs an OkHttpClient registered under named("auth"); an unqualified client would not match.
	 * The base URL is read from a string resource, and Retrofit rejects a base URL whose path does
	 * not end in "/". The result type is Any, as with the image loader.
	 */
	val retrofitDefinition: Scope.(ParametersHolder) -> Any = {
	val context = androidApplication()
	val qualifier = named("auth")
	val client = get<OkHttpClient>(qualifier)
	val converterFactory = get<JsonConverterFactory>()
	val builder = Retrofit.Builder()
	builder.callFactory(client)
	builder.baseUrl(context.getString(R.string.base_endpoint))
	builder.addConverterFactory(converterFactory)
	builder.build()
	}

	val ntpClockDefinition: Scope.(ParametersHolder) -> KronosClock = {
	val context = androidApplication()
	// Kronos keeps its offset in the preferences file "com.lyft.kronos.shared_preferences" (mode
	// private); the local clock it wraps is the plain device clock, never a KronosClock, so the
	// synced time is not based on itself. Hosts, timeouts and cache expiry are Kronos's defaults.
	AndroidClockFactory.createKronosClock(context)
	}

	val databaseDaoHolderDefinition: Scope.(ParametersHolder) -> DatabaseDaoHolder = {
	val apiService = get<ApiService>()
	val database = get<IxveLioDatabase>()
	DatabaseDaoHolder(apiService, database)
	}

	val bitmapEditorDefinition: Scope.(ParametersHolder) -> BitmapEditor = {
	val application = androidApplication()
	val bitmapSaver = get<BitmapSaver>()
	BitmapEditor(application, bitmapSaver)
	}

	val imageProcessingDepsDefinition: Scope.(ParametersHolder) -> ImageProcessingDeps = {
	ImageProcessingDeps(
		androidApplication(),
		get<ApiService>(),
		get<BitmapSaver>(),
	)
	}

	val previewConfigDefinition: Scope.(ParametersHolder) -> PreviewConfig = {
	PreviewConfig(
		androidApplication(),
		get<ApiService>(),
		get<BitmapSaver>(),
	)
	}

	val homeBannerPrefetcherDefinition: Scope.(ParametersHolder) -> HomeBannerPrefetcher = {
	HomeBannerPrefetcher(
		androidContext()
	)
	}

	/**
	 * Uses get<Context>() rather than androidContext(), so it takes whatever Context binding the
	 * scope holds.
	 */
	val remoteDataSourceDefinition: Scope.(ParametersHolder) -> RemoteDataSource = {
	val context = get<Context>()
	val apiService = get<ApiService>()
	RemoteDataSource(context, apiService)
	}
}
