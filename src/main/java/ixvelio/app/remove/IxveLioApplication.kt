package ixvelio.app.remove

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import api.integrity.ApiService
import app.context.AppContextProvider
import app.di.ApiLogGroup
import app.di.CacheLogGroup
import app.di.CoreLogGroup
import app.di.NetworkLogGroup
import app.di.SyncLogGroup
import app.di.UiLogGroup
import app.lifecycle.AppPrefs
import app.startup.fetchCountryCoroutine
import app.startup.safeRunCoroutine
import app.work.AppWorkerFactory
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import common.ConfigStore
import timber.log.Timber

/**
 * The application: registers itself as the app-wide context, plants the log tree, creates the
 * FirebaseApp that sign-in uses ("sign_in_firebase"), starts Koin with the app's modules (the log
 * groups of app.di), and starts the startup work: the subscription sync and, until this device is
 * registered with the backend, the country lookup and device registration (app.startup).
 */
class IxveLioApplication : Application(), Configuration.Provider {

    /** Work started by the application itself; it lives as long as the process. */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The backend API, resolved from Koin on first use. */
    val apiService: Lazy<ApiService> = inject()

    /** The subscription repository, synced at startup. */
    val sharedAppComponent: Lazy<SubscriptionRepository> = inject()

    /** The store's install-referrer client, for the device registration. */
    val referrerClient: InstallReferrerClient by lazy {
        InstallReferrerClient.newBuilder(this).build()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(AppWorkerFactory())
            .build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextProvider.init(this)

        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        // The developer screen's log lines (ConfigStore) come from this tree.
        if (ConfigStore.tree !in Timber.forest()) {
            Timber.plant(ConfigStore.tree)
        }

        initFirebase()
        initKoin()
        createNotificationChannel()
        startStartupWork()
    }

    private fun initFirebase() {
        // The default app reads its options from the resources; sign-in uses an app of its own.
        FirebaseApp.initializeApp(this)
        val exists = try {
            FirebaseApp.getInstance(SIGN_IN_FIREBASE)
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (!exists) {
            val options = FirebaseOptions.Builder()
                .setApplicationId(getString(R.string.sign_in_firebase_application_id))
                .setApiKey(getString(R.string.sign_in_firebase_api_key))
                .setProjectId(getString(R.string.sign_in_firebase_project_id))
                .build()
            FirebaseApp.initializeApp(this, options, SIGN_IN_FIREBASE)
        }
    }

    private fun initKoin() {
        // A new Application (a new process, or each Robolectric test) gets a fresh graph.
        stopKoin()
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                CoreLogGroup.tracker,
                NetworkLogGroup.tracker,
                ApiLogGroup.tracker,
                CacheLogGroup.tracker,
                SyncLogGroup.tracker,
                UiLogGroup.tracker,
            )
        }
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannelCompat
            .Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getString(R.string.video_enhancer_title))
            .build()
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
    }

    private fun startStartupWork() {
        applicationScope.launch {
            safeRunCoroutine()
        }
        if (!AppPrefs.readBoolean(this, "REGISTERED_DEVICE_TOKEN", false)) {
            applicationScope.launch {
                fetchCountryCoroutine()
            }
        }
    }

    fun readBooleanPreference(key: String, defaultValue: Boolean): Boolean =
        AppPrefs.readBoolean(this, key, defaultValue)

    fun readBoolean(key: String, defaultValue: Boolean): Boolean =
        AppPrefs.readBoolean(this, key, defaultValue)

    companion object {
        /** The name of the FirebaseApp that sign-in and the backend's user token use. */
        const val SIGN_IN_FIREBASE = "sign_in_firebase"

        /** The channel of the app's notifications (a finished video enhancement). */
        const val NOTIFICATION_CHANNEL_ID = "IxveLio.notification"

        lateinit var instance: IxveLioApplication

        /** The context whose preferences the preference helpers read. */
        val preferences: Context
            get() = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
