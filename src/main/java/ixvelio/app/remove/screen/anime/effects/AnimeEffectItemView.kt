/*
 * The item inflates its layout straight into itself and keeps its thumbnail, badge and name views.
 * Callers set effect and clickListener and then call updateUi, which loads the thumbnail through
 * Coil and applies the listener.
 */
package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect

/**
 * One anime effect of the style picker: its thumbnail, its name and, for premium effects, the
 * pro badge. The setters only store; updateUi shows what they stored.
 */
class AnimeEffectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val thumbnail: ImageView
    private val proBadge: ImageView
    private val name: TextView

    var effect: AnimeEffect? = null
    var clickListener: View.OnClickListener? = null

    init {
        // With attachToRoot set to true, the layout's views become this FrameLayout's children.
        // Each !! lookup throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.anime_effect_item_view, this, true)
        thumbnail = findViewById<ImageView>(R.id.view_thumbnail)!!
        proBadge = findViewById<ImageView>(R.id.ic_pro)!!
        name = findViewById<TextView>(R.id.name)!!
    }

    fun updateUi() {
        val current = effect
        name.text = current?.name.orEmpty()
        // A null isPremium counts as not premium. GONE also removes the badge's space.
        proBadge.visibility = if (current?.isPremium == true) View.VISIBLE else View.GONE
        val url = current?.thumbnailUrl
        // With a null or empty URL, no request is made; the placeholder is set directly.
        if (url.isNullOrEmpty()) {
            thumbnail.setImageResource(R.drawable.ic_anime_placeholder)
        } else {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .placeholder(R.drawable.ic_anime_placeholder)
                    .error(R.drawable.ic_anime_placeholder)
                    .target(thumbnail)
                    .build(),
            )
        }
        // setOnClickListener also makes the view clickable even for a null listener, so
        // isClickable is reset afterwards to match.
        setOnClickListener(clickListener)
        isClickable = clickListener != null
    }
}
