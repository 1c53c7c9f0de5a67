/*
 * Shows a list of sticker items as a five-column grid, drawn by a StickerItemEpoxyController. Set
 * items and callbacks before the view is created. The controller copies both fields once, when it
 * is first used in onViewCreated. After that, new items have to be set on controller.items as
 * well.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.StickerPageBinding

class StickerGridFragment: Fragment() {
    private lateinit var binding: StickerPageBinding
    /**
     * Built on first access. A null items becomes an empty list. Both values are read only at this
     * moment, so changing the fragment's fields later does not reach the controller.
     */
    val controller by lazy {
        StickerItemEpoxyController().apply {
            items = this@StickerGridFragment.items ?: emptyList()
            callbacks = this@StickerGridFragment.callbacks
        }
    }

    @JvmField
    var items: List<StickerItem>? = null
    @JvmField
    var callbacks: ((StickerItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StickerPageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageRecyclerView.apply {
            // Five columns match computeSpanSize in the controller, which gives 5 / 5 = 1 span, so
            // each sticker fills one cell.
            layoutManager = GridLayoutManager(context, 5)
            setController(controller)
        }
    }
}
