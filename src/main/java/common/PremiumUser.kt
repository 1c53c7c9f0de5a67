package common

import androidx.lifecycle.ViewModel
import app.lifecycle.AppPrefs

/**
 * Whether the current user has premium access, which lifts the per-service save limits shown by
 * [service]'s screen. The answer comes from the stored subscription state.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun ViewModel.isPremiumUser(service: String): Boolean = AppPrefs.checkAndRunFallback()
