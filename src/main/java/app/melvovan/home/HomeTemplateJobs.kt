package app.melvovan.home

import android.net.Uri
import android.widget.Toast
import errors.RequestError
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * The cut-out state the home's list keeps: each cut-out the view model selects goes to the list's
 * controller (its generate-background card). Runs for the fragment's life, as the controller does.
 */
suspend fun HomeTemplateFragment.collectCutoutState() {
    viewModel.selected.collect { HomeTemplateFragment.listCutout(this, it as RemovedImageData?) }
}

/** While the view is there, a picture whose cut-out failed shows the error's message. */
suspend fun HomeTemplateFragment.collectPickupState() {
    viewModel.errorStates.collect { error ->
        val message = (error as? RequestError)?.message ?: getString(R.string.popup_error_unknown_body)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * A picture for the home: it becomes the selection, whose object the view model cuts out. The home
 * keeps no history of its pictures and always cuts them out, so the two flags change nothing.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun loadImageTask(fragment: HomeTemplateFragment, uri: Uri, saveHistory: Boolean, processDirect: Boolean) {
    fragment.viewModel.selectItem(MelvoVanRemoveBackgroundItem(uri, Uri.EMPTY, null, null))
}
