/*
 * The page shows its styles as a vertical Epoxy list that fills the page. The caller sets items
 * and callbacks on the fragment. The lazy controller copies items when it is first accessed, which
 * normally happens in onViewCreated. Clicks go through a wrapper that reads the fragment's current
 * callbacks.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/**
 * One page of the text menu: a list of style samples. items and callbacks are set before the view
 * exists; the controller takes them when it is made.
 */
class TextItemFragment : Fragment() {

    @JvmField
    var items: List<TextStyleBuilder>? = null

    @JvmField
    var callbacks: ((TextStyleBuilder) -> Unit)? = null

    /**
     * Lazy, so items are copied once, on first access; items assigned after that never reach the
     * list.
     */
    val controller: TextItemEpoxyController by lazy {
        TextItemEpoxyController().apply {
            items = this@TextItemFragment.items ?: emptyList()
            // The wrapper looks up the fragment's callbacks on every click, so unlike items, a
            // callback set after the controller exists still takes effect.
            callbacks = { style -> this@TextItemFragment.callbacks?.invoke(style) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EpoxyRecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as EpoxyRecyclerView).apply {
            // A vertical list; the view itself fills the page.
            layoutManager = LinearLayoutManager(context)
            setController(controller)
        }
    }
}
