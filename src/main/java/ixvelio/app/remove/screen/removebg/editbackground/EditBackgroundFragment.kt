/*
 * Runs the edit-background screen: onCreate starts loading the file named by the navigation
 * arguments, and onViewCreated wires the controls, the background list and the snap pad to
 * numbered handler variants. It then starts collectors for UI state, one-off events and errors,
 * which call refreshViews, onEvent and onErrorAction. A SAVE event renders the pad into a bitmap
 * the size of the edit picture and hands it to the view model. The binding exists only between
 * onCreateView and onDestroyView, and every binding!! relies on being called within that span.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import errors.ErrorState
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.FragmentEditBackgroundBinding
import app.ads.AdsManager
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.launch
import app.lifecycle.ContextHolder
import com.google.android.material.slider.Slider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.customview.layer.SnapLayerImageView

class EditBackgroundFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the destroyed view tree is not held; refreshViews and
     * saveEditedImage return early while it is null.
     */
    @JvmField var binding: FragmentEditBackgroundBinding? = null
    val viewModel: EditBackgroundViewModel by viewModel()
    val navArgs: EditBackgroundFragmentArgs by navArgs()
    /**
     * inject returns a Lazy, so AdsManager is resolved from Koin only on first access.
     */
    @JvmField val lazyDependency: Lazy<AdsManager> = inject()
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    @JvmField val lazyState: Lazy<ContextHolder> = lazy { ContextHolder(requireContext()) }
    val backgroundSelectionController = BackgroundSelectionController()

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment reaches CREATED; both launchers share one callback class, told apart by 0 and 1.
     */
    @JvmField val pickSourceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            EditBackgroundResultCallback(this, 0)
        )

    @JvmField val pickResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            EditBackgroundResultCallback(this, 1)
        )

    val oUiStateContinuation by lazy(EditBackgroundAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val editFilePath = navArgs.editFilePath
        // The load runs in viewModelScope, not the view's scope, so it outlives view recreation;
        // every onCreate launches it again, including when a retained view model is reused.
        viewModel.viewModelScope.launch(block = LoadEditFileJob(viewModel, editFilePath))
        Firebase.analytics.logEvent(
            "REMOVEBG_EDITBG_LAUNCH",
            Bundle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditBackgroundBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.back.setOnClickListener(EditBackgroundClickListener(this, 0))
        binding!!.save.setOnClick(EditBackgroundAction(this, 1))

        // Must be an UploadClickHandler, since the controller's click listeners cast it to that
        // type.
        backgroundSelectionController.callbacks = UploadClickHandler(this)
        binding!!.rvBackground.apply {
            layoutManager = ScrollCenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setController(backgroundSelectionController)
        }

        // Only user drags are forwarded, so value changes made by code do not echo back into the
        // view model.
        binding!!.slider.addOnChangeListener { _, value, fromUser -> if (fromUser) viewModel.setSliderValue(value, false) }
        binding!!.slider.addOnSliderTouchListener(SliderReleaseListener(this))
        binding!!.preview.setOnTouchListener(PreviewTouchListener(this))
        binding!!.undo.setOnClickListener {
            EditBackgroundClickListener(this, 3).onClick(it)
        }
        binding!!.redo.setOnClickListener {
            EditBackgroundClickListener(this, 4).onClick(it)
        }
        // Sets the initial enabled state before any state arrives.
        updateUndoRedoButtons()
        val objectLayerView: SnapLayerImageView = binding!!.vSnapPad.objectLayerView
        objectLayerView.listener = LayerTransformListener(
            this,
            objectLayerView
        )
        binding!!.vSnapPad.backgroundTransformListener =
            { EditBackgroundCallback(this, 1).invoke(it) }
        binding!!.magicCutBanner.setOnClickListener(EditBackgroundClickListener(this, 1))
        binding!!.blockView.setOnClickListener(EditBackgroundClickListener(this, 2))

        // The collectors start only after every listener above is in place.
        launchOnViewLifecycle(ObserveUiStateContinuation(this))
        launchOnViewLifecycle(ObserveEventsContinuation(this))
        launchOnViewLifecycle(ObserveErrorContinuation(this))
    }

    fun updateUndoRedoButtons() {
        // Undo needs at least two entries: a stack of one leaves it off and two turn it on, while
        // redo needs any entry.
        binding!!.undo.isEnabled = viewModel.undoStack.size > 1
        binding!!.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    /** The binding under the name the state consumer reads; valid while the view exists. */
    val _binding: FragmentEditBackgroundBinding?
        get() = binding

    /**
     * Brings the page's controls in line with the state: undo and redo, and the busy overlay
     * while the picture is being saved.
     */
    fun refreshViews() {
        // Called from state updates, which may arrive after the view is gone.
        val binding = binding ?: return
        updateUndoRedoButtons()
        val progress = viewModel.uiState.value.progressLoading
        val scope = viewLifecycleOwner.lifecycleScope
        if (progress != null) {
            // A messageRes of 0 becomes null, so the block is shown without a title.
            val message = progress.messageRes.takeIf { it != 0 }
            // launchWhenStarted waits until the view lifecycle is STARTED, and the view's scope
            // cancels the work when the view is destroyed.
            scope.launchWhenStarted { SetTitleAndShowBlock(message, this@EditBackgroundFragment, null).invoke(this, null) }
        } else if (binding.blockView.visibility == View.VISIBLE) {
            scope.launchWhenStarted { HideBlockViewAction(this@EditBackgroundFragment, null).invoke(this, null) }
        }
    }

    /** The retry of a failed request: the view model runs it again. */
    fun onErrorAction(error: ErrorState) {
        viewModel.retry(error)
    }

    /** A one-off request of the view model. */
    fun onEvent(event: Any?) {
        // Any other event is ignored.
        if (event == EditBackgroundEvent.SAVE) {
            saveEditedImage()
        }
    }

    /**
     * Renders the picture as it shows (background and subject, without the subject's handles)
     * at the picture's own size and has the view model save it. The frame is where the picture
     * is laid out in the pad (the background covers it), before the subject's own moves.
     */
    fun saveEditedImage() {
        val canvasView = binding?.vSnapPad ?: return
        // A pad that is not laid out yet has no size to render from.
        if (canvasView.width == 0 || canvasView.height == 0) return
        val layer = canvasView.objectLayerView
        val picture = viewModel.uiState.value.editBitmap ?: return
        val frame = Rect(0, 0, layer.imageView.width, layer.imageView.height)
        // An empty frame would make the scale below divide by zero.
        if (frame.isEmpty) return
        // Moves the frame from the image view's coordinates into the pad's, so the translate below
        // brings the picture's top-left to the bitmap origin.
        canvasView.offsetDescendantRectToMyCoords(layer.imageView, frame)
        // Handles are hidden only for the draw and shown again right after it.
        layer.setBoundaryVisible(false)
        // ARGB_8888 keeps the transparency around the subject.
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // For a 2000x1500 picture laid out as a 500x375 frame at (100, 50), the scale is 4 and the
        // translate is (-100, -50), so pad point (100, 50) lands at (0, 0) and (600, 425) at
        // (2000, 1500).
        canvas.scale(picture.width / frame.width().toFloat(), picture.height / frame.height().toFloat())
        canvas.translate(-frame.left.toFloat(), -frame.top.toFloat())
        // The whole pad is drawn; anything outside the frame falls outside the bitmap and is cut
        // off.
        canvasView.draw(canvas)
        layer.setBoundaryVisible(true)
        viewModel.saveImage(bitmap)
    }

    companion object {
        /** Set by the decompiled callers' companion access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
