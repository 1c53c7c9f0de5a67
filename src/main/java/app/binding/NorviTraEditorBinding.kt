package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding2.EditorBindingFactory
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * The passport photo editor screen, layout activity_passport_maker_editor.
 * EditorBindingFactory builds it for screen 0; the views are here under their layout names
 * and under the names the screen reads them by.
 */
class NorviTraEditorBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val backdrop_view: ImageView,
    @JvmField val btn_save: LinearLayout,
    @JvmField val guide: TextView,
    @JvmField val im_cloth: ImageView,
    @JvmField val image_view: ImageView,
    @JvmField val iv_close: ImageView,
    @JvmField val preview_container: CardView,
    @JvmField val rcv_menu: EpoxyRecyclerView,
    @JvmField val tab_layout: TabLayout,
    @JvmField val tv_info: TextView,
    @JvmField val tv_title: TextView,
) : ViewBinding {
    @JvmField val backdropView = backdrop_view
    @JvmField val btnSave = btn_save
    @JvmField val imCloth = im_cloth
    @JvmField val imPhoto = image_view
    @JvmField val imageView = image_view
    @JvmField val ivClose = iv_close
    @JvmField val previewContainer = preview_container
    @JvmField val rcvMenu = rcv_menu
    @JvmField val tabLayout = tab_layout
    @JvmField val tvInfo = tv_info
    @JvmField val tvTitle = tv_title

    override fun getRoot(): ConstraintLayout = root

    companion object {
        /** Inflates the screen with the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NorviTraEditorBinding =
            EditorBindingFactory(activityOf(inflater), 0).createBinding() as NorviTraEditorBinding
    }
}
