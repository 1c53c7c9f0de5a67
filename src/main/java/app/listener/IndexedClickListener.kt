package app.listener

import android.view.View
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity

/**
 * A click that hands a payload to its host; index names what the click is. 5: the style picker
 * tutorial's sample style (host EffectSelectionActivity, payload the AnimeEffect).
 */
class IndexedClickListener(
    private val index: Int,
    private val host: Any,
    private val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            5 -> (host as EffectSelectionActivity).onTutorialEffectClicked(payload as AnimeEffect)
            else -> throw IllegalStateException("No click of index $index")
        }
    }
}
