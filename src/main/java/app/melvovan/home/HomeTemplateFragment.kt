/*
 * Shows one selected cut-out image and a list of rows built from it, and sends taps and activity
 * results back into the view model. onCreate seeds the view model with the optional "item"
 * argument, onCreateView builds the binding, and bindViews wires the list controller, the click
 * listeners and three result launchers. observeState hands each change of the selected image to a
 * HomeClickListener. The companion functions take the fragment as a parameter and start the
 * picker, the cut-out editor and the template category screen, or refresh the list. They read the
 * lateinit binding and launchers, so they can only run after onCreateView and bindViews.
 */
package app.melvovan.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.EditorLayoutBinding
import arguments.FragmentArgument
import background.BackgroundViewModel
import background.TemplateBaseFragment
import background.TemplateViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import container.ContainerIntents
import di.DependencyProvider
import extensions.observe
import extensions.selfHolder
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.ActivityProvider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModelLazy
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import store.ViewStore
import templatecategory.TemplateCategoryContainer
import ui.setOnSingleClickListener
import util.AppTimber
import androidx.viewbinding.ViewBindings

class HomeTemplateFragment : TemplateBaseFragment() {
    /**
     * Built on first read with no locking, so a first read from more than one thread is not
     * guarded; a result that is not a BackgroundViewModel fails the cast with ClassCastException.
     */
    override val viewModel: BackgroundViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        { StockViewModelLazy(this, ActivityProvider(8, this), 4)() as BackgroundViewModel }
    )
    private val cutoutViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        StockViewModelLazy(this, ActivityProvider(9, this), 5)
    )
    /**
     * Unlike the view models, its first creation is locked, so concurrent first reads share one
     * instance.
     */
    private val dependency by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyProvider(this, 27)
    )
    private val viewStore = ViewStore

    /**
     * Held by the fragment rather than the view, so the same controller and its items outlive a
     * destroyed and recreated view.
     */
    private val controller by lazy {
        HomeCutoutEpoxyController()
    }
    /**
     * Read from the fragment arguments under "item", and null when that key is absent.
     */
    private val item: MelvoVanRemoveBackgroundItem? by FragmentArgument("item", null)

    /**
     * Assigned only when onCreateView finds every child view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditorLayoutBinding
    /**
     * All three are assigned in bindViews, so a companion launch function called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var colorLauncher: ActivityResultLauncher<Intent>
    private lateinit var templateCategoryLauncher: ActivityResultLauncher<Intent>

    /**
     * Exposes the same view model instance to the base class under its TemplateViewModel type.
     */
    override val state: TemplateViewModel
        get() = viewModel

    override fun observeState() {
        super.observeState()
        // The observation is tied to viewLifecycleOwner, so it follows the view's lifetime, not
        // the fragment's.
        viewModel.selected.observe(viewLifecycleOwner, HomeClickListener(this, 5))
    }

    /**
     * Left empty: this fragment takes no action for this callback.
     */
    override fun onNoop() {
    }

    override fun bindViews() {
        super.bindViews()
        // This coroutine runs in the fragment's scope and lives until the fragment is destroyed.
        // The one that collects pickup state runs in the view's scope and is cancelled with the
        // view.
        lifecycleScope.launch {
            collectCutoutState()
        }

        // Set cutout item click listener.
        controller.setCallback(HomeClickListener(this, 0))
        // Every listener here is the same HomeClickListener type, built with this fragment and a
        // distinct number; 5 is the one used in observeState.
        controller.setSeeAllCallback(HomeClickListener(this, 1))
        controller.setMoreCallback(HomeClickListener(this, 2))

        // Color button click listener.
        binding.icColor.setOnSingleClickListener(HomeClickListener(this, 3))

        // Top action click listener.
        controller.setTopActionCallback(HomeClickListener(this, 4))

        viewLifecycleOwner.lifecycleScope.launch {
            collectPickupState()
        }

        // Close button click listener.
        binding.ivClose.setOnSingleClickListener(
            HomeClickListener(
                this,
                6
            )
        )

        // Set generate background button click listener.
        controller.setGenerateBackgroundCallback(HomeClickListener(this, 7))

        // Cutout button click listener.
        binding.icCutout.setOnSingleClickListener(HomeClickListener(this, 8))

        // The list (rcv_home_service) shows the controller's models.
        (binding.cutoutImage as EpoxyRecyclerView).setController(controller)

        // Prepare for activity result.
        cropLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SimpleImagePickerActionHandler(this, 0))
        // cropLauncher receives editCutout's result, colorLauncher receives pickImage's, and
        // templateCategoryLauncher receives launchTemplateCategory's; the handlers differ only by
        // their number.
        colorLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SimpleImagePickerActionHandler(this, 1))
        templateCategoryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SimpleImagePickerActionHandler(this, 2))
    }

    override fun showItems(items: List<*>) {
        // With no selected image, the controller keeps its previous items. A selected value of
        // another type fails the cast and throws.
        val data = viewModel.selected.value as RemovedImageData? ?: return
        controller.setItems(AppTimber.buildCutoutItems(items, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppTimber.w()

        // Arguments survive fragment recreation, so the argument item is selected again on every
        // onCreate, not just the first.
        item?.let { item -> viewModel.selectItem(item) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.melvovan_fragment_home_template, container, false)
        // Every child view is required; the first one missing is reported by its id.
        var missingId = R.id.cutout_image
        val cutoutImage = ViewBindings.findChildViewById<View>(view, R.id.cutout_image) as ShapeableImageView?
        if (cutoutImage != null) {
            missingId = R.id.ic_color
            val icColor = ViewBindings.findChildViewById<View>(view, R.id.ic_color) as CardView?
            if (icColor != null) {
                missingId = R.id.ic_cutout
                val icCutout = ViewBindings.findChildViewById<View>(view, R.id.ic_cutout) as CardView?
                if (icCutout != null) {
                    missingId = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<View>(view, R.id.iv_close) as ImageView?
                    if (ivClose != null) {
                        missingId = R.id.layout_close
                        val layoutClose = ViewBindings.findChildViewById<View>(view, R.id.layout_close) as ConstraintLayout?
                        if (layoutClose != null) {
                            missingId = R.id.layout_top
                            val layoutTop = ViewBindings.findChildViewById<View>(view, R.id.layout_top) as ConstraintLayout?
                            if (layoutTop != null) {
                                missingId = R.id.rcv_home_service
                                val rcvHomeService =
                                    ViewBindings.findChildViewById<View>(view, R.id.rcv_home_service) as EpoxyRecyclerView?
                                if (rcvHomeService != null) {
                                    missingId = com.inmobi.ads.R.id.title
                                    val title =
                                        ViewBindings.findChildViewById<View>(view, com.inmobi.ads.R.id.title) as TextView?
                                    if (title != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        binding = EditorLayoutBinding(
                                            view as ConstraintLayout,
                                            cutoutImage,
                                            icColor,
                                            icCutout,
                                            ivClose,
                                            layoutClose,
                                            layoutTop,
                                            rcvHomeService,
                                            title
                                        )
                                        // Runs only after binding is assigned, so anything the
                                        // bind step reaches through the fragment sees a complete
                                        // binding.
                                        viewStore.selfHolder().bind()
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the first view not found. For
        // example, if ic_color and cutout_image exist but ic_cutout does not, it holds
        // R.id.ic_cutout here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()

        AppTimber.w()
    }

    companion object {
        /** The picker, for another picture; it comes back through colorLauncher. */
        fun pickImage(fragment: HomeTemplateFragment) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
                .putExtra("FEATURE", "remove_background")
                .putExtra("SHOULD_SEND_RESULT", true)
            fragment.colorLauncher.launch(intent)
        }

        /**
         * The cut-out editor on the selected cut-out's picture and mask; the refined one comes back
         * through cropLauncher.
         */
        fun editCutout(fragment: HomeTemplateFragment) {
            // Does nothing when no image is selected.
            val data = fragment.viewModel.selected.value as RemovedImageData? ?: return
            val box = data.objectBox
            // The box is flattened in the order left, top, right, bottom. A box of 10, 20, 110,
            // 220 becomes [10, 20, 110, 220], and the editor must read it in that order.
            val item = MelvoVanRemoveBackgroundItem(data.originUri, data.maskUri, listOf(box.left, box.top, box.right, box.bottom), data.label)
            val intent = Intent(fragment.requireContext(), MelvoVanRemoveBackgroundMainEditorActivity::class.java)
                .putExtra(MelvoVanRemoveBackgroundMainEditorActivity.KEY_ITEM, item)
            fragment.cropLauncher.launch(intent)
        }

        /** A new cut-out: its object at the top, and the rows drawn again with it. */
        fun showCutout(fragment: HomeTemplateFragment, data: RemovedImageData?) {
            // A null cut-out is ignored, leaving the top image and rows unchanged.
            data ?: return
            (fragment.binding.actionText as ImageView).setImageURI(data.objecturi)
            // showItems builds rows from viewModel.selected, not from data, so the rows match data
            // only when data is also the selected value.
            fragment.showItems(fragment.viewModel.categories.value as List<*>)
        }

        /** The cut-out the list's controller shows. */
        fun listCutout(fragment: HomeTemplateFragment, data: RemovedImageData?) {
            // A null value is passed to the controller unchanged.
            fragment.controller.setCutout(data)
        }

        fun launchTemplateCategory(
            fragment: HomeTemplateFragment,
            templateCategory: MelvoVanHomeTemplateCategory,
        ) {
            val context = fragment.requireContext()
            // May be null; it still goes into the bundle as a null entry under KEY_IMAGE.
            val image = fragment.viewModel.selected.value as RemovedImageData?
            val intent =
                ContainerIntents.newIntent(
                    context,
                    TemplateCategoryContainer::class.java,
                    bundleOf("KEY_IMAGE" to image, "KEY_CATEGORY" to templateCategory)
                )
            fragment.templateCategoryLauncher.launch(intent)
        }

        fun loadImage(
            fragment: HomeTemplateFragment,
            uri: Uri,
            saveHistory: Boolean = false,
            processDirect: Boolean = false,
        ) {
            // Runs in the view's scope, so it is cancelled if the view is destroyed. Calling it
            // while no view exists throws IllegalStateException from viewLifecycleOwner.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                loadImageTask(fragment, uri, saveHistory, processDirect)
            }
        }
    }
}
