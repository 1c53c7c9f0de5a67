/*
 * Turns an integer screen number into a newly inflated view binding for one of twenty-two layouts,
 * after checking that each view the screen needs is present and of its declared class.
 * EditorBindingFactory is a zero-argument function returning ViewBinding: invoke forwards to
 * createBinding, whose when picks one private builder from screenId. Each builder except the image
 * picker one inflates its layout with the activity's inflater and no parent, looks up its IDs in
 * order, and throws NullPointerException naming the first absent one. It then passes the found
 * views and the cast root to the binding's constructor. Only the activity and screenId are kept,
 * so every call rebuilds the layout from scratch.
 */
package app.binding2

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.zoom.ZoomImageView

import app.binding.ActivityImagePickerBinding
import app.binding.AiArtBinding
import app.binding.AnimeResultBinding
import app.binding.BackgroundGenerationBinding
import app.binding.EditorBinding
import app.binding.EditorPreviewBinding
import app.binding.EnhanceImageBinding
import app.binding.EnhanceVideoBinding
import app.binding.EnhanceVideoEditorBinding
import app.binding.IconTitleSubtitleBinding
import app.binding.LayerEditorBinding
import app.binding.LayerListBinding
import app.binding.LayerResizeBinding
import app.binding.NorviTraEditorBinding
import app.binding.NorviTraPreviewBinding
import app.binding.PassportRemoveBackgroundBinding
import app.binding.ProfilePhotoBinding
import app.binding.RemoveBackgroundMainEditorBinding
import app.binding.RemoveObjectBinding
import app.binding.RestorationBinding
import app.binding.RestyleBinding
import app.binding.ShareImageToIxveLioBinding
import app.binding.SkyWizardBinding

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.RemoveObjectButton
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.preview.customview.EditorCanvasView
import ixvelio.app.remove.screen.preview.customview.EditorMenuView
import ixvelio.app.remove.screen.preview.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView

/**
 * The factory holds only the activity and the screen number, so it can be passed anywhere a () ->
 * ViewBinding is expected. Both properties are vals, so the screen is fixed for the life of the
 * instance, and building a different screen needs a new factory. The activity supplies the layout
 * inflater for every builder, so the views are created with the activity as their context.
 */
class EditorBindingFactory(val activity: AppCompatActivity, val screenId: Int) : () -> ViewBinding {

    /**
     * Each call inflates a new view tree, so two calls return two independent bindings whose views
     * are different objects. A caller that needs one binding per screen has to call this once and
     * keep the result. Any NullPointerException or ClassCastException raised by a builder passes
     * straight through to the caller, because nothing between here and the builders catches it.
     */
    override fun invoke(): ViewBinding = createBinding()

    // screenId selects which layout is inflated and bound
    fun createBinding() : ViewBinding {
        // Every branch is a distinct constant, so branch order does not matter. Values 0 to 20
        // each select one layout. Any other value, negative or above 20, falls through to the else
        // branch and inflates melvovan_activity_remove_background without any error. The result is
        // typed only as ViewBinding, so a caller casting it to a concrete binding must pass the
        // matching screenId, or the cast throws ClassCastException.
        return when (screenId) {
            // The constants are listed out of numeric order, so find a screen by searching for its
            // number. For example, 7 builds activity_editor through inflateEditorBinding, 18
            // builds the melvovan fragment layout, and 16 builds the image picker.
            7 -> inflateEditorBinding()
            4 -> inflateAnimeResultBinding()
            6 -> inflateEnhanceImageBinding()
            19 -> inflateLayerEditorBinding()
            17 -> inflateBackgroundGenerationBinding()
            20 -> inflateLayerResizeBinding()
            14 -> inflateEnhanceVideoBinding()
            15 -> inflateEnhanceVideoEditorBinding()
            // 16 is the only branch that does not go through the lookup-and-check pattern used
            // everywhere else in this class. The binding's own inflate decides what is required;
            // see inflateImagePickerBinding.
            16 -> inflateImagePickerBinding()
            18 -> inflateMelvoVanMainEditorBinding()
            11 -> inflateRestyleBinding()
            3 -> inflateAiArtBinding()
            9 -> inflateProfilePhotoBinding()
            12 -> inflateShareImageToIxveLioBinding()
            8 -> inflateEnhanceEditorPreviewBinding()
            5 -> inflateRemoveObjectBinding()
            10 -> inflateRestorationBinding()
            13 -> inflateSkyWizardBinding()
            1 -> inflateNorviTraPreviewBinding()
            2 -> inflatePassportRemoveBackgroundBinding()
            // 0 is a real screen, not the fallback. A screenId of 0 builds
            // activity_passport_maker_editor through the NorviTra editor builder, while a value
            // such as -1 or 21 reaches the else branch and its remove-background layout.
            0 -> inflateNorviTraEditorBinding()
            else -> inflateIconTitleSubtitleBinding()
        }
    }

    /**
     * NorviTraEditorBinding is built with positional arguments, so their order must follow
     * its constructor's parameter order. Swapping two arguments of the same class, such as two
     * ImageViews, still compiles and binds the wrong views. bottom_layout, layout_top and toolbar
     * are checked but not passed, so the layout needs them only to pass these checks.
     */
    private fun inflateNorviTraEditorBinding(): NorviTraEditorBinding {
        // With a null parent, the returned view is the layout's own root element rather than a
        // wrapper, and it is attached to nothing. The caller places it, for example by passing the
        // binding's root to setContentView. Because there is no parent, the root element's
        // layout_width and layout_height are not turned into layout params here, so whatever
        // container later receives the root supplies them.
        val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_editor, null, false)
        val backdrop_view: ImageView? = view.findViewById(R.id.backdrop_view)
        // Every lookup in this class is followed by a check of this shape. The first null stops
        // the method, so only the first absent ID is named and the later lookups never run. The
        // check also smart-casts the local to non-null, which lets it be passed to the constructor
        // below without a further null assertion.
        if (backdrop_view == null)
        {
            // getResourceName turns the integer ID back into its package:type/entry form, so the
            // message ends in id/backdrop_view rather than a raw number. The ID comes from R, so a
            // name exists for it even when this layout holds no view with that ID.
            val name = view.resources.getResourceName(R.id.backdrop_view)
            // The exception is thrown rather than returned, and neither createBinding nor invoke
            // catches it. A caller therefore gets either a binding with every slot filled or this
            // exception, never a partly filled binding.
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_layout: LinearLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_save: LinearLayout? = view.findViewById(R.id.btn_save)
        if (btn_save == null)
        {
            val name = view.resources.getResourceName(R.id.btn_save)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val guide: TextView? = view.findViewById(R.id.guide)
        if (guide == null)
        {
            val name = view.resources.getResourceName(R.id.guide)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val im_cloth: ImageView? = view.findViewById(R.id.im_cloth)
        if (im_cloth == null)
        {
            val name = view.resources.getResourceName(R.id.im_cloth)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val image_view: ImageView? = view.findViewById(R.id.image_view)
        if (image_view == null)
        {
            val name = view.resources.getResourceName(R.id.image_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val iv_close: ImageView? = view.findViewById(R.id.iv_close)
        if (iv_close == null)
        {
            val name = view.resources.getResourceName(R.id.iv_close)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // layout_top is required here even though NorviTraEditorBinding never receives it.
        // Removing it from the layout makes this method throw.
        val layout_top: ConstraintLayout? = view.findViewById(R.id.layout_top)
        if (layout_top == null)
        {
            val name = view.resources.getResourceName(R.id.layout_top)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val preview_container: CardView? = view.findViewById(R.id.preview_container)
        if (preview_container == null)
        {
            val name = view.resources.getResourceName(R.id.preview_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The declared class is checked as well as presence. findViewById is generic, and
        // assigning its result to EpoxyRecyclerView? inserts a cast. A plain RecyclerView under
        // rcv_menu therefore fails on this line with ClassCastException, instead of with the
        // NullPointerException used for an absent view.
        val rcv_menu: EpoxyRecyclerView? = view.findViewById(R.id.rcv_menu)
        if (rcv_menu == null)
        {
            val name = view.resources.getResourceName(R.id.rcv_menu)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tab_layout must be a Material TabLayout here. inflateLayerResizeBinding reads the same
        // ID as a LinearLayout, so the view under this ID in each layout has to match the declared
        // type in its own method.
        val tab_layout: TabLayout? = view.findViewById(R.id.tab_layout)
        if (tab_layout == null)
        {
            val name = view.resources.getResourceName(R.id.tab_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_info: TextView? = view.findViewById(R.id.tv_info)
        if (tv_info == null)
        {
            val name = view.resources.getResourceName(R.id.tv_info)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_title: TextView? = view.findViewById(R.id.tv_title)
        if (tv_title == null)
        {
            val name = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root cast runs only after every child lookup has passed. A layout with both an
        // absent child and a root of another class therefore reports the child. If the root of
        // activity_passport_maker_editor is not a ConstraintLayout, this line throws
        // ClassCastException.
        return NorviTraEditorBinding(
            view as ConstraintLayout,
            backdrop_view,
            btn_save,
            guide,
            im_cloth,
            image_view,
            iv_close,
            preview_container,
            rcv_menu,
            tab_layout,
            tv_info,
            tv_title,
        )
    }

    /**
     * This binding is also constructed positionally, so the ten arguments after the root must stay
     * in the constructor's order. bottom_layout, toolbar and tv_title are required by the checks
     * below but are not passed to NorviTraPreviewBinding.
     */
    private fun inflateNorviTraPreviewBinding(): NorviTraPreviewBinding {
        // This is inflated the same way as the editor screen. The layout shares IDs such as
        // image_view, iv_close, preview_container and rcv_menu with
        // activity_passport_maker_editor. Each lookup searches only the tree inflated by this
        // call, so the two screens never pick up each other's views.
        val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_editor_preview, null, false)
        val bottom_layout: LinearLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_next: LinearLayout? = view.findViewById(R.id.btn_next)
        if (btn_next == null)
        {
            val name = view.resources.getResourceName(R.id.btn_next)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // guideline is read as an ImageView and passed to the binding. Any ImageView subclass
        // under this ID passes the cast, and a view of any other class throws ClassCastException
        // on this line.
        val guideline: ImageView? = view.findViewById(R.id.guideline)
        if (guideline == null)
        {
            val name = view.resources.getResourceName(R.id.guideline)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val image_view: ImageView? = view.findViewById(R.id.image_view)
        if (image_view == null)
        {
            val name = view.resources.getResourceName(R.id.image_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val iv_close: ImageView? = view.findViewById(R.id.iv_close)
        if (iv_close == null)
        {
            val name = view.resources.getResourceName(R.id.iv_close)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layout_tooltip: ConstraintLayout? = view.findViewById(R.id.layout_tooltip)
        if (layout_tooltip == null)
        {
            val name = view.resources.getResourceName(R.id.layout_tooltip)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val preview_container: CardView? = view.findViewById(R.id.preview_container)
        if (preview_container == null)
        {
            val name = view.resources.getResourceName(R.id.preview_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rcv_menu: EpoxyRecyclerView? = view.findViewById(R.id.rcv_menu)
        if (rcv_menu == null)
        {
            val name = view.resources.getResourceName(R.id.rcv_menu)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // sc_flip_face must be an AppCompat SwitchCompat or a subclass of it. The platform Switch
        // does not extend SwitchCompat, so a Switch tag under this ID fails the cast.
        val sc_flip_face: SwitchCompat? = view.findViewById(R.id.sc_flip_face)
        if (sc_flip_face == null)
        {
            val name = view.resources.getResourceName(R.id.sc_flip_face)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // slider is a SnapSlider in this layout. The same ID is a Material Slider in
        // inflateMelvoVanMainEditorBinding, so the declared types cannot be shared between these two
        // methods.
        val slider: SnapSlider? = view.findViewById(R.id.slider)
        if (slider == null)
        {
            val name = view.resources.getResourceName(R.id.slider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_title: TextView? = view.findViewById(R.id.tv_title)
        if (tv_title == null)
        {
            val name = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Nine views follow the root, btn_next through slider, in exactly this order. Of the
        // twelve IDs checked above, bottom_layout, toolbar and tv_title are the three left out.
        return NorviTraPreviewBinding(
            view as ConstraintLayout,
            btn_next,
            guideline,
            image_view,
            iv_close,
            layout_tooltip,
            preview_container,
            rcv_menu,
            sc_flip_face,
            slider,
        )
    }

    /**
     * Builds screenId 2 from activity_passport_maker_remove_background. Thirteen IDs are checked,
     * but bottom_layout, error_layout, ic_error and tv_error are never passed.
     * PassportRemoveBackgroundBinding therefore gets the root and nine views in positional order.
     * The four skipped views must still exist, with matching classes, for this method to return.
     */
    private fun inflatePassportRemoveBackgroundBinding(): PassportRemoveBackgroundBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_remove_background, null, false)
        val bottom_layout: LinearLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val choose_other_image: TextView? = view.findViewById(R.id.choose_other_image)
        if (choose_other_image == null)
        {
            val name = view.resources.getResourceName(R.id.choose_other_image)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val error_layout: ConstraintLayout? = view.findViewById(R.id.error_layout)
        if (error_layout == null)
        {
            val name = view.resources.getResourceName(R.id.error_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // group_error is a ConstraintLayout Group, a helper that applies its own visibility to the
        // views listed for it in the XML. Which views those are is set in the layout, not here.
        // The Group is passed on, while error_layout, ic_error and tv_error are only checked.
        val group_error: Group? = view.findViewById(R.id.group_error)
        if (group_error == null)
        {
            val name = view.resources.getResourceName(R.id.group_error)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val ic_error: ImageView? = view.findViewById(R.id.ic_error)
        if (ic_error == null)
        {
            val name = view.resources.getResourceName(R.id.ic_error)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layout_loading: LinearLayout? = view.findViewById(R.id.layout_loading)
        if (layout_loading == null)
        {
            val name = view.resources.getResourceName(R.id.layout_loading)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // lottie_scan must be a LottieAnimationView, so an ImageView under this ID fails the cast.
        // The reverse does not fail: lottie_scan_preview is read as an ImageView, and a
        // LottieAnimationView would pass that check because it extends ImageView.
        val lottie_scan: LottieAnimationView? = view.findViewById(R.id.lottie_scan)
        if (lottie_scan == null)
        {
            val name = view.resources.getResourceName(R.id.lottie_scan)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val lottie_scan_preview: ImageView? = view.findViewById(R.id.lottie_scan_preview)
        if (lottie_scan_preview == null)
        {
            val name = view.resources.getResourceName(R.id.lottie_scan_preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val read_guide_line: TextView? = view.findViewById(R.id.read_guide_line)
        if (read_guide_line == null)
        {
            val name = view.resources.getResourceName(R.id.read_guide_line)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val try_again: TextView? = view.findViewById(R.id.try_again)
        if (try_again == null)
        {
            val name = view.resources.getResourceName(R.id.try_again)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tv_cancel is an ImageView here, but inflateLayerResizeBinding and
        // inflateIconTitleSubtitleBinding read the same ID as a TextView. Each method's declared
        // type fits only its own layout.
        val tv_cancel: ImageView? = view.findViewById(R.id.tv_cancel)
        if (tv_cancel == null)
        {
            val name = view.resources.getResourceName(R.id.tv_cancel)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_error: TextView? = view.findViewById(R.id.tv_error)
        if (tv_error == null)
        {
            val name = view.resources.getResourceName(R.id.tv_error)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_message: TextView? = view.findViewById(R.id.tv_message)
        if (tv_message == null)
        {
            val name = view.resources.getResourceName(R.id.tv_message)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // This constructor takes its arguments by position, like the two NorviTra builders.
        // lottie_scan_preview and tv_cancel are both ImageViews, and choose_other_image,
        // read_guide_line, try_again and tv_message are all TextViews. These slots accept each
        // other's values, so a reordering still compiles and binds the wrong views.
        return PassportRemoveBackgroundBinding(
            view as ConstraintLayout,
            choose_other_image,
            group_error,
            layout_loading,
            lottie_scan,
            lottie_scan_preview,
            read_guide_line,
            try_again,
            tv_cancel,
            tv_message,
        )
    }

    /**
     * Builds screenId 4 from activity_anime_result. Unlike the other builders, it builds a nested
     * binding: the included share section is bound on its own and passed as a single argument.
     * bottom_view, title, vHeader and watermark_container are checked but never passed.
     */
    private fun inflateAnimeResultBinding() : AnimeResultBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_anime_result, null, false)
        // anchor is accepted as any View, so this check tests only presence, never class.
        val anchor: View? = view.findViewById(R.id.anchor)
        if (anchor == null)
        {
            val name = view.resources.getResourceName(R.id.anchor)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val blockView: LinearLayout? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_view: LinearLayout? = view.findViewById(R.id.bottom_view)
        if (bottom_view == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val image_only: TextView? = view.findViewById(R.id.image_only)
        if (image_only == null)
        {
            val name = view.resources.getResourceName(R.id.image_only)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val imgBack: ImageView? = view.findViewById(R.id.imgBack)
        if (imgBack == null)
        {
            val name = view.resources.getResourceName(R.id.imgBack)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The share section is fetched as a plain View, so this check reports only whether it is
        // absent. Its class is tested later, by the LinearLayout cast in the nested binding, after
        // all nine of its children have been found.
        val layout_anime_result_share: View? = view.findViewById(R.id.layout_anime_result_share)
        if (layout_anime_result_share == null)
        {
            val name = view.resources.getResourceName(R.id.layout_anime_result_share)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The share section is an included layout; its children are looked up inside it
        val counter: TextView? = layout_anime_result_share.findViewById(R.id.counter)
        // The search starts at the share section. A child absent from the included layout
        // therefore throws here even if a view with the same ID exists elsewhere in
        // activity_anime_result.
        if (counter == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.counter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val diamond: ImageView? = layout_anime_result_share.findViewById(R.id.diamond)
        if (diamond == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.diamond)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val save: ConstraintLayout? = layout_anime_result_share.findViewById(R.id.save)
        if (save == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.save)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val save_count_layout: CardView? = layout_anime_result_share.findViewById(R.id.save_count_layout)
        if (save_count_layout == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.save_count_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val save_img: ImageView? = layout_anime_result_share.findViewById(R.id.save_img)
        if (save_img == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.save_img)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val share_facebook: LinearLayout? = layout_anime_result_share.findViewById(R.id.share_facebook)
        if (share_facebook == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.share_facebook)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val share_instagram: LinearLayout? = layout_anime_result_share.findViewById(R.id.share_instagram)
        if (share_instagram == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.share_instagram)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val share_more: LinearLayout? = layout_anime_result_share.findViewById(R.id.share_more)
        if (share_more == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.share_more)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val share_titok: LinearLayout? = layout_anime_result_share.findViewById(R.id.share_titok)
        if (share_titok == null)
        {
            val name = layout_anime_result_share.resources.getResourceName(R.id.share_titok)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The nested binding takes the section itself as its root, followed by its nine children
        // in positional order. The cast to LinearLayout throws ClassCastException if the included
        // layout's root is another class. A later failure among the outer views discards this
        // binding along with everything else.
        val shareBinding = LayerListBinding(
            layout_anime_result_share as LinearLayout,
            counter,
            diamond,
            save,
            save_count_layout,
            save_img,
            share_facebook,
            share_instagram,
            share_more,
            share_titok
        )
        // From here the lookups return to the outer view. These IDs are searched across the whole
        // activity layout, including inside the share section.
        val layoutResultModels: LinearLayout? = view.findViewById(R.id.layoutResultModels)
        if (layoutResultModels == null)
        {
            val name = view.resources.getResourceName(R.id.layoutResultModels)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val media_container: FrameLayout? = view.findViewById(R.id.media_container)
        if (media_container == null)
        {
            val name = view.resources.getResourceName(R.id.media_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val refresh: ImageView? = view.findViewById(R.id.refresh)
        if (refresh == null)
        {
            val name = view.resources.getResourceName(R.id.refresh)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val subtitle: TextView? = view.findViewById(R.id.subtitle)
        if (subtitle == null)
        {
            val name = view.resources.getResourceName(R.id.subtitle)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val success_message: TextView? = view.findViewById(R.id.success_message)
        if (success_message == null)
        {
            val name = view.resources.getResourceName(R.id.success_message)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val title: TextView? = view.findViewById(R.id.title)
        if (title == null)
        {
            val name = view.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vHeader: ConstraintLayout? = view.findViewById(R.id.vHeader)
        if (vHeader == null)
        {
            val name = view.resources.getResourceName(R.id.vHeader)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The local videoEffect reads R.id.video_effect and is passed as video_effect. Renaming
        // the local does not change which view is found; only the R.id constant does.
        val videoEffect: TextView? = view.findViewById(R.id.video_effect)
        if (videoEffect == null)
        {
            val name = view.resources.getResourceName(R.id.video_effect)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermarkContainer: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermarkContainer == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Named arguments are used here, unlike the positional NorviTra builders, so their order
        // need not follow the constructor. layout_anime_result_share receives the nested binding
        // built above, not the raw view.
        return AnimeResultBinding(
            view as ConstraintLayout,
            anchor = anchor,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnRetry = btnRetry,
            image_only = image_only,
            imgBack = imgBack,
            layout_anime_result_share = shareBinding,
            layoutResultModels = layoutResultModels,
            media_container = media_container,
            refresh = refresh,
            subtitle = subtitle,
            success_message = success_message,
            video_effect = videoEffect
        )
    }

    /**
     * Builds screenId 7 from activity_editor. Several IDs are camelCase while the locals are
     * snake_case: R.id.btnPreview becomes btn_preview and R.id.tvSave becomes tv_save, and the
     * binding's parameter names follow the locals. bottom_layout, toolbar and watermark_container
     * are checked but not passed.
     */
    private fun inflateEditorBinding(): EditorBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_editor, null, false)
        val back: ImageButton? = view.findViewById(R.id.back)
        if (back == null)
        {
            val name = view.resources.getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // bottom_layout is a ConstraintLayout here, in inflateMelvoVanMainEditorBinding and in
        // inflateSkyWizardBinding. It is a LinearLayout in the two NorviTra builders and in
        // inflatePassportRemoveBackgroundBinding.
        val bottom_layout: ConstraintLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_navigation_divider: View? = view.findViewById(R.id.bottomNavigationDivider)
        if (bottom_navigation_divider == null)
        {
            val name = view.resources.getResourceName(R.id.bottomNavigationDivider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_preview: ImageButton? = view.findViewById(R.id.btnPreview)
        if (btn_preview == null)
        {
            val name = view.resources.getResourceName(R.id.btnPreview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_redo: ImageButton? = view.findViewById(R.id.btnRedo)
        if (btn_redo == null)
        {
            val name = view.resources.getResourceName(R.id.btnRedo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_undo: ImageButton? = view.findViewById(R.id.btnUndo)
        if (btn_undo == null)
        {
            val name = view.resources.getResourceName(R.id.btnUndo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root is cast here, between lookups, rather than at the return. If the root of
        // activity_editor is not a ConstraintLayout, the ClassCastException is raised before
        // crop_navigation and the eleven IDs after it are checked. A layout with both problems
        // therefore reports the root class first.
        val root = view as ConstraintLayout
        val crop_navigation: EditorCropBottomNavigationView? = view.findViewById(R.id.crop_navigation)
        if (crop_navigation == null)
        {
            val name = view.resources.getResourceName(R.id.crop_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val editor_tool_menu: EditorToolMenuView? = view.findViewById(R.id.editor_tool_menu)
        if (editor_tool_menu == null)
        {
            val name = view.resources.getResourceName(R.id.editor_tool_menu)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val imgOriginal: ImageView? = view.findViewById(R.id.imgOriginal)
        if (imgOriginal == null)
        {
            val name = view.resources.getResourceName(R.id.imgOriginal)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val main_bottom_navigation: EditorMainBottomNavigationView? = view.findViewById(R.id.main_bottom_navigation)
        if (main_bottom_navigation == null)
        {
            val name = view.resources.getResourceName(R.id.main_bottom_navigation)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val slider_filter: Slider? = view.findViewById(R.id.slider_filter)
        if (slider_filter == null)
        {
            val name = view.resources.getResourceName(R.id.slider_filter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val snapPhotoEditorView: SnapPhotoEditorView? = view.findViewById(R.id.snapPhotoEditorView)
        if (snapPhotoEditorView == null)
        {
            val name = view.resources.getResourceName(R.id.snapPhotoEditorView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // space is accepted as any View and is passed on, so only its presence is checked.
        val space: View? = view.findViewById(R.id.space)
        if (space == null)
        {
            val name = view.resources.getResourceName(R.id.space)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tvSave must be a SaveButton here and in inflateRestyleBinding.
        // inflateShareImageToIxveLioBinding reads the same ID as a TextView.
        val tv_save: SaveButton? = view.findViewById(R.id.tvSave)
        if (tv_save == null)
        {
            val name = view.resources.getResourceName(R.id.tvSave)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val view_action: ConstraintLayout? = view.findViewById(R.id.view_action)
        if (view_action == null)
        {
            val name = view.resources.getResourceName(R.id.view_action)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val view_slider_blur: View? = view.findViewById(R.id.view_slider_blur)
        if (view_slider_blur == null)
        {
            val name = view.resources.getResourceName(R.id.view_slider_blur)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermark_container: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermark_container == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // root is the value already cast above, so no second cast happens at the return.
        return EditorBinding(
            root,
            back = back,
            bottom_bar = bottom_bar,
            bottom_navigation_divider = bottom_navigation_divider,
            btn_preview = btn_preview,
            btn_redo = btn_redo,
            btn_undo = btn_undo,
            crop_navigation = crop_navigation,
            editor_tool_menu = editor_tool_menu,
            imgOriginal = imgOriginal,
            main_bottom_navigation = main_bottom_navigation,
            slider_filter = slider_filter,
            snapPhotoEditorView = snapPhotoEditorView,
            space = space,
            tv_save = tv_save,
            view_action = view_action,
            view_slider_blur = view_slider_blur
        )
    }

    /**
     * Builds screenId 6 from activity_enhance_image. It makes twenty-two lookups, but ivProBadge,
     * layoutPreset, layoutResultModels, tvUpscaleLabel and vResults never reach
     * EnhanceImageBinding. Those five must still be present with matching classes, or the method
     * throws.
     */
    private fun inflateEnhanceImageBinding(): EnhanceImageBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_enhance_image, null, false)
        val blockView: LinearLayout? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // As in inflateEditorBinding, the root cast sits between lookups. A root of the wrong
        // class stops the method after three checks, before divider and the eighteen IDs after it
        // are looked up.
        val root = view as ConstraintLayout
        val divider: View? = view.findViewById(R.id.divider)
        if (divider == null)
        {
            val name = view.resources.getResourceName(R.id.divider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val imgBack: ImageView? = view.findViewById(R.id.imgBack)
        if (imgBack == null)
        {
            val name = view.resources.getResourceName(R.id.imgBack)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val ivProBadge: ImageView? = view.findViewById(R.id.ivProBadge)
        if (ivProBadge == null)
        {
            val name = view.resources.getResourceName(R.id.ivProBadge)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layoutPreset: LinearLayout? = view.findViewById(R.id.layoutPreset)
        if (layoutPreset == null)
        {
            val name = view.resources.getResourceName(R.id.layoutPreset)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layoutResultModels: LinearLayout? = view.findViewById(R.id.layoutResultModels)
        if (layoutResultModels == null)
        {
            val name = view.resources.getResourceName(R.id.layoutResultModels)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rvFace: EpoxyRecyclerView? = view.findViewById(R.id.rvFace)
        if (rvFace == null)
        {
            val name = view.resources.getResourceName(R.id.rvFace)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sliderModelAnchor: View? = view.findViewById(R.id.sliderModelAnchor)
        if (sliderModelAnchor == null)
        {
            val name = view.resources.getResourceName(R.id.sliderModelAnchor)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // stubTutorial is looked up straight after inflation, while it is still a ViewStub in the
        // tree. Once inflate() is called on it, the stub removes itself from its parent and its
        // layout takes its place. From then on, the reference held by the binding points to a
        // detached stub.
        val stubTutorial: ViewStub? = view.findViewById(R.id.stubTutorial)
        if (stubTutorial == null)
        {
            val name = view.resources.getResourceName(R.id.stubTutorial)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tvPreset2X and tvPreset4X, like tvResult1 to tvResult3, are separate IDs for views of
        // the same class. The class check cannot tell them apart, so only the named arguments
        // below keep each one in its own slot.
        val tvPreset2X: TextView? = view.findViewById(R.id.tvPreset2X)
        if (tvPreset2X == null)
        {
            val name = view.resources.getResourceName(R.id.tvPreset2X)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvPreset4X: TextView? = view.findViewById(R.id.tvPreset4X)
        if (tvPreset4X == null)
        {
            val name = view.resources.getResourceName(R.id.tvPreset4X)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvResult1: TextView? = view.findViewById(R.id.tvResult1)
        if (tvResult1 == null)
        {
            val name = view.resources.getResourceName(R.id.tvResult1)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvResult2: TextView? = view.findViewById(R.id.tvResult2)
        if (tvResult2 == null)
        {
            val name = view.resources.getResourceName(R.id.tvResult2)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvResult3: TextView? = view.findViewById(R.id.tvResult3)
        if (tvResult3 == null)
        {
            val name = view.resources.getResourceName(R.id.tvResult3)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvUnlockPro: TextView? = view.findViewById(R.id.tvUnlockPro)
        if (tvUnlockPro == null)
        {
            val name = view.resources.getResourceName(R.id.tvUnlockPro)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tvUpscaleLabel must be an AppCompatTextView or a subclass of it. The other text lookups
        // in this method declare TextView, which accepts both classes.
        val tvUpscaleLabel: AppCompatTextView? = view.findViewById(R.id.tvUpscaleLabel)
        if (tvUpscaleLabel == null)
        {
            val name = view.resources.getResourceName(R.id.tvUpscaleLabel)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vHeader: ConstraintLayout? = view.findViewById(R.id.vHeader)
        if (vHeader == null)
        {
            val name = view.resources.getResourceName(R.id.vHeader)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vResults: ConstraintLayout? = view.findViewById(R.id.vResults)
        if (vResults == null)
        {
            val name = view.resources.getResourceName(R.id.vResults)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vSnapPad: BeforeAfterImageSlider? = view.findViewById(R.id.vSnapPad)
        if (vSnapPad == null)
        {
            val name = view.resources.getResourceName(R.id.vSnapPad)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vUnlockPro: LinearLayout? = view.findViewById(R.id.vUnlockPro)
        if (vUnlockPro == null)
        {
            val name = view.resources.getResourceName(R.id.vUnlockPro)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return EnhanceImageBinding(
            root,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnRetry = btnRetry,
            divider = divider,
            imgBack = imgBack,
            rvFace = rvFace,
            sliderModelAnchor = sliderModelAnchor,
            stubTutorial = stubTutorial,
            tvPreset2X = tvPreset2X,
            tvPreset4X = tvPreset4X,
            tvResult1 = tvResult1,
            tvResult2 = tvResult2,
            tvResult3 = tvResult3,
            tvUnlockPro = tvUnlockPro,
            vHeader = vHeader,
            vSnapPad = vSnapPad,
            vUnlockPro = vUnlockPro
        )
    }

    /**
     * Builds screenId 19 from activity_layer_editor. Nineteen of its twenty lookups reach
     * LayerEditorBinding. Only watermark_container is checked without being passed, so that ID
     * must exist even though the binding never holds it.
     */
    private fun inflateLayerEditorBinding(): LayerEditorBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_layer_editor, null, false)
        // back is read as ImageView here but as ImageButton in inflateEditorBinding,
        // inflateMelvoVanMainEditorBinding and inflateSkyWizardBinding. ImageButton extends
        // ImageView, so this lookup also accepts an ImageButton. The ImageButton lookups reject a
        // plain ImageView with ClassCastException.
        val back: ImageView? = view.findViewById(R.id.back)
        if (back == null)
        {
            val name = view.resources.getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // layer_preview is an EditorPreviewView here, while inflateLayerResizeBinding reads the
        // same ID as a ResizePreviewView. Each method's type fits only its own layout.
        val layer_preview: EditorPreviewView? = view.findViewById(R.id.layer_preview)
        if (layer_preview == null)
        {
            val name = view.resources.getResourceName(R.id.layer_preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layer_preview_container: EditorPreviewLayout? = view.findViewById(R.id.layer_preview_container)
        if (layer_preview_container == null)
        {
            val name = view.resources.getResourceName(R.id.layer_preview_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layer_preview_thumbnail: ShapeableImageView? = view.findViewById(R.id.layer_preview_thumbnail)
        if (layer_preview_thumbnail == null)
        {
            val name = view.resources.getResourceName(R.id.layer_preview_thumbnail)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Each menu and sub_menu lookup declares its own class. An ID that holds a different view
        // class fails its cast here, rather than at first use, unless that class is a subclass of
        // the declared one.
        val menu_background: EditorMenuBackgroundView? = view.findViewById(R.id.menu_background)
        if (menu_background == null)
        {
            val name = view.resources.getResourceName(R.id.menu_background)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val menu_image: EditorMenuImageView? = view.findViewById(R.id.menu_image)
        if (menu_image == null)
        {
            val name = view.resources.getResourceName(R.id.menu_image)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val menu_layer: EditorMenuLayerView? = view.findViewById(R.id.menu_layer)
        if (menu_layer == null)
        {
            val name = view.resources.getResourceName(R.id.menu_layer)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val menu_layout: EditorMenuLayout? = view.findViewById(R.id.menu_layout)
        if (menu_layout == null)
        {
            val name = view.resources.getResourceName(R.id.menu_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val menu_main: EditorMenuMainView? = view.findViewById(R.id.menu_main)
        if (menu_main == null)
        {
            val name = view.resources.getResourceName(R.id.menu_main)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val menu_text: EditorMenuTextView? = view.findViewById(R.id.menu_text)
        if (menu_text == null)
        {
            val name = view.resources.getResourceName(R.id.menu_text)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // redo and undo are read as ImageView here. The melvovan and sky wizard builders declare
        // the same IDs as ImageButton, and those lookups reject a plain ImageView.
        val redo: ImageView? = view.findViewById(R.id.redo)
        if (redo == null)
        {
            val name = view.resources.getResourceName(R.id.redo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // save is a SaveButton here and in inflateEnhanceVideoBinding, but a MaterialButton in
        // inflateMelvoVanMainEditorBinding. Changing the class of one layout's save view means
        // changing the declared type in that method only.
        val save: SaveButton? = view.findViewById(R.id.save)
        if (save == null)
        {
            val name = view.resources.getResourceName(R.id.save)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sub_menu_adjust: EditorSubmenuAdjustView? = view.findViewById(R.id.sub_menu_adjust)
        if (sub_menu_adjust == null)
        {
            val name = view.resources.getResourceName(R.id.sub_menu_adjust)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sub_menu_outline: EditorSubMenuOutlineView? = view.findViewById(R.id.sub_menu_outline)
        if (sub_menu_outline == null)
        {
            val name = view.resources.getResourceName(R.id.sub_menu_outline)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sub_menu_shadow: EditorSubMenuShadowView? = view.findViewById(R.id.sub_menu_shadow)
        if (sub_menu_shadow == null)
        {
            val name = view.resources.getResourceName(R.id.sub_menu_shadow)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sub_menu_transform: EditorSubMenuTransformView? = view.findViewById(R.id.sub_menu_transform)
        if (sub_menu_transform == null)
        {
            val name = view.resources.getResourceName(R.id.sub_menu_transform)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // This is the only builder in this class that passes toolbar on to its binding. In every
        // other layout, toolbar is either checked only or not looked up at all.
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val undo: ImageView? = view.findViewById(R.id.undo)
        if (undo == null)
        {
            val name = view.resources.getResourceName(R.id.undo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val view_preview_outer: View? = view.findViewById(R.id.view_preview_outer)
        if (view_preview_outer == null)
        {
            val name = view.resources.getResourceName(R.id.view_preview_outer)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermark_container: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermark_container == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return LayerEditorBinding(
            view as ConstraintLayout,
            back = back,
            layer_preview = layer_preview,
            layer_preview_container = layer_preview_container,
            layer_preview_thumbnail = layer_preview_thumbnail,
            menu_background = menu_background,
            menu_image = menu_image,
            menu_layer = menu_layer,
            menu_layout = menu_layout,
            menu_main = menu_main,
            menu_text = menu_text,
            redo = redo,
            save = save,
            sub_menu_adjust = sub_menu_adjust,
            sub_menu_outline = sub_menu_outline,
            sub_menu_shadow = sub_menu_shadow,
            sub_menu_transform = sub_menu_transform,
            toolbar = toolbar,
            undo = undo,
            view_preview_outer = view_preview_outer
        )
    }

    /**
     * Builds screenId 17 from activity_background_generation. It makes nine lookups and passes six
     * views; toolbar, tv_bg_progress and tvTitle are only checked.
     */
    private fun inflateBackgroundGenerationBinding(): BackgroundGenerationBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_background_generation, null, false)
        val ibBack: ImageButton? = view.findViewById(R.id.ibBack)
        if (ibBack == null)
        {
            val name = view.resources.getResourceName(R.id.ibBack)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Here the locals are camelCase while the IDs are snake_case, the reverse of
        // inflateEditorBinding. layoutProgress reads R.id.layout_progress and is passed as
        // layout_progress.
        val layoutProgress: ConstraintLayout? = view.findViewById(R.id.layout_progress)
        if (layoutProgress == null)
        {
            val name = view.resources.getResourceName(R.id.layout_progress)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // progress_bg must be a Material LinearProgressIndicator or a subclass of it. A platform
        // ProgressBar under this ID fails the cast.
        val progressBg: LinearProgressIndicator? = view.findViewById(R.id.progress_bg)
        if (progressBg == null)
        {
            val name = view.resources.getResourceName(R.id.progress_bg)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rcvList: EpoxyRecyclerView? = view.findViewById(R.id.rcvList)
        if (rcvList == null)
        {
            val name = view.resources.getResourceName(R.id.rcvList)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvBgProgress: TextView? = view.findViewById(R.id.tv_bg_progress)
        if (tvBgProgress == null)
        {
            val name = view.resources.getResourceName(R.id.tv_bg_progress)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvProgressLoading: TextView? = view.findViewById(R.id.tv_progress_loading)
        if (tvProgressLoading == null)
        {
            val name = view.resources.getResourceName(R.id.tv_progress_loading)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvResize: TextView? = view.findViewById(R.id.tvResize)
        if (tvResize == null)
        {
            val name = view.resources.getResourceName(R.id.tvResize)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
        if (tvTitle == null)
        {
            val name = view.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return BackgroundGenerationBinding(
            view as ConstraintLayout,
            ibBack = ibBack,
            layout_progress = layoutProgress,
            progress_bg = progressBg,
            rcvList = rcvList,
            tv_progress_loading = tvProgressLoading,
            tvResize = tvResize
        )
    }

    /**
     * Builds screenId 20 from activity_layer_resize. Of its fifteen lookups, ten reach
     * LayerResizeBinding. image_transparent, layer_container_wrapper, size_container, tab_layout
     * and toolbar are only checked.
     */
    private fun inflateLayerResizeBinding(): LayerResizeBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_layer_resize, null, false)
        val image_transparent: ImageView? = view.findViewById(R.id.image_transparent)
        if (image_transparent == null)
        {
            val name = view.resources.getResourceName(R.id.image_transparent)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layer_container: CardView? = view.findViewById(R.id.layer_container)
        if (layer_container == null)
        {
            val name = view.resources.getResourceName(R.id.layer_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layer_container_wrapper: ConstraintLayout? = view.findViewById(R.id.layer_container_wrapper)
        if (layer_container_wrapper == null)
        {
            val name = view.resources.getResourceName(R.id.layer_container_wrapper)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layer_preview: ResizePreviewView? = view.findViewById(R.id.layer_preview)
        if (layer_preview == null)
        {
            val name = view.resources.getResourceName(R.id.layer_preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val message_success: LinearLayout? = view.findViewById(R.id.message_success)
        if (message_success == null)
        {
            val name = view.resources.getResourceName(R.id.message_success)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rcv_options: EpoxyRecyclerView? = view.findViewById(R.id.rcv_options)
        if (rcv_options == null)
        {
            val name = view.resources.getResourceName(R.id.rcv_options)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val size_container: LinearLayout? = view.findViewById(R.id.size_container)
        if (size_container == null)
        {
            val name = view.resources.getResourceName(R.id.size_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tab_layout is a LinearLayout here. The NorviTra editor, melvovan and sky wizard builders
        // read the same ID as a Material TabLayout, which extends HorizontalScrollView and so
        // would fail this cast.
        val tab_layout: LinearLayout? = view.findViewById(R.id.tab_layout)
        if (tab_layout == null)
        {
            val name = view.resources.getResourceName(R.id.tab_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_cancel: TextView? = view.findViewById(R.id.tv_cancel)
        if (tv_cancel == null)
        {
            val name = view.resources.getResourceName(R.id.tv_cancel)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_custom_size: TextView? = view.findViewById(R.id.tv_custom_size)
        if (tv_custom_size == null)
        {
            val name = view.resources.getResourceName(R.id.tv_custom_size)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_done: TextView? = view.findViewById(R.id.tv_done)
        if (tv_done == null)
        {
            val name = view.resources.getResourceName(R.id.tv_done)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tv_fill, tv_fit, tv_done, tv_cancel, tv_custom_size and tv_size are all TextViews. The
        // class check cannot separate them, so only their IDs and the named arguments below keep
        // them apart.
        val tv_fill: TextView? = view.findViewById(R.id.tv_fill)
        if (tv_fill == null)
        {
            val name = view.resources.getResourceName(R.id.tv_fill)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_fit: TextView? = view.findViewById(R.id.tv_fit)
        if (tv_fit == null)
        {
            val name = view.resources.getResourceName(R.id.tv_fit)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_size: TextView? = view.findViewById(R.id.tv_size)
        if (tv_size == null)
        {
            val name = view.resources.getResourceName(R.id.tv_size)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // With named arguments, the ten values can be given in any order. The five views that are
        // only checked are simply not listed here.
        return LayerResizeBinding(
            view as ConstraintLayout,
            layer_container = layer_container,
            layer_preview = layer_preview,
            message_success = message_success,
            rcv_options = rcv_options,
            tv_cancel = tv_cancel,
            tv_custom_size = tv_custom_size,
            tv_done = tv_done,
            tv_fill = tv_fill,
            tv_fit = tv_fit,
            tv_size = tv_size
        )
    }

    /**
     * Builds screenId 14 from activity_enhance_video, whose root is cast to LinearLayout rather
     * than ConstraintLayout. It makes seven lookups and passes five views; toolbar and tv_title
     * are only checked.
     */
    private fun inflateEnhanceVideoBinding(): EnhanceVideoBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_enhance_video, null, false)
        val ic_close: ImageView? = view.findViewById(R.id.ic_close)
        if (ic_close == null)
        {
            val name = view.resources.getResourceName(R.id.ic_close)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val save: SaveButton? = view.findViewById(R.id.save)
        if (save == null)
        {
            val name = view.resources.getResourceName(R.id.save)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_sub_title: TextView? = view.findViewById(R.id.tv_sub_title)
        if (tv_sub_title == null)
        {
            val name = view.resources.getResourceName(R.id.tv_sub_title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_title: TextView? = view.findViewById(R.id.tv_title)
        if (tv_title == null)
        {
            val name = view.resources.getResourceName(R.id.tv_title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val video_option: VideoEnhancerResultSelectionView? = view.findViewById(R.id.video_option)
        if (video_option == null)
        {
            val name = view.resources.getResourceName(R.id.video_option)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // video_view must be a BeforeAfterVideoSlider or a subclass of it. It is the last lookup,
        // so it is reached only when the six before it have passed.
        val video_view: BeforeAfterVideoSlider? = view.findViewById(R.id.video_view)
        if (video_view == null)
        {
            val name = view.resources.getResourceName(R.id.video_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The LinearLayout cast runs last. A ConstraintLayout root in this layout would pass every
        // lookup and then throw ClassCastException here.
        return EnhanceVideoBinding(
            view as LinearLayout,
            ic_close = ic_close,
            save = save,
            tv_sub_title = tv_sub_title,
            video_option = video_option,
            video_view = video_view
        )
    }

    /**
     * Builds screenId 15 from activity_enhance_video_editor, another layout with a LinearLayout
     * root. Of its five lookups, only toolbar is checked without being passed.
     */
    private fun inflateEnhanceVideoEditorBinding(): EnhanceVideoEditorBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_enhance_video_editor, null, false)
        // action_button accepts only MaterialButton or a subclass of it. A plain Button under this
        // ID fails the cast, because Button does not extend MaterialButton.
        val actionButton: MaterialButton? = view.findViewById(R.id.action_button)
        if (actionButton == null)
        {
            val name = view.resources.getResourceName(R.id.action_button)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val ic_close: ImageView? = view.findViewById(R.id.ic_close)
        if (ic_close == null)
        {
            val name = view.resources.getResourceName(R.id.ic_close)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val qualityOption: QualitySelectionView? = view.findViewById(R.id.quality_option)
        if (qualityOption == null)
        {
            val name = view.resources.getResourceName(R.id.quality_option)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val video_trim_view: VideoTrimmerView? = view.findViewById(R.id.video_trim_view)
        if (video_trim_view == null)
        {
            val name = view.resources.getResourceName(R.id.video_trim_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root is cast to LinearLayout, as in inflateEnhanceVideoBinding. quality_option
        // receives the camelCase local qualityOption, and action_button receives actionButton.
        return EnhanceVideoEditorBinding(
            view as LinearLayout,
            action_button = actionButton,
            ic_close = ic_close,
            quality_option = qualityOption,
            video_trim_view = video_trim_view
        )
    }

    /**
     * The image picker screen does no checks in this class. It calls ActivityImagePickerBinding's
     * own inflate with the activity's inflater, so that class decides which views it requires and
     * how it reports an absent one. The return type is inferred from that call, and createBinding
     * needs only that it is a ViewBinding.
     */
    private fun inflateImagePickerBinding() = ActivityImagePickerBinding.inflate(activity.layoutInflater)

    /**
     * Builds screenId 18 from the fragment layout fragment_melvovan_remove_background_main_editor,
     * using the activity's inflater. bottom_layout, brush_size_title, tab_layout_des and toolbar
     * are required only by the checks.
     */
    private fun inflateMelvoVanMainEditorBinding(): RemoveBackgroundMainEditorBinding {
        // A fragment layout is inflated here with the activity's inflater and no parent, so the
        // binding gets the same detached root as the activity builders. Nothing in this method
        // ties the result to a fragment.
        val view = activity.layoutInflater.inflate(R.layout.fragment_melvovan_remove_background_main_editor, null, false)
        val back: ImageButton? = view.findViewById(R.id.back)
        if (back == null)
        {
            val name = view.resources.getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_layout: ConstraintLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // brush_size is accepted as any View and is passed on. brush_size_title, looked up next,
        // is only checked.
        val brush_size: View? = view.findViewById(R.id.brush_size)
        if (brush_size == null)
        {
            val name = view.resources.getResourceName(R.id.brush_size)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val brush_size_title: TextView? = view.findViewById(R.id.brush_size_title)
        if (brush_size_title == null)
        {
            val name = view.resources.getResourceName(R.id.brush_size_title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val minimap: MiniMapImageView? = view.findViewById(R.id.minimap)
        if (minimap == null)
        {
            val name = view.resources.getResourceName(R.id.minimap)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // preview, redo and undo must be ImageButtons or subclasses of ImageButton. A plain
        // ImageView under any of these IDs, as the layer editor layout allows for redo and undo,
        // fails the cast here.
        val preview: ImageButton? = view.findViewById(R.id.preview)
        if (preview == null)
        {
            val name = view.resources.getResourceName(R.id.preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val redo: ImageButton? = view.findViewById(R.id.redo)
        if (redo == null)
        {
            val name = view.resources.getResourceName(R.id.redo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val save: MaterialButton? = view.findViewById(R.id.save)
        if (save == null)
        {
            val name = view.resources.getResourceName(R.id.save)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val slider: Slider? = view.findViewById(R.id.slider)
        if (slider == null)
        {
            val name = view.resources.getResourceName(R.id.slider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The local tabLayout reads R.id.tab_layout and is passed as tabLayout. tab_layout_des,
        // looked up next, is a separate TextView that is only checked.
        val tabLayout: TabLayout? = view.findViewById(R.id.tab_layout)
        if (tabLayout == null)
        {
            val name = view.resources.getResourceName(R.id.tab_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tab_layout_des: TextView? = view.findViewById(R.id.tab_layout_des)
        if (tab_layout_des == null)
        {
            val name = view.resources.getResourceName(R.id.tab_layout_des)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val undo: ImageButton? = view.findViewById(R.id.undo)
        if (undo == null)
        {
            val name = view.resources.getResourceName(R.id.undo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // vSnapPad is declared as a different class in each screen: RemoveBackgroundEditorView
        // here, and BeforeAfterImageSlider, ZoomImageView, IxveLioPadView or ImageView elsewhere.
        // Each lookup accepts only its declared class or a subclass of it, so these types cannot
        // be copied between methods.
        val vSnapPad: RemoveBackgroundEditorView? = view.findViewById(R.id.vSnapPad)
        if (vSnapPad == null)
        {
            val name = view.resources.getResourceName(R.id.vSnapPad)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return RemoveBackgroundMainEditorBinding(
            view as ConstraintLayout,
            back = back,
            brush_size = brush_size,
            minimap = minimap,
            preview = preview,
            redo = redo,
            save = save,
            slider = slider,
            tabLayout = tabLayout,
            undo = undo,
            vSnapPad = vSnapPad
        )
    }

    /**
     * Builds screenId 3 from activity_ai_art. It makes fifteen lookups and passes thirteen views;
     * bottom_view and watermark_container are only checked.
     */
    private fun inflateAiArtBinding(): AiArtBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_ai_art, null, false)
        val anchor: View? = view.findViewById(R.id.anchor)
        if (anchor == null)
        {
            val name = view.resources.getResourceName(R.id.anchor)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val blockView: LinearLayout? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // bottom_view is a ConstraintLayout here, but a LinearLayout in inflateAnimeResultBinding
        // and inflateRestorationBinding.
        val bottom_view: ConstraintLayout? = view.findViewById(R.id.bottom_view)
        if (bottom_view == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnCompare: ImageButton? = view.findViewById(R.id.btnCompare)
        if (btnCompare == null)
        {
            val name = view.resources.getResourceName(R.id.btnCompare)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val category_tab: TabLayout? = view.findViewById(R.id.category_tab)
        if (category_tab == null)
        {
            val name = view.resources.getResourceName(R.id.category_tab)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // loading must be a TemplateMenuLoadingView or a subclass of it. Like every typed lookup
        // here, this checks both presence and class before the view reaches the binding.
        val loading: TemplateMenuLoadingView? = view.findViewById(R.id.loading)
        if (loading == null)
        {
            val name = view.resources.getResourceName(R.id.loading)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val media_container: FrameLayout? = view.findViewById(R.id.media_container)
        if (media_container == null)
        {
            val name = view.resources.getResourceName(R.id.media_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val none_button: LinearLayout? = view.findViewById(R.id.none_button)
        if (none_button == null)
        {
            val name = view.resources.getResourceName(R.id.none_button)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val none_button_divider: View? = view.findViewById(R.id.none_button_divider)
        if (none_button_divider == null)
        {
            val name = view.resources.getResourceName(R.id.none_button_divider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // rv_styles here and rvStyles in inflateRestyleBinding are distinct resource IDs. A layout
        // that uses the other spelling throws at this check.
        val rv_styles: EpoxyRecyclerView? = view.findViewById(R.id.rv_styles)
        if (rv_styles == null)
        {
            val name = view.resources.getResourceName(R.id.rv_styles)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // top_app_bar here and topAppBar in the preview and remove-object builders are different
        // IDs for the same EditorTopAppBar class.
        val top_app_bar: EditorTopAppBar? = view.findViewById(R.id.top_app_bar)
        if (top_app_bar == null)
        {
            val name = view.resources.getResourceName(R.id.top_app_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vSnapPad: ZoomImageView? = view.findViewById(R.id.vSnapPad)
        if (vSnapPad == null)
        {
            val name = view.resources.getResourceName(R.id.vSnapPad)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermark_container: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermark_container == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Thirteen views follow the root by name. The ZoomImageView under vSnapPad is the one
        // class in this method that comes from a library other than AndroidX, Material, Epoxy or
        // Lottie.
        return AiArtBinding(
            view as ConstraintLayout,
            anchor = anchor,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnCompare = btnCompare,
            btnRetry = btnRetry,
            category_tab = category_tab,
            loading = loading,
            media_container = media_container,
            none_button = none_button,
            none_button_divider = none_button_divider,
            rv_styles = rv_styles,
            top_app_bar = top_app_bar,
            vSnapPad = vSnapPad
        )
    }

    /**
     * This is the fallback for any screenId not matched above, including negative values. It
     * inflates melvovan_activity_remove_background. lottie_scan must exist in that layout, although
     * only lottie_scan_preview, tv_cancel and tv_message reach IconTitleSubtitleBinding.
     */
    private fun inflateIconTitleSubtitleBinding(): IconTitleSubtitleBinding {
        val view = activity.layoutInflater.inflate(R.layout.melvovan_activity_remove_background, null, false)
        val lottie_scan: LottieAnimationView? = view.findViewById(R.id.lottie_scan)
        if (lottie_scan == null)
        {
            val name = view.resources.getResourceName(R.id.lottie_scan)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val lottie_scan_preview: ImageView? = view.findViewById(R.id.lottie_scan_preview)
        if (lottie_scan_preview == null)
        {
            val name = view.resources.getResourceName(R.id.lottie_scan_preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // tv_cancel is a TextView in this layout, but inflatePassportRemoveBackgroundBinding
        // declares it as an ImageView. The two layouts' tv_cancel views cannot change class
        // without the matching method changing too.
        val tv_cancel: TextView? = view.findViewById(R.id.tv_cancel)
        if (tv_cancel == null)
        {
            val name = view.resources.getResourceName(R.id.tv_cancel)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tv_message: TextView? = view.findViewById(R.id.tv_message)
        if (tv_message == null)
        {
            val name = view.resources.getResourceName(R.id.tv_message)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The arguments are positional. lottie_scan_preview is an ImageView, and tv_cancel and
        // tv_message are both TextViews, so swapping the last two still compiles and binds each
        // view into the other's slot.
        return IconTitleSubtitleBinding(
            view as ConstraintLayout,
            lottie_scan_preview,
            tv_cancel,
            tv_message
        )
    }

    /**
     * Builds screenId 9 from activity_profile_photo. It makes eighteen lookups and passes twelve
     * views; bottomLayout, imgReload, toolbar, tvGuide, vHeader and watermark_container are only
     * checked.
     */
    private fun inflateProfilePhotoBinding(): ProfilePhotoBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
        val back: ImageView? = view.findViewById(R.id.back)
        if (back == null)
        {
            val name = view.resources.getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The local is named bottom_layout but reads R.id.bottomLayout, a different ID from the
        // bottom_layout used by other builders. A layout that names this view bottom_layout fails
        // this check.
        val bottom_layout: LinearLayout? = view.findViewById(R.id.bottomLayout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottomLayout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnSave: LinearLayout? = view.findViewById(R.id.btnSave)
        if (btnSave == null)
        {
            val name = view.resources.getResourceName(R.id.btnSave)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btn_share: LinearLayout? = view.findViewById(R.id.btn_share)
        if (btn_share == null)
        {
            val name = view.resources.getResourceName(R.id.btn_share)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // counter and diamond are searched across the whole layout here. inflateAnimeResultBinding
        // looks up the same IDs only inside its included share section.
        val counter: TextView? = view.findViewById(R.id.counter)
        if (counter == null)
        {
            val name = view.resources.getResourceName(R.id.counter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val diamond: ImageView? = view.findViewById(R.id.diamond)
        if (diamond == null)
        {
            val name = view.resources.getResourceName(R.id.diamond)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val im_background: CardView? = view.findViewById(R.id.im_background)
        if (im_background == null)
        {
            val name = view.resources.getResourceName(R.id.im_background)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val im_profile: ImageView? = view.findViewById(R.id.im_profile)
        if (im_profile == null)
        {
            val name = view.resources.getResourceName(R.id.im_profile)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // imgReload is declared as a TextView, and only that class or a subclass of it passes the
        // cast.
        val imgReload: TextView? = view.findViewById(R.id.imgReload)
        if (imgReload == null)
        {
            val name = view.resources.getResourceName(R.id.imgReload)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val retryLayout: FrameLayout? = view.findViewById(R.id.retryLayout)
        if (retryLayout == null)
        {
            val name = view.resources.getResourceName(R.id.retryLayout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rv_color: EpoxyRecyclerView? = view.findViewById(R.id.rv_color)
        if (rv_color == null)
        {
            val name = view.resources.getResourceName(R.id.rv_color)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rv_size: EpoxyRecyclerView? = view.findViewById(R.id.rv_size)
        if (rv_size == null)
        {
            val name = view.resources.getResourceName(R.id.rv_size)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvGuide: TextView? = view.findViewById(R.id.tvGuide)
        if (tvGuide == null)
        {
            val name = view.resources.getResourceName(R.id.tvGuide)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vHeader: ConstraintLayout? = view.findViewById(R.id.vHeader)
        if (vHeader == null)
        {
            val name = view.resources.getResourceName(R.id.vHeader)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermarkContainer: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermarkContainer == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Twelve views follow the root by name. back is read as an ImageView here, the same class
        // inflateLayerEditorBinding accepts for that ID.
        return ProfilePhotoBinding(
            view as ConstraintLayout,
            back = back,
            bottom_bar = bottom_bar,
            btnRetry = btnRetry,
            btnSave = btnSave,
            btn_share = btn_share,
            counter = counter,
            diamond = diamond,
            im_background = im_background,
            im_profile = im_profile,
            retryLayout = retryLayout,
            rv_color = rv_color,
            rv_size = rv_size
        )
    }

    /**
     * Builds screenId 12 from activity_share_image_to_snap_edit, a layout whose root is a
     * LinearLayout. It makes nine lookups and passes six views; content_layout, tvSave and vBottom
     * are only checked.
     */
    private fun inflateShareImageToIxveLioBinding(): ShareImageToIxveLioBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_share_image_to_snap_edit, null, false)
        val adView: FrameLayout? = view.findViewById(R.id.adView)
        if (adView == null)
        {
            val name = view.resources.getResourceName(R.id.adView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnClose: ImageView? = view.findViewById(R.id.btnClose)
        if (btnClose == null)
        {
            val name = view.resources.getResourceName(R.id.btnClose)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root cast to LinearLayout happens after btnClose and before content_layout. A root
        // of another class is therefore reported before the remaining seven IDs are checked.
        val root = view as LinearLayout
        val contentLayout: ConstraintLayout? = view.findViewById(R.id.content_layout)
        if (contentLayout == null)
        {
            val name = view.resources.getResourceName(R.id.content_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val imgResult: ShapeableImageView? = view.findViewById(R.id.imgResult)
        if (imgResult == null)
        {
            val name = view.resources.getResourceName(R.id.imgResult)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rvServices: EpoxyRecyclerView? = view.findViewById(R.id.rvServices)
        if (rvServices == null)
        {
            val name = view.resources.getResourceName(R.id.rvServices)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // status_bar is accepted as any View. The local statusBar is passed as status_bar.
        val statusBar: View? = view.findViewById(R.id.status_bar)
        if (statusBar == null)
        {
            val name = view.resources.getResourceName(R.id.status_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvSave: TextView? = view.findViewById(R.id.tvSave)
        if (tvSave == null)
        {
            val name = view.resources.getResourceName(R.id.tvSave)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vBottom: LinearLayout? = view.findViewById(R.id.vBottom)
        if (vBottom == null)
        {
            val name = view.resources.getResourceName(R.id.vBottom)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val viewDivider: View? = view.findViewById(R.id.viewDivider)
        if (viewDivider == null)
        {
            val name = view.resources.getResourceName(R.id.viewDivider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // root is the LinearLayout cast above. Six views follow it by name.
        return ShareImageToIxveLioBinding(
            root,
            adView = adView,
            btnClose = btnClose,
            imgResult = imgResult,
            rvServices = rvServices,
            status_bar = statusBar,
            viewDivider = viewDivider
        )
    }

    /**
     * Builds screenId 8 from activity_editor_preview. It makes eleven lookups, and only
     * watermark_container is checked without being kept.
     */
    private fun inflateEnhanceEditorPreviewBinding(): EditorPreviewBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_editor_preview, null, false)
        val btnPreview: ImageButton? = view.findViewById(R.id.btnPreview)
        if (btnPreview == null)
        {
            val name = view.resources.getResourceName(R.id.btnPreview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val canvas: EditorCanvasView? = view.findViewById(R.id.canvas)
        if (canvas == null)
        {
            val name = view.resources.getResourceName(R.id.canvas)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val editorMenu: EditorMenuView? = view.findViewById(R.id.editor_menu)
        if (editorMenu == null)
        {
            val name = view.resources.getResourceName(R.id.editor_menu)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val editorTabs: EditorTabLayout? = view.findViewById(R.id.editor_tabs)
        if (editorTabs == null)
        {
            val name = view.resources.getResourceName(R.id.editor_tabs)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val remove_button: RemoveObjectButton? = view.findViewById(R.id.remove_button)
        if (remove_button == null)
        {
            val name = view.resources.getResourceName(R.id.remove_button)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // slider_filter is a Material Slider here, as in inflateEditorBinding and
        // inflateSkyWizardBinding, so the same widget class serves all three layouts.
        val slider_filter: Slider? = view.findViewById(R.id.slider_filter)
        if (slider_filter == null)
        {
            val name = view.resources.getResourceName(R.id.slider_filter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // suggestion_message_view_stub must still be a ViewStub at this point. A layout that puts
        // a non-stub view under this ID fails the cast.
        val suggestionMessageViewStub: ViewStub? = view.findViewById(R.id.suggestion_message_view_stub)
        if (suggestionMessageViewStub == null)
        {
            val name = view.resources.getResourceName(R.id.suggestion_message_view_stub)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tab_divider: View? = view.findViewById(R.id.tab_divider)
        if (tab_divider == null)
        {
            val name = view.resources.getResourceName(R.id.tab_divider)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val topAppBar: EditorTopAppBar? = view.findViewById(R.id.topAppBar)
        if (topAppBar == null)
        {
            val name = view.resources.getResourceName(R.id.topAppBar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val view_slider_blur: View? = view.findViewById(R.id.view_slider_blur)
        if (view_slider_blur == null)
        {
            val name = view.resources.getResourceName(R.id.view_slider_blur)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermark_container: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermark_container == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // editor_menu and editor_tabs are snake_case IDs read into the camelCase locals editorMenu
        // and editorTabs, which are passed under those camelCase names.
        return EditorPreviewBinding(
            view as ConstraintLayout,
            btnPreview = btnPreview,
            canvas = canvas,
            editorMenu = editorMenu,
            editorTabs = editorTabs,
            remove_button = remove_button,
            slider_filter = slider_filter,
            suggestion_message_view_stub = suggestionMessageViewStub,
            tab_divider = tab_divider,
            topAppBar = topAppBar,
            view_slider_blur = view_slider_blur
        )
    }

    /**
     * Builds screenId 5 from activity_remove_object. It is the one builder in this class whose
     * lookups all reach the binding: all seventeen views are passed, and none is checked only for
     * presence.
     */
    private fun inflateRemoveObjectBinding(): RemoveObjectBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_remove_object, null, false)
        val auto_ai_tool_view: AutoAiToolView? = view.findViewById(R.id.auto_ai_tool_view)
        if (auto_ai_tool_view == null)
        {
            val name = view.resources.getResourceName(R.id.auto_ai_tool_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_tools_view: BottomToolsView? = view.findViewById(R.id.bottom_tools_view)
        if (bottom_tools_view == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_tools_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnPreview: ImageButton? = view.findViewById(R.id.btnPreview)
        if (btnPreview == null)
        {
            val name = view.resources.getResourceName(R.id.btnPreview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root is cast after btnPreview and before minimap. A root of another class stops the
        // method with ClassCastException before the remaining thirteen lookups run.
        val root = view as ConstraintLayout
        val minimap: MiniMapImageView? = view.findViewById(R.id.minimap)
        if (minimap == null)
        {
            val name = view.resources.getResourceName(R.id.minimap)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val removalToolTipAnchor: View? = view.findViewById(R.id.removalToolTipAnchor)
        if (removalToolTipAnchor == null)
        {
            val name = view.resources.getResourceName(R.id.removalToolTipAnchor)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Four ViewStubs are held by this binding: stubTutorial, suggestion_message_view_stub,
        // super_erase_tooltip_view_stub and turn_on_super_erase_view_stub. Each is found only
        // because nothing has inflated it yet.
        val stubTutorial: ViewStub? = view.findViewById(R.id.stubTutorial)
        if (stubTutorial == null)
        {
            val name = view.resources.getResourceName(R.id.stubTutorial)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val suggestion_message_view_stub: ViewStub? = view.findViewById(R.id.suggestion_message_view_stub)
        if (suggestion_message_view_stub == null)
        {
            val name = view.resources.getResourceName(R.id.suggestion_message_view_stub)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val super_erase_switch_view: VelvaVelSwitchView? = view.findViewById(R.id.super_erase_switch_view)
        if (super_erase_switch_view == null)
        {
            val name = view.resources.getResourceName(R.id.super_erase_switch_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val super_erase_tooltip_view_stub: ViewStub? = view.findViewById(R.id.super_erase_tooltip_view_stub)
        if (super_erase_tooltip_view_stub == null)
        {
            val name = view.resources.getResourceName(R.id.super_erase_tooltip_view_stub)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tool_setup: FrameLayout? = view.findViewById(R.id.tool_setup)
        if (tool_setup == null)
        {
            val name = view.resources.getResourceName(R.id.tool_setup)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val topAppBar: EditorTopAppBar? = view.findViewById(R.id.topAppBar)
        if (topAppBar == null)
        {
            val name = view.resources.getResourceName(R.id.topAppBar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val turn_on_super_erase_view_stub: ViewStub? = view.findViewById(R.id.turn_on_super_erase_view_stub)
        if (turn_on_super_erase_view_stub == null)
        {
            val name = view.resources.getResourceName(R.id.turn_on_super_erase_view_stub)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // vEditor must be a ManualToolsView. Like auto_ai_tool_view and bottom_tools_view, it is
        // passed by name, so argument order does not matter.
        val vEditor: ManualToolsView? = view.findViewById(R.id.vEditor)
        if (vEditor == null)
        {
            val name = view.resources.getResourceName(R.id.vEditor)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // vRemove uses RemoveObjectButton, the same class that inflateEnhanceEditorPreviewBinding
        // reads under remove_button.
        val vRemove: RemoveObjectButton? = view.findViewById(R.id.vRemove)
        if (vRemove == null)
        {
            val name = view.resources.getResourceName(R.id.vRemove)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vSliderSize: View? = view.findViewById(R.id.vSliderSize)
        if (vSliderSize == null)
        {
            val name = view.resources.getResourceName(R.id.vSliderSize)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vSnapPad: IxveLioPadView? = view.findViewById(R.id.vSnapPad)
        if (vSnapPad == null)
        {
            val name = view.resources.getResourceName(R.id.vSnapPad)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return RemoveObjectBinding(
            root,
            auto_ai_tool_view = auto_ai_tool_view,
            bottom_bar = bottom_bar,
            bottom_tools_view = bottom_tools_view,
            btnPreview = btnPreview,
            minimap = minimap,
            removalToolTipAnchor = removalToolTipAnchor,
            stubTutorial = stubTutorial,
            suggestion_message_view_stub = suggestion_message_view_stub,
            super_erase_switch_view = super_erase_switch_view,
            super_erase_tooltip_view_stub = super_erase_tooltip_view_stub,
            tool_setup = tool_setup,
            topAppBar = topAppBar,
            turn_on_super_erase_view_stub = turn_on_super_erase_view_stub,
            vEditor = vEditor,
            vRemove = vRemove,
            vSliderSize = vSliderSize,
            vSnapPad = vSnapPad
        )
    }

    /**
     * Builds screenId 10 from activity_restoration. It checks the outer IDs of
     * inflateAnimeResultBinding minus anchor, refresh, subtitle, the share section and
     * watermark_container, with the same classes. It makes twelve lookups and passes nine views;
     * bottom_view, title and vHeader are only checked.
     */
    private fun inflateRestorationBinding(): RestorationBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_restoration, null, false)
        val blockView: LinearLayout? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_view: LinearLayout? = view.findViewById(R.id.bottom_view)
        if (bottom_view == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val image_only: TextView? = view.findViewById(R.id.image_only)
        if (image_only == null)
        {
            val name = view.resources.getResourceName(R.id.image_only)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val imgBack: ImageView? = view.findViewById(R.id.imgBack)
        if (imgBack == null)
        {
            val name = view.resources.getResourceName(R.id.imgBack)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val layoutResultModels: LinearLayout? = view.findViewById(R.id.layoutResultModels)
        if (layoutResultModels == null)
        {
            val name = view.resources.getResourceName(R.id.layoutResultModels)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val media_container: FrameLayout? = view.findViewById(R.id.media_container)
        if (media_container == null)
        {
            val name = view.resources.getResourceName(R.id.media_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val success_message: TextView? = view.findViewById(R.id.success_message)
        if (success_message == null)
        {
            val name = view.resources.getResourceName(R.id.success_message)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val title: TextView? = view.findViewById(R.id.title)
        if (title == null)
        {
            val name = view.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vHeader: ConstraintLayout? = view.findViewById(R.id.vHeader)
        if (vHeader == null)
        {
            val name = view.resources.getResourceName(R.id.vHeader)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Here the local keeps the ID's spelling, video_effect, while the anime result builder
        // renames it to videoEffect. Both end up in a parameter named video_effect.
        val video_effect: TextView? = view.findViewById(R.id.video_effect)
        if (video_effect == null)
        {
            val name = view.resources.getResourceName(R.id.video_effect)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return RestorationBinding(
            view as ConstraintLayout,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnRetry = btnRetry,
            image_only = image_only,
            imgBack = imgBack,
            layoutResultModels = layoutResultModels,
            media_container = media_container,
            success_message = success_message,
            video_effect = video_effect
        )
    }

    /**
     * Builds screenId 11 from activity_restyle. It makes thirteen lookups and passes eight views;
     * btnRetry, stubTutorial, vHeader, vResults and watermark_container are only checked.
     */
    private fun inflateRestyleBinding(): RestyleBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_restyle, null, false)
        val blockView: LinearLayout? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnCompare: ImageButton? = view.findViewById(R.id.btnCompare)
        if (btnCompare == null)
        {
            val name = view.resources.getResourceName(R.id.btnCompare)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root is cast after four lookups. A root of another class throws before imgBack and
        // the eight IDs after it are checked.
        val root = view as ConstraintLayout
        val imgBack: ImageView? = view.findViewById(R.id.imgBack)
        if (imgBack == null)
        {
            val name = view.resources.getResourceName(R.id.imgBack)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rvStyles: EpoxyRecyclerView? = view.findViewById(R.id.rvStyles)
        if (rvStyles == null)
        {
            val name = view.resources.getResourceName(R.id.rvStyles)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val stubTutorial: ViewStub? = view.findViewById(R.id.stubTutorial)
        if (stubTutorial == null)
        {
            val name = view.resources.getResourceName(R.id.stubTutorial)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tvSave: SaveButton? = view.findViewById(R.id.tvSave)
        if (tvSave == null)
        {
            val name = view.resources.getResourceName(R.id.tvSave)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vHeader: ConstraintLayout? = view.findViewById(R.id.vHeader)
        if (vHeader == null)
        {
            val name = view.resources.getResourceName(R.id.vHeader)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vResults: ConstraintLayout? = view.findViewById(R.id.vResults)
        if (vResults == null)
        {
            val name = view.resources.getResourceName(R.id.vResults)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val vSnapPad: ImageView? = view.findViewById(R.id.vSnapPad)
        if (vSnapPad == null)
        {
            val name = view.resources.getResourceName(R.id.vSnapPad)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermarkContainer: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermarkContainer == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // zoomLayout must be a SnapZoomLayout or a subclass of it. It is the last check, reached
        // only when the twelve before it have passed.
        val zoomLayout: SnapZoomLayout? = view.findViewById(R.id.zoomLayout)
        if (zoomLayout == null)
        {
            val name = view.resources.getResourceName(R.id.zoomLayout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        return RestyleBinding(
            root,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnCompare = btnCompare,
            imgBack = imgBack,
            rvStyles = rvStyles,
            tvSave = tvSave,
            vSnapPad = vSnapPad,
            zoomLayout = zoomLayout
        )
    }

    /**
     * Builds screenId 13 from activity_sky_wizard. It makes twenty lookups and passes fifteen
     * views; bottom_layout, title_filter, title_sky, toolbar and watermark_container are only
     * checked.
     */
    private fun inflateSkyWizardBinding(): SkyWizardBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_sky_wizard, null, false)
        val back: ImageButton? = view.findViewById(R.id.back)
        if (back == null)
        {
            val name = view.resources.getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // blockView is accepted as any View here. The other builders that read blockView require a
        // LinearLayout, so this check alone passes for any view class.
        val blockView: View? = view.findViewById(R.id.blockView)
        if (blockView == null)
        {
            val name = view.resources.getResourceName(R.id.blockView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_bar: EditorBottomBar? = view.findViewById(R.id.bottom_bar)
        if (bottom_bar == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_bar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val bottom_layout: ConstraintLayout? = view.findViewById(R.id.bottom_layout)
        if (bottom_layout == null)
        {
            val name = view.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val btnRetry: TextView? = view.findViewById(R.id.btnRetry)
        if (btnRetry == null)
        {
            val name = view.resources.getResourceName(R.id.btnRetry)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val editor_view: SkyWizardEditorView? = view.findViewById(R.id.editor_view)
        if (editor_view == null)
        {
            val name = view.resources.getResourceName(R.id.editor_view)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val filter_layout: ConstraintLayout? = view.findViewById(R.id.filter_layout)
        if (filter_layout == null)
        {
            val name = view.resources.getResourceName(R.id.filter_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val filter_value: TextView? = view.findViewById(R.id.filter_value)
        if (filter_value == null)
        {
            val name = view.resources.getResourceName(R.id.filter_value)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val preview: ImageButton? = view.findViewById(R.id.preview)
        if (preview == null)
        {
            val name = view.resources.getResourceName(R.id.preview)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val redo: ImageButton? = view.findViewById(R.id.redo)
        if (redo == null)
        {
            val name = view.resources.getResourceName(R.id.redo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val rv_background: EpoxyRecyclerView? = view.findViewById(R.id.rv_background)
        if (rv_background == null)
        {
            val name = view.resources.getResourceName(R.id.rv_background)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sky_value: TextView? = view.findViewById(R.id.sky_value)
        if (sky_value == null)
        {
            val name = view.resources.getResourceName(R.id.sky_value)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // slider_filter and slider_sky are both Material Sliders, so the class check cannot tell
        // them apart. The local sliderSky reads R.id.slider_sky and is passed as sliderSky, and
        // the named arguments keep the two sliders in their own slots.
        val slider_filter: Slider? = view.findViewById(R.id.slider_filter)
        if (slider_filter == null)
        {
            val name = view.resources.getResourceName(R.id.slider_filter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val sliderSky: Slider? = view.findViewById(R.id.slider_sky)
        if (sliderSky == null)
        {
            val name = view.resources.getResourceName(R.id.slider_sky)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val tab_layout: TabLayout? = view.findViewById(R.id.tab_layout)
        if (tab_layout == null)
        {
            val name = view.resources.getResourceName(R.id.tab_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val title_filter: TextView? = view.findViewById(R.id.title_filter)
        if (title_filter == null)
        {
            val name = view.resources.getResourceName(R.id.title_filter)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val title_sky: TextView? = view.findViewById(R.id.title_sky)
        if (title_sky == null)
        {
            val name = view.resources.getResourceName(R.id.title_sky)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
        {
            val name = view.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val undo: ImageButton? = view.findViewById(R.id.undo)
        if (undo == null)
        {
            val name = view.resources.getResourceName(R.id.undo)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val watermarkContainer: ConstraintLayout? = view.findViewById(R.id.watermark_container)
        if (watermarkContainer == null)
        {
            val name = view.resources.getResourceName(R.id.watermark_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The ConstraintLayout cast runs after all twenty lookups. Fifteen views follow the root
        // by name.
        return SkyWizardBinding(
            view as ConstraintLayout,
            back = back,
            blockView = blockView,
            bottom_bar = bottom_bar,
            btnRetry = btnRetry,
            editor_view = editor_view,
            filter_layout = filter_layout,
            filter_value = filter_value,
            preview = preview,
            redo = redo,
            rv_background = rv_background,
            sky_value = sky_value,
            slider_filter = slider_filter,
            sliderSky = sliderSky,
            tab_layout = tab_layout,
            undo = undo
        )
    }

}
