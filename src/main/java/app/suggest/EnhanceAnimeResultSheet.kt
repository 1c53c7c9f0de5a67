/*
 * Shows a picture and its enhanced version side by side in a bottom sheet, with save, buy,
 * try-another and close controls. onCreateView inflates the layout, looks up every required child
 * and builds a LayerPanelBinding, throwing if any child is missing. onViewCreated then sizes the
 * sheet once it is measured, wires the click handlers and starts collecting the view model's
 * uiState into updateUi. The binding field is the state these methods share: it is set only in
 * onCreateView, and the later methods fail with requireNotNull if that has not run.
 */
package app.suggest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.LayerPanelBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.core2.ColorUtils
import app.common.ColorPickerDialogHelper as SavedImageDialog
import app.ads.AdsManager
import extensions.launchInLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import kotlinx.coroutines.flow.collectLatest

class EnhanceAnimeResultSheet: BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView and read through requireNotNull in onViewCreated and updateUi, so
     * it must not be read before the view is created.
     */
    var binding: LayerPanelBinding? = null

    /**
     * Scoped to this sheet, so its saved state holds the sheet's arguments (the picture's path),
     * which the view model reads.
     */
    val viewModel: EnhanceAnimeResultViewModel by viewModel()
    @JvmField val lazyHelper: Lazy<AdsManager> = inject()

    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * Returns a BottomSheetDialog built with the sheet's own style. SheetLambda later finds this
     * dialog's design_bottom_sheet container to change how it behaves.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val theme = R.style.ActionSheetStyle
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val root: View = inflater.inflate(R.layout.bottom_sheet_enhance_anime_result, container, false)
        // Each required child is looked up and cast in turn, and a missing one throws at once with
        // its full resource name. For example, a layout without before_after_view fails with
        // "Missing required view with ID: " followed by that ID's resource name, rather than
        // failing later on a null.
        val beforeAfterView = ViewBindings.findChildViewById<View>(root, R.id.before_after_view) as BeforeAfterImageSlider?
        if (beforeAfterView == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.before_after_view)))
        }
        val buttonBuyPro = ViewBindings.findChildViewById<View>(root, R.id.button_buy_pro) as ConstraintLayout?;
        if (buttonBuyPro == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.button_buy_pro)))
        }
        // Kept as a plain View with no cast, since only its visibility is set.
        val buttonOverlay = ViewBindings.findChildViewById<View>(root, R.id.button_overlay)
        if (buttonOverlay == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.button_overlay)))
        }
        val buttonSave = ViewBindings.findChildViewById<View>(root, R.id.button_save) as ConstraintLayout?
        if (buttonSave == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.button_save)))
        }
        val buttonSavePro = ViewBindings.findChildViewById<View>(root, R.id.button_save_pro) as LinearLayout?
        if (buttonSavePro == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.button_save_pro)))
        }
        val buttonTryAnother = ViewBindings.findChildViewById<View>(root, R.id.button_try_another) as LinearLayout?;
        if (buttonTryAnother == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.button_try_another)))
        }
        val close = ViewBindings.findChildViewById<View>(root, R.id.close) as ImageView?
        if (close == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.close)))
        }
        val freeUserButtons = ViewBindings.findChildViewById<View>(root, R.id.free_user_buttons) as Group?
        if (freeUserButtons == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.free_user_buttons)))
        }
        val layoutBeforeAfter = ViewBindings.findChildViewById<View>(root, R.id.layout_before_after) as FrameLayout?
        if (layoutBeforeAfter == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.layout_before_after)))
        }
        val layoutTitleSaveWithAds = ViewBindings.findChildViewById<View>(root, R.id.layout_title_save_with_ads) as LinearLayout?;
        if (layoutTitleSaveWithAds == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.layout_title_save_with_ads)))
        }
        val layoutTitleSaveWithoutAds = ViewBindings.findChildViewById<View>(root, R.id.layout_title_save_without_ads) as LinearLayout?;
        if (layoutTitleSaveWithoutAds == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.layout_title_save_without_ads)))
        }
        val loadingLayout = ViewBindings.findChildViewById<View>(root, R.id.loading_layout) as LinearLayout?;
        if (loadingLayout == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.loading_layout)))
        }
        val lottieAnimationView = ViewBindings.findChildViewById<View>(root, R.id.lottieAnimationView) as LottieAnimationView?
        if (lottieAnimationView == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.lottieAnimationView)))
        }
        val proUserButtons = ViewBindings.findChildViewById<View>(root, R.id.pro_user_buttons) as Group?
        if (proUserButtons == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.pro_user_buttons)))
        }
        val subtitle = ViewBindings.findChildViewById<View>(root, R.id.subtitle) as TextView?
        if (subtitle == null) {
            val resources = root.resources
            throw NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(R.id.subtitle)))
        }
        // The check is inverted for the last view: the binding is assigned and root returned only
        // when title is found, otherwise control falls through to the throw below. root must be a
        // LinearLayout, or the cast throws ClassCastException.
        val title = ViewBindings.findChildViewById<View>(root, com.inmobi.ads.R.id.title) as TextView?
        if (title != null) {
            // The argument order must match the LayerPanelBinding constructor, because several
            // arguments share a type and a swap would still compile.
            binding = LayerPanelBinding(root as LinearLayout, beforeAfterView, buttonBuyPro, buttonOverlay, buttonSave, buttonSavePro, buttonTryAnother, close, freeUserButtons, layoutBeforeAfter, layoutTitleSaveWithAds, layoutTitleSaveWithoutAds, loadingLayout, lottieAnimationView, proUserButtons, subtitle, title)
            return root
        }
        val resources2 = root.resources
        throw NullPointerException("Missing required view with ID: ".concat(resources2.getResourceName(com.inmobi.ads.R.id.title)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defers the sheet setup until the view has a measured height, so SheetLambda kind 0 sets
        // peekHeight from a real size instead of 0.
        ColorUtils.afterMeasured(view, SheetLambda(this, 0))
        val binding = requireNotNull(this.binding)

        // Each of these clicks is passed to a SuggestPopupClickListener with its own number (1 to
        // 4), which selects the action.
        binding.thumbnailView.setOnClickListener {
            SuggestPopupClickListener(this, 1).onClick(it)

        }

        binding.subtitleView.setText(titleWithLogo(requireContext(),
            getString(R.string.popup_suggest_enhance_title),getString(R.string.ai_logo), 24F))
        // dismissAllowingStateLoss does not throw when the click arrives after the fragment's
        // state has been saved, as plain dismiss would.
        binding.maskView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.iconView.setOnClickListener {
            SuggestPopupClickListener(this, 2).onClick(it)

        }
        binding.boundaryView.setOnClickListener {
            SuggestPopupClickListener(this, 3).onClick(it)

        }
        binding.contentView.setOnClickListener {
            SuggestPopupClickListener(this, 4).onClick(it)

        }

        // uiState supports update and value, so it is a StateFlow. Collecting it delivers the
        // current state at once and then each change, and every state passes through updateUi.
        launchInLifecycle(this) {
            viewModel.uiState.collectLatest(::updateUi)
        }
    }
    /**
     * Renders the whole screen from one state, so calling it again with the same state gives the
     * same views. The one exception is the saved-image message, which is consumed here.
     */
    fun updateUi(state: SuggestUiState) {
        val binding = requireNotNull(this.binding)
        binding.beforeAfterView.apply {
            // Both the placeholder and the before image come from inputPath, and only when it is
            // non-null. When it is null, whatever images the slider already holds stay in place.
            state.inputPath?.let {
                setPlaceholder(it)
                setBeforeImage(state.inputPath)
            }
            // The after image loads only once outputPath is set. While the request runs, only the
            // input is shown.
            state.outputPath?.let {
                loadAfterImage(it, true)
            }
        }
        // The overlay and the loading layout share one flag, so both appear together while loading
        // and both go away when isLoading turns false.
        binding.buttonOverlay.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.loadingLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Exactly one of the two button groups is visible: isProUser true shows the pro group and
        // hides the free one.
        binding.freeUserButtons.visibility = if(!state.isProUser) View.VISIBLE else View.GONE
        binding.proUserButtons.visibility = if(state.isProUser) View.VISIBLE else View.GONE

        // The flag is a one-shot event. After the dialog is shown it is reset to false, and that
        // update emits a new state that comes back through updateUi with the flag off. Without the
        // reset, every later emission (for example, a loading change) would show the dialog again.
        if (state.showImageSavedMessage) {
            SavedImageDialog.show(childFragmentManager, getString(R.string.popup_saved_image_title))
            viewModel.uiState.update {
                it.copy(showImageSavedMessage = false)
            }
        }
    }

    companion object {
        /** Marker read by the sheet's listeners; it carries no state. */
        @JvmField
        val requestCode: Int = 0
    }
}
