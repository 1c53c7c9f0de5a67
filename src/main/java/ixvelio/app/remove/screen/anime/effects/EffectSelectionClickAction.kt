/*
 * Turns a tap on an effect list entry into navigation chosen by the entry's position: only
 * position 0 opens the result screen, and every other position opens the premium screen.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Intent
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.picker.IntentFactory
import util.copyExtras

class EffectSelectionClickAction(
    private val activity: EffectSelectionActivity,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        when (position) {
            0 -> {
                val intent = Intent(activity, AnimeResultActivity::class.java)
                // Extras are copied before launch so the result screen gets the same inputs the
                // selection screen received.
                intent.copyExtras(activity.intent)
                    activity.animeResultLauncher.launch(intent)
            }
            else -> {
                activity.startActivity(
                    IntentFactory.createPremiumIntent(
                    activity,
                    "select_anime_effect", null, 4
                ))
            }
        }
    }
}
