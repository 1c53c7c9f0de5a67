package app.ui.remover

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * The remover screens' view model (Koin definition 19): the shared tool view model (saving,
 * subscription state, daily limits, opening tools) with the screen's saved state.
 */
class RemoverViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService)
