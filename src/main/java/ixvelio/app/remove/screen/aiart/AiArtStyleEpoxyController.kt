/*
 * Epoxy controller that renders the anime style list. Setting styles, selectedStyle or callbacks
 * requests a model rebuild. Each style becomes one item keyed by its styleId and marked selected
 * when that id matches selectedStyle. Item clicks go to callbacks; if callbacks is null, clicks
 * are ignored.
 */
package ixvelio.app.remove.screen.aiart

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AnimeEffect
import kotlin.properties.Delegates

class AiArtStyleEpoxyController : EpoxyController() {

    var styles: List<AnimeEffect> by Delegates.observable<List<AnimeEffect>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    var selectedStyle: String? by Delegates.observable<String?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ ->
        requestModelBuild()
    }

    public override fun buildModels() {
        styles.forEach { style ->
            AiArtStyleItemViewModel()
                .id(style.styleId)
                .style(style)
                .itemSelected(selectedStyle == style.styleId)
                .clickListener(View.OnClickListener {
                    // The listener reads callbacks at click time, so it always uses the currently
                    // set callbacks instead of the one present at build time.
                    callbacks?.onStyleClicked(style)
                })
                .addTo(this)
        }
    }

    interface Callbacks {
        fun onStyleClicked(style: AnimeEffect)
    }
}
