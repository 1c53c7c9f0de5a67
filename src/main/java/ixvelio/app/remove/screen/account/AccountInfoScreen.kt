/*
 * Two composables: LocalizedContext swaps the context and configuration its content sees for ones
 * carrying AppCompat's application locales, and AccountInfoScreen draws the account page from
 * AccountViewModel's UiState. The view model is built by a factory that takes SubscriptionSyncer
 * from Koin's global context, and its state flow is collected into a Compose State that redraws
 * the page on each new value. Back and sign-out close the hosting activity, which findActivity
 * reaches by unwrapping ContextWrappers. Because LocalizedContextWrapper keeps the original
 * context as its base, that lookup still works under LocalizedContext.
 */
package ixvelio.app.remove.screen.account

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountViewModel
import app.account.OpenUpdateUrlLambda
import app.account.SettingsAppBarContent
import app.account.UiState
import app.account.signOut
import app.billing.SubscriptionSyncer
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Provides the app's chosen language (AppCompat's application locales, when one is set) to the
 * content's resources, so texts follow the language picked in the app rather than the device's.
 */
@Composable
fun LocalizedContext(content: @Composable () -> Unit) {
    val base = LocalContext.current
    // An empty list means no app-level language is set, so the content keeps the device's context
    // and configuration, with nothing wrapped or remembered.
    val locales = AppCompatDelegate.getApplicationLocales()
    if (locales.isEmpty) {
        content()
        return
    }
    // This copies the current configuration so that only the locales differ, moving them across as
    // language tags (for example "fr,de") into a platform LocaleList. It is rebuilt only when base
    // or locales change.
    val configuration = remember(base, locales) {
        Configuration(base.resources.configuration).apply { setLocales(android.os.LocaleList.forLanguageTags(locales.toLanguageTags())) }
    }
    // createConfigurationContext supplies resources for the new configuration, but the wrapper
    // keeps base as its base context, so everything except resources still goes through the
    // original context.
    val localized = remember(base, configuration) { LocalizedContextWrapper(base, base.createConfigurationContext(configuration)) }
    // LocalConfiguration is replaced as well, so composables that read the configuration see the
    // same locales as the resources.
    CompositionLocalProvider(LocalContext provides localized, LocalConfiguration provides configuration) {
        content()
    }
}

/** The activity's context with the localized resources. */
private class LocalizedContextWrapper(base: Context, private val localized: Context) : ContextWrapper(base) {
    /**
     * Only resources are redirected; Context.getString and other resource lookups go through this
     * override.
     */
    override fun getResources() = localized.resources
}

/**
 * The signed-in account: name and email, whether the subscription is active and until when, the
 * link to update the payment (when the backend has one), and signing out.
 */
@Composable
fun AccountInfoScreen() {
    val context = LocalContext.current
    // The factory runs only when the ViewModelStoreOwner has no AccountViewModel yet. If Koin has
    // not been started, GlobalContext.get() throws.
    val viewModel: AccountViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AccountViewModel(GlobalContext.get().get<SubscriptionSyncer>()) as T
        },
    )
    // The State object is kept, not just its value, because OpenUpdateUrlLambda is given it as
    // well. collectAsState starts from the StateFlow's current value.
    @Suppress("UNCHECKED_CAST")
    val stateHolder = (viewModel.uiState as kotlinx.coroutines.flow.StateFlow<UiState>).collectAsState()
    val state by stateHolder
    // Jobs launched from this scope are cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize().testTag("account_info")) {
            Column(modifier = Modifier.statusBarsPadding()) {
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(4.dp)) {
                    // When no Activity is found, the click does nothing.
                    IconButton(onClick = { context.findActivity()?.finish() }) { SettingsAppBarContent.backArrow() }
                    SettingsAppBarContent.accountTitle()
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A null username or email leaves out that line entirely instead of showing an
                    // empty text.
                    state.username?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                    state.email?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    Text(
                        if (state.hasSubscription) stringResource(R.string.account_subscription_active, state.expiredDate.orEmpty())
                        else stringResource(R.string.account_subscription_none),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The payment button is shown only for a non-null, non-empty URL.
                    if (!state.updatePaymentUrl.isNullOrEmpty()) {
                        OutlinedButton(onClick = {
                            @Suppress("UNCHECKED_CAST")
                            scope.launch(block = OpenUpdateUrlLambda(context, viewModel, stateHolder, null) as suspend CoroutineScope.() -> Unit)
                        }) { Text(stringResource(R.string.account_update_payment)) }
                    }
                    Button(
                        onClick = {
                            // The screen closes once the sign-out is done: closing first would end its work.
                            viewModel.signOut(context.findActivity()) { context.findActivity()?.finish() }
                        },
                        modifier = Modifier.testTag("account_sign_out"),
                    ) { Text(stringResource(R.string.account_sign_out)) }
                }
            }
        }
    }
}

/**
 * The method walks baseContext links until it reaches an Activity. For example, a
 * LocalizedContextWrapper yields its base activity on the second pass. It returns null once the
 * chain reaches a context that is not a ContextWrapper.
 */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        // Activity is itself a ContextWrapper, so it has to be tested inside the loop before being
        // unwrapped further.
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
