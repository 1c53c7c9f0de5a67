/*
 * Connects the sheet fragment to the shared save options screen. It collects the view model's UI
 * state as Compose state and passes the template, selected option and billing plan on, with demo
 * images from the fragment arguments.
 */
package app.passport.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.callbacks.FragmentCallback
import app.common.SaveOptionsScreen
import ixvelio.app.remove.data.SaveImageResult

@Composable
internal fun SaveOptionsContent(fragment: SaveOptionsSheet) {
    val uiState by fragment.viewModel.uiState.collectAsState()
    val billingPlan = uiState.billingPlan
    val selectedOption = uiState.selectedOption
    val template = uiState.template
    // Sample results handed over by the caller under "demo"
    val demoImages =
        (fragment.arguments?.getParcelableArray("demo") ?: arrayOf<Parcelable>()).filterIsInstance<SaveImageResult>()
    SaveOptionsScreen(
        template,
        selectedOption,
        billingPlan,
        FragmentCallback(fragment, 6),
        demoImages = demoImages
    )
}
