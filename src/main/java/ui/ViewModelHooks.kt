package ui

import androidx.fragment.app.Fragment
import anime.editor.ResultMediaType
import anime.editor.AnimeEditorViewModel
import restoration.RestorationViewModel

/**
 * Keeps the restoration screen's selected result tab in step with the result page the user sees:
 * while the image result page is created or resumed, the IMAGE tab is the selected one.
 */
object ViewModelHooks {

    /** The image result page came back to the foreground: select the IMAGE tab. */
    @JvmStatic
    fun bindOnResume(fragment: Fragment, viewModel: RestorationViewModel) {
        if (fragment.isAdded) viewModel.setTab(ResultMediaType.IMAGE)
    }

    /** The image result page's view exists: select the IMAGE tab. */
    @JvmStatic
    fun bindOnViewCreated(fragment: Fragment, viewModel: RestorationViewModel) {
        if (fragment.view != null) viewModel.setTab(ResultMediaType.IMAGE)
    }

    /** The anime image page came back to the foreground: select the IMAGE tab. */
    @JvmStatic
    fun bindOnResume(fragment: Fragment, viewModel: AnimeEditorViewModel) {
        if (fragment.isAdded) viewModel.setMediaType(ResultMediaType.IMAGE)
    }

    /** The anime image page's view exists: select the IMAGE tab. */
    @JvmStatic
    fun bindOnViewCreated(fragment: Fragment, viewModel: AnimeEditorViewModel) {
        if (fragment.view != null) viewModel.setMediaType(ResultMediaType.IMAGE)
    }
}
