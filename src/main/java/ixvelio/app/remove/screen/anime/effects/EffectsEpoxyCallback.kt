package ixvelio.app.remove.screen.anime.effects

import ixvelio.app.remove.data.AnimeEffect
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/** A category page's effect clicks, passed to the picker's view model. */
class EffectsEpoxyCallback(private val fragment: EffectsFragment) : EffectsEpoxyController.Callback {
    override fun onEffectClicked(effect: AnimeEffect) {
        fragment.getActivityViewModel<EffectSelectionViewModel>().selectEffect(effect)
    }
}
