package app.billing

import android.content.Context
import app.lifecycle.AppPrefs
import app.serialization.ServiceBadge
import app.serialization.ServiceMediaType
import app.serialization.ServiceTier
import app.serialization.SnapService
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.AnimeConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.FilterConfig
import ixvelio.app.remove.data.ImageConfig
import ixvelio.app.remove.data.OneDeviceConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.SampleConfig
import ixvelio.app.remove.data.ServiceConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.data.UsageLimitConfig
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.data.VideoConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's remote configuration: every value the app reads from Firebase Remote Config, parsed
 * into its model, with the app's own defaults behind it.
 *
 * The defaults ship with the app as data, in the asset [DEFAULTS_ASSET]: one entry per remote
 * config key, a JSON object or list for structured values. They are handed to Remote Config as
 * its in-app defaults the first time AppConfig is used, so any key the server does not set reads
 * as the bundled value, and [remoteString] also falls back to them directly when Remote Config
 * has nothing for a key (before the defaults are applied, or without a remote config at all).
 *
 * Parsed values are cached per key; [load] and [refresh] fetch the remote values and clear the
 * cache so the next read sees them.
 */
object AppConfig {
    /** The bundled defaults of every remote config key. */
    const val DEFAULTS_ASSET = "remote_config_defaults.json"

    /** Remote config key of the home services (tool tiles). */
    const val KEY_SERVICES = "SERVICES_CONFIG_V2"

    private const val KEY_APP_CONFIG = "APP_CONFIG"
    private const val KEY_VERSION_CONFIG = "VERSION_CONFIG"
    private const val KEY_IMAGE_CONFIG = "IMAGE_CONFIG"
    private const val KEY_SKY_CONFIG = "SKY_WIZARD_CONFIG"
    private const val KEY_PROFILE_PHOTO_CONFIG = "PROFILE_PHOTO_CONFIG"
    private const val KEY_ON_DEVICE_CONFIG = "ON_DEVICE_CONFIG"
    private const val KEY_REMOVE_OBJECT_CONFIG = "REMOVE_OBJECT_CONFIG"
    private const val KEY_SAMPLE_CONFIG = "SAMPLE_CONFIG"
    private const val KEY_LIMIT_CONFIG = "LIMIT_CONFIG"
    private const val KEY_VIDEO_CONFIG = "VIDEO_CONFIG"
    private const val KEY_ANIME_CONFIG = "ANIME_CONFIG"
    private const val KEY_SNAP_BG_EDITOR_CONFIG = "KEY_SNAP_BG_EDITOR_CONFIG"
    private const val KEY_SNAP_BG_HOME_CONFIG = "SNAP_BG_HOME_CONFIG"

    private const val DEFAULT_JPEG_QUALITY = 95
    private const val DEFAULT_HIGH_DIMENSION = 1920

    @JvmField
    val gson: Gson = Gson()

    /** Reads JSON into a model, taking the class first; null for empty or malformed input. */
    @JvmField
    val parser: ConfigJson = ConfigJson(gson)

    private val cache = ConcurrentHashMap<String, Any>()

    @Volatile
    private var bundled: Map<String, String>? = null

    @Volatile
    private var defaultsApplied = false

    init {
        applyDefaults()
    }

    // ---- Defaults and loading ----

    /**
     * The bundled defaults, key to value as Remote Config returns it (a JSON string for
     * structured values). Empty when the asset cannot be read (no application yet).
     */
    @JvmStatic
    fun bundledDefaults(): Map<String, String> {
        bundled?.let { return it }
        val context = context() ?: return emptyMap()
        val parsed = try {
            context.assets.open(DEFAULTS_ASSET).bufferedReader().use { readDefaults(it.readText()) }
        } catch (e: Exception) {
            emptyMap()
        }
        if (parsed.isNotEmpty()) bundled = parsed
        return parsed
    }

    /** Flattens the defaults document: strings, numbers and booleans as their text, the rest as JSON. */
    @JvmStatic
    fun readDefaults(json: String): Map<String, String> {
        val root: JsonObject = JsonParser.parseString(json).asJsonObject
        val values = LinkedHashMap<String, String>()
        for ((key, value) in root.entrySet()) {
            values[key] = valueText(value)
        }
        return values
    }

    private fun valueText(value: JsonElement): String = when {
        value.isJsonNull -> ""
        value is JsonPrimitive -> value.asString
        else -> gson.toJson(value)
    }

    /** Hands the bundled defaults to Remote Config as its in-app defaults; once is enough. */
    @JvmStatic
    @Synchronized
    fun applyDefaults() {
        if (defaultsApplied) return
        val defaults = bundledDefaults()
        if (defaults.isEmpty()) return
        try {
            Firebase.remoteConfig.setDefaultsAsync(typedDefaults(defaults))
            defaultsApplied = true
        } catch (e: Exception) {
            // Remote Config unavailable: remoteString still answers from the bundled values.
        }
    }

    /** Booleans and whole numbers go in typed, so getBoolean and getLong read them as such. */
    private fun typedDefaults(defaults: Map<String, String>): Map<String, Any> =
        defaults.mapValues { (_, text) ->
            when {
                text == "true" || text == "false" -> text.toBoolean()
                text.toLongOrNull() != null -> text.toLong()
                else -> text
            }
        }

    /**
     * Applies the defaults, fetches and activates the remote values (waiting at most the
     * configured fetch timeout) and drops the parsed values, so later reads see what was fetched.
     */
    @JvmStatic
    suspend fun load() {
        applyDefaults()
        refresh()
    }

    /** Fetches and activates the remote values; true when new values were activated. */
    suspend fun refresh(): Boolean {
        val timeoutSeconds = getConfig().fetchTimeoutInSeconds?.takeIf { it > 0 } ?: DEFAULT_FETCH_TIMEOUT_SECONDS
        val activated = try {
            withTimeoutOrNull(timeoutSeconds * 1000) {
                Firebase.remoteConfig.fetchAndActivate().await()
            } ?: false
        } catch (e: Exception) {
            false
        }
        invalidate()
        return activated
    }

    private const val DEFAULT_FETCH_TIMEOUT_SECONDS = 5L

    /** Forgets every parsed value; the next read parses the current remote values again. */
    @JvmStatic
    fun invalidate() {
        cache.clear()
    }

    // ---- Reading raw values ----

    /** The value of [key]: Remote Config's, or the bundled default when Remote Config has none. */
    @JvmStatic
    fun remoteString(key: String): String {
        val remote = try {
            Firebase.remoteConfig.getString(key)
        } catch (e: Exception) {
            ""
        }
        return remote.ifBlank { bundledDefaults()[key].orEmpty() }
    }

    /** [json] read as [clazz]; null when it is empty or not valid for the class. */
    @JvmStatic
    fun <T> parse(clazz: Class<T>, json: String?): T? = parser.fromJson(clazz, json)

    /** The same as [parse]. */
    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T? = parser.fromJson(clazz, json)

    /** The value of remote config [key] read as [clazz]; null when missing or invalid. */
    @JvmStatic
    fun <T> parseJson(key: String, clazz: Class<T>): T? = parse(clazz, remoteString(key))

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> cached(key: String, clazz: Class<T>, default: () -> T): T =
        cache.getOrPut(key) { parseJson(key, clazz) ?: default() } as T

    // ---- The app configuration (APP_CONFIG) ----

    /** General settings: timeouts, upload and result sizes, video task timing, feature flags. */
    @JvmStatic
    fun getConfig(): FetchConfig = cached(KEY_APP_CONFIG, FetchConfig::class.java) { FetchConfig.defaultConfig }

    @JvmStatic
    fun config(): FetchConfig = getConfig()

    @JvmStatic
    fun current(): FetchConfig = getConfig()

    @JvmStatic
    fun remoteConfig(): FetchConfig = getConfig()

    @JvmStatic
    fun getRemoteConfig(): FetchConfig = getConfig()

    @JvmStatic
    fun settings(): FetchConfig = getConfig()

    /** The settings in force now, as a copy that later changes do not touch. */
    @JvmStatic
    fun currentSettings(): FetchConfig = getConfig().snapshot()

    /** Ads are shown only when the config enables them; consent is checked by the callers. */
    @JvmStatic
    fun isAdsEnabled(): Boolean = getConfig().isAdsEnabled ?: true

    /**
     * The app's own version and the update rules of VERSION_CONFIG (versions missing there come
     * from APP_CONFIG). Null when neither names any version, so nothing can be decided.
     */
    @JvmStatic
    fun getVersionConfig(): VersionConfig? {
        val app = getConfig()
        val popup = parseJson(KEY_VERSION_CONFIG, VersionConfig::class.java) ?: VersionConfig()
        val merged = popup.copy(
            minForceUpdateAppVersion = popup.minForceUpdateAppVersion ?: app.minForceUpdateAppVersion,
            minSuggestedAppVersion = popup.minSuggestedAppVersion ?: app.minSuggestedAppVersion,
            latestAppVersion = popup.latestAppVersion ?: app.latestAppVersion,
            appVersion = appVersion(),
        )
        val known = listOf(merged.minForceUpdateAppVersion, merged.minSuggestedAppVersion, merged.latestAppVersion)
        return if (known.all { it.isNullOrBlank() }) null else merged
    }

    /** The installed version name, null when the package manager does not know it. */
    @JvmStatic
    fun appVersion(): String? {
        val context = context() ?: return null
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    // ---- Picture sizes ----

    @JvmStatic
    fun getImageConfig(): ImageConfig = cached(KEY_IMAGE_CONFIG, ImageConfig::class.java) { ImageConfig() }

    @JvmStatic
    fun imageConfig(): ImageConfig = getImageConfig()

    /** The full-quality size of an editing session. */
    @JvmStatic
    fun getSessionDimension(): Int = getImageConfig().highDimension ?: DEFAULT_HIGH_DIMENSION

    /** The size the removal tools work at. */
    @JvmStatic
    fun processDimension(): Int = getImageConfig().let { it.processDimension ?: it.highDimension ?: DEFAULT_HIGH_DIMENSION }

    @JvmStatic
    fun processImageSize(): Int = processDimension()

    /** The size a picked picture is scaled to when the tool's own config gives none. */
    @JvmStatic
    fun defaultDimension(): Int = getImageConfig().freeDimension

    @JvmStatic
    fun getJpegQuality(): Int = getImageConfig().jpegQuality?.coerceIn(1, 100) ?: DEFAULT_JPEG_QUALITY

    /** A one-line description of the picture sizes in force, for logs. */
    @JvmStatic
    fun presets(): String = getImageConfig().let {
        "free=${it.freeDimension}, premium=${it.premiumDimension}, process=${processDimension()}, " +
            "session=${getSessionDimension()}, jpeg=${getJpegQuality()}"
    }

    @JvmStatic
    fun skyConfig(): SkyWizardConfig =
        cached(KEY_SKY_CONFIG, SkyWizardConfig::class.java) { SkyWizardConfig(1280, 2048, null) }

    @JvmStatic
    fun bitmapLimits(): AnimeConfig = cached(KEY_ANIME_CONFIG, AnimeConfig::class.java) { AnimeConfig() }

    @JvmStatic
    fun profilePhotoConfig(): ProfilePhotoConfig =
        cached(KEY_PROFILE_PHOTO_CONFIG, ProfilePhotoConfig::class.java) { ProfilePhotoConfig() }

    // ---- Tools ----

    @JvmStatic
    fun oneDeviceConfig(): OneDeviceConfig =
        cached(KEY_ON_DEVICE_CONFIG, OneDeviceConfig::class.java) { OneDeviceConfig() }

    @JvmStatic
    fun getOneDeviceConfig(): OneDeviceConfig = oneDeviceConfig()

    @JvmStatic
    fun removeObjectConfig(): RemoveObjectConfig =
        cached(KEY_REMOVE_OBJECT_CONFIG, RemoveObjectConfig::class.java) { RemoveObjectConfig() }

    @JvmStatic
    fun sampleConfig(): SampleConfig = cached(KEY_SAMPLE_CONFIG, SampleConfig::class.java) { SampleConfig() }

    /** The daily usage limits of free users. */
    @JvmStatic
    fun usage(): UsageLimitConfig = cached(KEY_LIMIT_CONFIG, UsageLimitConfig::class.java) { UsageLimitConfig() }

    @JvmStatic
    fun getLimitConfig(): UsageLimitConfig = usage()

    @JvmStatic
    fun getVideoSettings(): VideoConfig = cached(KEY_VIDEO_CONFIG, VideoConfig::class.java) { VideoConfig() }

    /** The layer editor's settings (loading delays, outline rendering, rating interval). */
    @JvmStatic
    fun melvoVanEditorConfig(): MelvoVanEditorConfig =
        cached(KEY_SNAP_BG_EDITOR_CONFIG, MelvoVanEditorConfig::class.java) { MelvoVanEditorConfig() }

    /** How the template home lists its categories. */
    @JvmStatic
    fun melvoVanHomeConfig(): MelvoVanHomeConfig =
        cached(KEY_SNAP_BG_HOME_CONFIG, MelvoVanHomeConfig::class.java) { MelvoVanHomeConfig() }

    @JvmStatic
    fun getTemplateSettings(): MelvoVanHomeConfig = melvoVanHomeConfig()

    /**
     * Whether the passport tools must first offer the unlock sheet: only for users without
     * premium.
     */
    @JvmStatic
    fun shouldShowUnlockSheet(): Boolean = !AppPrefs.checkAndRunFallback()

    @JvmStatic
    val filterConfig: FilterConfig by lazy { ConfigSupplier.FILTER() as FilterConfig }

    @JvmStatic
    val norviTraEditorConfig: Lazy<NorviTraEditorConfig> = lazy { ConfigSupplier.PASSPORT_EDITOR() as NorviTraEditorConfig }

    /** The passport editor's settings; the same value as [norviTraEditorConfig]. */
    @JvmStatic
    val editorConfig: Lazy<NorviTraEditorConfig>
        get() = norviTraEditorConfig

    @JvmStatic
    val passportPreviewConfig: Lazy<NorviTraPreviewConfig> = lazy { ConfigSupplier.PASSPORT_PREVIEW() as NorviTraPreviewConfig }

    @JvmStatic
    fun subscriptionConfig(): SubscriptionConfig? = ConfigSupplier.SUBSCRIPTION() as SubscriptionConfig?

    // ---- Services and plans ----

    /**
     * The services (tool tiles) in config order: the remote list, or the bundled one when the
     * remote list is missing, invalid or empty.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val services: List<SnapService>
        get() {
            (cache[KEY_SERVICES] as List<SnapService>?)?.let { return it }
            val loaded = (ConfigSupplier.SERVICES() as List<SnapService>?).orEmpty()
            // An empty list (no application to resolve the tiles with yet) is not kept.
            if (loaded.isNotEmpty()) cache[KEY_SERVICES] = loaded
            return loaded
        }

    /** The plans the paywalls offer, in order; null when the config has none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getPlanConfig(): List<PremiumPlan>? = ConfigSupplier.PREMIUM_PLANS() as List<PremiumPlan>?

    /** The bundled services list, the same shape the remote one has. */
    @JvmStatic
    fun bundledServices(): List<SnapService> {
        val json = bundledDefaults()[KEY_SERVICES] ?: return emptyList()
        return servicesFrom(json)
    }

    /** The enabled entries of a services config that the app can show. */
    @JvmStatic
    fun servicesFrom(json: String): List<SnapService> {
        val configs: List<ServiceConfig>? = try {
            gson.fromJson(json, ServiceConfigListType().type)
        } catch (e: Exception) {
            null
        }
        return configs.orEmpty().filter { it.isEnabled }.mapNotNull { toSnapService(it) }
    }

    /**
     * A service entry as the app shows it. The icon and titles are the app resources the entry
     * names; an entry whose icon or title the app does not have gives null.
     */
    @JvmStatic
    fun toSnapService(config: ServiceConfig): SnapService? {
        val context = context() ?: return null
        val iconRes = resourceId(context, config.icon, "drawable")
        val titleRes = resourceId(context, config.title, "string")
        if (config.id.isBlank() || iconRes == 0 || titleRes == 0) return null
        val longTitleRes = resourceId(context, config.longTitle, "string").takeIf { it != 0 } ?: titleRes
        return SnapService(
            id = config.id,
            iconRes = iconRes,
            titleRes = titleRes,
            longTitleRes = longTitleRes,
            showInSavedSuccessPopup = config.showInSavedSuccessPopup ?: false,
            tier = ServiceTier.from(config.section),
            supportsPortrait = config.isPortrait ?: false,
            lottieUrl = config.lottieIcon?.takeIf { it.isNotBlank() },
            svgIconUrl = config.svgIcon?.takeIf { it.isNotBlank() },
            badge = ServiceBadge.from(config.tag),
            mediaType = ServiceMediaType.from(config.mediaType),
            isAiTool = config.isAiTool ?: false,
        )
    }

    private fun resourceId(context: Context, name: String?, type: String): Int =
        if (name.isNullOrBlank()) 0 else context.resources.getIdentifier(name, type, context.packageName)

    private fun context(): Context? = try {
        IxveLioApplication.instance
    } catch (e: Throwable) {
        null
    }
}
