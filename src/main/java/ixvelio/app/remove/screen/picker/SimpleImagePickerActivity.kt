/*
 * Shows a three-column grid of images from the album selected in AlbumPickerViewModel, with a
 * toggleable album list, and returns the chosen image URI as the activity result. onCreate wires
 * both controllers, then either requests image permission or loads albums directly, and collects
 * albumsState. Each emission with a selected album restarts a paging job that feeds the grid.
 * Permission results arrive through SimpleImagePickerActionHandler with codes 0 and 2, and grid
 * load states arrive with code 1. A camera path writes into a temp file recorded on the view model
 * and hands it back through onImageSelected.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor3.BaseToolActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.ActivityImagePickerBinding
import extensions.collectOnStarted
import files.getContentUri
import insets.EdgeToEdgeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.serialization.BucketItem
import ixvelio.app.remove.R
import state.ProcessPickState as ProcessPickupImageState
import timber.log.Timber
import java.io.File
import java.io.IOException

class SimpleImagePickerActivity : BaseToolActivity(), PickerCallback, AlbumListener {

    /**
     * Debounce flag: onImageSelected clears it and restores it one second later, so a second
     * selection inside that window is ignored.
     */
    private var canPick = true

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity starts. It reads the file that onCancelled stored on the view model and
     * forwards it as a non-sample selection only on RESULT_OK with a file present.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val cameraFile = getViewModel().cameraFile
            if (result.resultCode == RESULT_OK && cameraFile != null) {
                onImageSelected(Uri.fromFile(cameraFile), false)
            }
        }

    val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(this)
    }

    /**
     * NONE skips locking, so this lazy relies on single-thread access; both view model getters
     * return this same instance.
     */
    private val pickerViewModelLazy: AlbumPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AlbumPickerViewModel::class.java]
    }

    /**
     * Set in onCreate and cleared in onDestroy, so the `!!` uses elsewhere assume a call between
     * those two points.
     */
    @JvmField var binding: ActivityImagePickerBinding? = null

    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController

    // Job collecting the paged images of the selected album
    var pagingJob: Job? = null

    /** The job of the album collection started by AlbumsUpdateContinuation. */
    @JvmField var loadJob: Job? = null

    override fun getViewModel(): AlbumPickerViewModel = pickerViewModelLazy

    fun getPickerViewModel(): AlbumPickerViewModel = pickerViewModelLazy

    /**
     * Defers the base handling until the view model reports that loading is complete.
     */
    override fun onPickupImageState(pickupImageState: ProcessPickupImageState) {
        lifecycleScope.launch {
            getViewModel().awaitLoadingComplete()
            super.onPickupImageState(pickupImageState)
        }
    }

    override fun onAfterCreateHook() {
        showLoadingIfStarted("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater).also {
            Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
            setContentView(it.root)

            /* ===================== AD ===================== */
            val adView = getPreferencesHolder().getBannerAd()
            // Hides the container when no banner is available; otherwise it is cleared first, so
            // the container holds only this one ad view.
            if (adView == null) {
                it.adView.visibility = View.GONE
            } else {
                it.adView.visibility = View.VISIBLE
                it.adView.removeAllViews()
                it.adView.addView(adView)
            }
            /* ===================== END ===================== */

            EdgeToEdgeHelper().setup(it.root)

            imagePickerController = ImagePickerController("", applicationContext, this)
            albumPickerController = AlbumPickerController().apply {
                setListener(this@SimpleImagePickerActivity)
            }
            it.galleryRecyclerView.setController(imagePickerController)
            it.galleryRecyclerView.setItemSpacingRes(R.dimen.space_tiny)
            val gridLayoutManager = GridLayoutManager(this, 3)
            it.galleryRecyclerView.setLayoutManager(gridLayoutManager)

            val linearLayoutManager = LinearLayoutManager(this)
            it.albumRecyclerView.setLayoutManager(linearLayoutManager)
            it.albumRecyclerView.setController(albumPickerController)

            it.selectedAlbumLayout.setOnClickListener {
                // Opens the list when it is currently hidden or gone, and closes it when it is
                // visible.
                toggleAlbumList(binding?.layoutAlbum?.visibility != View.VISIBLE)
            }
            it.layoutAlbum.setOnClickListener {
                toggleAlbumList(false)
            }

            // Back button
            it.backButton.setOnClickListener {
                onBackPressed()
            }

            // Code 1 requests a model rebuild whenever append pagination reports its end.
            imagePickerController.addLoadStateListener(SimpleImagePickerActionHandler(this, 1))

            // Failures here are swallowed and leave the banner unset. For example, with a
            // highlight of length 8 found at index 4, the span covers 4 to 12. If the highlight is
            // absent, indexOf gives -1 and setSpan throws.
            runCatching {
                val syncNowText = getString(R.string.image_picker_prompt_update_permission)
                val syncNowHelperText =
                    getString(R.string.image_picker_prompt_update_permission_highlight)
                val startIndex = syncNowText.indexOf(syncNowHelperText)
                val endIndex = startIndex + syncNowHelperText.length
                it.updatePermissionText.text = buildSpannedString {
                    append(syncNowText)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(UnderlineSpan(), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The banner shows only while media access is limited; tapping it re-requests
                // permission and routes the result to code 2.
                it.layoutUpdatePermission.setVisibility(if (permissionHelper.isLimitedMediaAccess()) View.VISIBLE else View.GONE)
                it.layoutUpdatePermission.setOnClickListener {
                    permissionHelper.requestImagePermission(
                        handler = SimpleImagePickerActionHandler(this, 2),
                        isSelfRequest = false
                    )
                }
            }

            // Without access, the grid is given empty paging data so it renders nothing until a
            // grant (code 0) triggers loadAlbums.
            if (!permissionHelper.hasImageAccess()) {
                permissionHelper.requestImagePermission(
                    handler = SimpleImagePickerActionHandler(this, 0),
                    isSelfRequest = false
                )
                lifecycleScope.launch {
                    imagePickerController.submitData(PagingData.empty())
                }
            } else {
                getViewModel().loadAlbums()
            }

            // collectLatest cancels the block still running for an older state when a new one
            // arrives. The album list always gets the latest state, and paging restarts only when
            // a selected album exists.
            collectOnStarted {
                getViewModel().albumsState.collectLatest { state ->
                    albumPickerController.setData(state)
                    state.selectedAlbum?.let { selectedAlbum ->
                        collectPickupState(selectedAlbum)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the previous job first ensures only one album's paging flow feeds the controller
     * at a time.
     */
    private fun collectPickupState(selectedAlbum: BucketItem) {
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            getViewModel().albumPagingFlow(selectedAlbum.id).collect {
                imagePickerController.submitData(it)
            }
        }
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    /**
     * Rechecks access only while the banner is showing; once access is no longer limited, the
     * banner is hidden and albums are reloaded.
     */
    override fun onStart() {
        super.onStart()
        val binding = binding ?: return
        if (binding.layoutUpdatePermission.getVisibility() == View.VISIBLE) {
            if (!permissionHelper.isLimitedMediaAccess()) {
                binding.layoutUpdatePermission.setVisibility(View.GONE)
                getViewModel().loadAlbums()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the ad view before the binding is released.
        binding!!.adView.removeAllViews()
        binding = null
    }

    /**
     * Stores the URI on the view model and returns it as the result intent's data, with the sample
     * flag under "ARG_IS_SAMPLE_IMAGE", then finishes the activity.
     */
    override fun onImageSelected(uri: Uri, isSample: Boolean) {
        if (!canPick) {
            return
        }

        canPick = false
        lifecycleScope.launch {
            delay(1000L)
            canPick = true
        }

        getViewModel().selectedUri = uri
        isSampleImage = isSample
        val intent = Intent().apply {
            data = uri
        }
        intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onAlbumSelected(album: BucketItem) {
        toggleAlbumList(false)
        // Changing selectedAlbum emits a new albumsState, which the collector in onCreate turns
        // into a restarted paging job for that album.
        getViewModel().albumsState.update { it.copy(selectedAlbum = album) }
    }

    /**
     * Launches the camera only when an app can handle image capture and a temp file was created.
     * An IOException is logged and nothing launches. The file is passed as a content URI in
     * EXTRA_OUTPUT and kept on the view model for cameraLauncher.
     */
    override fun onCancelled() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                val viewModel = getViewModel()
                photoFile = viewModel.fileManager.createTempFile()
                viewModel.cameraFile = photoFile
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Timber.tag("LogService").e(ex, "Unable to create camera temp file")
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                val photoURI: Uri = getContentUri(this, it)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(intent)
            }
        }
    }

    /**
     * Also rotates toggleIcon by 180 degrees over 200 ms: from 0 to -180 when showing the list,
     * and back when hiding it. fillAfter keeps the end angle once the animation finishes.
     */
    fun toggleAlbumList(visible: Boolean) {
        binding!!.layoutAlbum.apply {
            setVisibility(if (visible) View.VISIBLE else View.GONE)
            val angle = if (visible) -180f else 0f
            val resetAngle = if (visible) 0f else -180f
            RotateAnimation(
                resetAngle,
                angle,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 200
                fillAfter = true
            }.also {
                binding!!.toggleIcon.startAnimation(it)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
