/*
 * Shows the device's photo albums as a category row above a three-column image grid, and passes
 * any picked image on to the activity-scoped insert-layer view model. Both Epoxy controllers are
 * redrawn from the shared GalleryViewModel state. onResume loads albums into that state once image
 * permission is held, and a permission panel stays visible until it is granted. A camera capture
 * writes to a temp file remembered in the view model's cacheFile, and the result callback reads
 * that file back. The binding from onCreateView and the launcher registered in initViews must both
 * exist before the views are used or the camera is opened.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ClothItemBinding
import app.insertlayer.InsertLayerViewModel as ImageGraphicViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PermissionHelper
import ui.setOnSingleClickListener as setOnSafeClickListener
import extensions.collectIn
import app.core2.getFileUri
import vt.BaseFragment
import timber.log.Timber
import java.io.File
import java.io.IOException

class GalleryFragment : BaseFragment(),
    GalleryImagePickerListener, GalleryCategoryListener {

    /**
     * Scoped to the parent fragment, so this state outlives this fragment's view and is shared
     * with other fragments under the same parent.
     */
    override val viewModel: GalleryViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to the activity, so whatever in the activity observes pickedImageEvent receives
     * images picked here.
     */
    private val imageViewModel: ImageGraphicViewModel by viewModel(ownerProducer = { requireActivity() })

    private val imagePickerController by lazy { GalleryImagePickerController(this) }
    private val categoryController by lazy { GalleryCategoryController(this) }

    private val permissionChecker by lazy { PermissionHelper(requireActivity()) }

    lateinit var binding: ClothItemBinding
    var permissionJob: Job? = null
    private lateinit var cameraPickResult: ActivityResultLauncher<Intent>

    override fun observeData() {
        super.observeData()
        // Collection is tied to the view lifecycle, and each emission hands the whole state to
        // both controllers.
        viewModel.uiState.collectIn(viewLifecycleOwner) { state ->
            categoryController.setData(state)
            imagePickerController.setData(state)
        }
    }

    override fun initViews() {
        initBaseViews()
        binding.rcvCategory.setItemSpacingDp(8)
        binding.rcvCategory.setController(categoryController)
        binding.rcvList.setController(imagePickerController)
        binding.rcvList.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.vGoSetting.setOnSafeClickListener { permissionChecker.openAppSettings() }
        // The launcher must be registered here before openCamera can launch it; calling openCamera
        // before initViews would fail on the uninitialised lateinit.
        cameraPickResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera app writes into the file passed as EXTRA_OUTPUT, so the image is
                // taken from cacheFile rather than from the result intent; if cacheFile is null,
                // nothing is emitted.
                viewModel.cacheFile?.let { onImagePicked(Uri.fromFile(it), false) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two paths can hide the panel: the request callback, or the permissionGranted flow, where
        // first { it } suspends until a true value arrives.
        if (!permissionChecker.hasAllPermissions()) {
            binding.llPermission.visibility = View.VISIBLE
            permissionChecker.requestImagePermission({ granted ->
                if (granted == true) binding.llPermission.visibility = View.GONE
            }, false)
            viewLifecycleOwner.lifecycleScope.launch {
                permissionChecker.permissionGranted.first { it }
                binding.llPermission.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so albums appear after permission is granted in system settings;
        // the selection resets to the first album, or null when there are none.
        if (permissionChecker.hasAllPermissions()) {
            binding.llPermission.visibility = View.GONE
            // Launched in viewModelScope, so the album load is not cancelled when this view is
            // destroyed.
            viewModel.viewModelScope.launch {
                val albums = viewModel.galleryRepository.getAlbums()
                viewModel.uiState.update { it.copy(albums = albums, selectedAlbum = albums.firstOrNull()) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, because the fragment manager attaches the returned root
        // itself.
        binding = ClothItemBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onImagePicked(image: Uri, crop: Boolean) {
        imageViewModel.pickedImageEvent.tryEmit(image)
        Bundle()
    }

    override fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                val photoFile: File? = try {
                    // The file is stored in cacheFile before launch so the result callback can
                    // find it; on IOException the error is logged and the camera is not launched.
                    viewModel.bitmapSaver.createTempFile().also { viewModel.cacheFile = it }
                } catch (ex: IOException) {
                    Timber.tag("LogService")
                    Timber.e(ex, "Unable to create camera temp file")
                    null
                }

                photoFile?.also {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, requireContext().getFileUri(it))
                    cameraPickResult.launch(takePictureIntent)
                }
            }
        }
    }

    private var albumJob: Job? = null

    /** Fills the grid with album's pictures (the album shown before stops loading). */
    fun showAlbum(album: app.serialization.BucketItem) {
        albumJob?.cancel()
        // Each emission of imagesOf replaces the grid data, and collection also stops when the
        // view is destroyed.
        albumJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.imagesOf(album).collect { imagePickerController.submitData(it) }
        }
    }
}
