package app.restyle

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.screen.aiart.AiArtStyleItemViewModel

/** The restyle screen's style strip: one item per style, the selected one marked. */
class RestyleStyleController(private val onStyleClicked: (AnimeEffect) -> Unit) : EpoxyController() {

    private var styles: List<AnimeEffect> = emptyList()
    private var selectedStyle: String = ""

    /** Rebuilds the strip when the styles or the selection changed. */
    fun setData(styles: List<AnimeEffect>, selectedStyle: String) {
        if (styles == this.styles && selectedStyle == this.selectedStyle) return
        this.styles = styles
        this.selectedStyle = selectedStyle
        requestModelBuild()
    }

    override fun buildModels() {
        styles.forEach { style ->
            AiArtStyleItemViewModel()
                .id(style.styleId ?: style.name ?: "")
                .style(style)
                .itemSelected(style.styleId == selectedStyle)
                .clickListener(View.OnClickListener { onStyleClicked(style) })
                .addTo(this)
        }
    }
}
