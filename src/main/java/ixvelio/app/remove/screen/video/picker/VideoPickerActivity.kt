/*
 * Lets the user choose a video from device albums, or record one, and hands its URI back. onCreate
 * sets the layout, places a shared banner, and either loads albums or asks for media access.
 * onPostCreateHook wires the grid, the album list and the permission banner, and onSetupHook feeds
 * UI state into both controllers. Picks flow from VideoPickerController callbacks into
 * returnPickedImage, which either returns a result or forwards to a follow-up intent. The camera
 * path stores a temp file in the view model before launch, and the result callback reads it back
 * from there.
 */
package ixvelio.app.remove.screen.video.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.editor3.BaseToolActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.ActivityImagePickerBinding
import extensions.launchOnStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import timber.log.Timber
import utils.getUriForFile
import java.io.File
import java.io.IOException
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class VideoPickerActivity : BaseToolActivity(), TextUnit, PickerListener {

    var job: Job? = null

    /** The job that loads the selected album's videos (see VideoLoadLauncher). */
    @JvmField
    var sharedState: Job? = null
    /**
     * Inflated on first access, with no locking; setContentView(binding.root) in onCreate is
     * normally that first access.
     */
    val binding: ActivityImagePickerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityImagePickerBinding.inflate(layoutInflater)
    }
    val pickerViewModel: VideoPickerViewModel by viewModel()
    /**
     * The base class's viewModel resolves to this Koin-provided instance, so every viewModel
     * reference here shares its uiState, tempFile and settings.
     */
    final override fun getViewModel(): VideoPickerViewModel = pickerViewModel
    val permissions by lazy {
        MediaPermissionHelper(this)
    }
    /**
     * The service extra, or an empty string when it is absent, is what the controller compares
     * with "enhance_video" when it adds suggestions and the camera card.
     */
    val controller: VideoPickerController by lazy {
        VideoPickerController(
            intent.getStringExtra("service") ?: "",
            applicationContext,
            this
        )
    }
    val albumController: AlbumPickerController by lazy {
        AlbumPickerController().also {
            it.listener = this
        }
    }
    /**
     * Registered while the activity is being constructed, as the result API requires before start.
     * On RESULT_OK it returns the file prepared by launchCamera as a non-sample pick; any other
     * result is ignored.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.tempFile?.let { returnPickedImage(Uri.fromFile(it), false) }
        }
    }

    final override fun onSetupHook() {
        launchOnStarted {
            // collectLatest drops an unfinished block when a newer state arrives. Setting albums
            // rebuilds the album list by itself, while controller.album is a plain field whose new
            // value only shows after the next model build.
            viewModel.uiState.collectLatest { state ->
                albumController.albums = state.allAlbums
                controller.album = state.selectedAlbum
            }
        }
        // Each selected album shows its name and gets its videos loaded into the grid.
        launchOnStarted {
            @Suppress("UNCHECKED_CAST")
            viewModel.uiState.collectLatest(AlbumSelectionCollector(this@VideoPickerActivity, null) as suspend (ImagePickerUiModel) -> Unit)
        }
    }

    final override fun onPostCreateHook() {
        binding.apply {
            galleryRecyclerView.let {
                it.setController(controller)
                it.setItemSpacingRes(R.dimen.space_tiny)
                // Three columns, matching VideoPickerController's full-row span of 3, so headers
                // and placeholders fill the whole width.
                it.setLayoutManager(GridLayoutManager(this@VideoPickerActivity, 3))
            }
            albumRecyclerView.let {
                it.setLayoutManager(LinearLayoutManager(this@VideoPickerActivity))
                it.setController(albumController)
            }
            // Tapping the header flips the panel, and tapping the panel's backdrop closes it.
            selectedAlbumLayout.setOnClickListener {
                toggleAlbumPanel(!albumLayout.isVisible)
            }
            albumLayout.setOnClickListener {
                toggleAlbumPanel(false)
            }
            backButton.setOnClickListener {
                onBackPressed()
            }

            // Rebuilds once the last page has been appended, so the model list is redrawn over the
            // complete data.
            controller.addLoadStateListener {
                if (it.append.endOfPaginationReached) {
                    controller.requestModelBuild()
                }
            }
            // If the highlight text is not found, indexOf gives -1 and setSpan throws. runCatching
            // swallows that exception, which also leaves the banner's visibility and click handler
            // below unset.
            runCatching {
                val message = getString(R.string.video_picker_prompt_update_permission)
                val highlight = getString(R.string.image_picker_prompt_update_permission_highlight)
                val highlightIndex = message.indexOf(highlight)
                // For a highlight found at index 10 with 8 characters, both spans cover 10 up to
                // 18. They are exclusive at both ends, so text inserted at the edges is not
                // styled.
                val endIndex = highlightIndex + highlight.length
                binding.updatePermissionText.text = buildSpannedString {
                    append(message)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        highlightIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        UnderlineSpan(),
                        highlightIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Shown only while permissions reports partial media access. After each new
                // request the visibility is recomputed, and albums reload if access was granted.
                layoutUpdatePermission.visibility = when {
                    permissions.hasPartialMediaAccess() -> View.VISIBLE
                    else -> View.GONE
                }
                layoutUpdatePermission.setOnClickListener {
                    permissions.requestPermissions({ granted: Boolean ->
                        layoutUpdatePermission.visibility = when {
                            permissions.hasPartialMediaAccess() -> View.VISIBLE
                            else -> View.GONE
                        }
                        if (granted) viewModel.loadAlbums()
                    }, false)
                }
            }
        }
    }

    fun returnPickedImage(imageUri: Uri, isSampleImage: Boolean) {
        // With no NEXT_INTENT, the URI and the sample flag go back as this activity's result and
        // it finishes. Otherwise a copy of the next intent is started with the URI as its data,
        // the sample flag is not passed on, and this activity stays open.
        when (val intent = intent.getParcelableExtra<Intent>("NEXT_INTENT")) {
            null -> {
                setResult(Activity.RESULT_OK, Intent().apply {
                    data = imageUri
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                })
                finish()
            }
            else -> startActivity(Intent(intent).apply {
                data = imageUri
            })
        }
    }

    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Nothing happens when no app handles video capture. The temp file is stored in the view
        // model before launch because cameraLauncher's callback reads it from there. If creating
        // the file throws IOException, the error is logged and the camera is not opened.
        if (intent.resolveActivity(packageManager) != null) {
            val tempFile: File? = try {
                viewModel.settings.createVideo().also { viewModel.tempFile = it }
            } catch (ex: IOException) {
                Timber.tag("LogService").e(ex, "Unable to create camera temp file")
                null
            }
            tempFile?.let {
                // EXTRA_OUTPUT gives the camera a URI for the temp file to write the recording
                // into.
                val imageUri = getUriForFile(this, tempFile)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                cameraLauncher.launch(intent)
            }
        }
    }

    fun toggleAlbumPanel(shouldShow: Boolean) {
        binding.apply {
            albumLayout.visibility = when {
                shouldShow -> View.VISIBLE
                else -> View.GONE
            }
            // Showing rotates the icon from 0 to -180 degrees about its centre, and hiding turns
            // it from -180 back to 0. fillAfter keeps the end angle once the 200 ms run is over.
            val fromDegree = when {
                shouldShow -> 0f
                else -> -180f
            }
            val toDegree = when {
                shouldShow -> -180f
                else -> 0f
            }
            val animation = RotateAnimation(
                fromDegree,
                toDegree,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 200
            animation.fillAfter = true
            toggleIcon.startAnimation(animation)
        }
    }

    final override fun onBackPressed() {
        Firebase.analytics.logEvent("VIDEO_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("VIDEO_PICKER_LAUNCH", Bundle())
        setContentView(binding.root)
        // The banner view held in preferencesHolder is moved into this screen when present;
        // otherwise the ad slot is hidden.
        preferencesHolder.adView?.let {
            binding.adView.isVisible = true
            binding.adView.removeAllViews()
            // The banner may still sit in the picker screen that showed it before.
            (it.parent as? android.view.ViewGroup)?.removeView(it)
            binding.adView.addView(it)
        } ?: kotlin.run {
            binding.adView.isVisible = false
        }
        // Albums load at once when either full or partial access is held. Otherwise a request
        // starts, and the denied dialog runs in a coroutine: TRY_AGAIN repeats the request and
        // updates the banner, while GO_SETTINGS opens this app's details page in system settings.
        if (!permissions.hasPermissions() && !permissions.hasPartialMediaAccess()) {
            permissions.requestPermissions({ granted: Boolean ->
                if (granted) viewModel.loadAlbums()
            }, false)
            lifecycleScope.launch {
                permissions.showDeniedDialog { option: DialogOption ->
                    when (option) {
                        DialogOption.TRY_AGAIN -> permissions.requestPermissions({ granted: Boolean ->
                            binding.layoutUpdatePermission.visibility = when {
                                permissions.hasPartialMediaAccess() -> View.VISIBLE
                                else -> View.GONE
                            }
                            if (granted) viewModel.loadAlbums()
                        }, false)
                        DialogOption.GO_SETTINGS -> {
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        } else {
            viewModel.loadAlbums()
        }
    }

    final override fun onStart() {
        super.onStart()
        // On return, for example from settings, a banner still on screen while partial access is
        // no longer reported is hidden, and albums are reloaded with the new access.
        if (binding.layoutUpdatePermission.isVisible && !permissions.hasPartialMediaAccess()) {
            binding.layoutUpdatePermission.visibility = View.GONE
            viewModel.loadAlbums()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Detaches the shared banner, so it has no parent here when another screen adds it.
        binding.adView.removeAllViews()
    }

    companion object {
        /** Read by the Java listeners before they touch the activity. */
        const val STABLE = 0
    }
}
