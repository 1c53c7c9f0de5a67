package ixvelio.app.remove.screen.anime.effects

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AnimeEffect
import kotlin.properties.Delegates

/** One category page of the style picker: a grid of the category's effects. */
class EffectsEpoxyController : EpoxyController() {

    /** Told which effect the user picked. */
    interface Callback {
        fun onEffectClicked(effect: AnimeEffect)
    }

    private var callback: Callback? = null

    var effects: List<AnimeEffect> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    /** While true the page is still loading and shows nothing. */
    var loading: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setData(effects: List<AnimeEffect>, loading: Boolean) {
        this.effects = effects
        this.loading = loading
    }

    override fun buildModels() {
        if (loading) return
        effects.forEach { effect ->
            val model = AnimeEffectItemViewModel()
            model.id(effect.styleId ?: effect.name ?: effect.hashCode().toString())
            model.effect = effect
            model.setAttributes.set(0)
            model.clickListener = View.OnClickListener { callback?.onEffectClicked(effect) }
            model.addTo(this)
        }
    }
}
