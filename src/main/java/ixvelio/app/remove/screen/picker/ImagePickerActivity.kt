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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityImagePickerBinding
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import app.serialization.BucketItem
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import files.getContentUri
import insets.EdgeToEdgeHelper
import ixvelio.app.remove.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import state.ProcessImageDone
import state.ProcessPickState
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * The image picker: the device's albums and images (MediaStore), the camera and the suggested
 * sample images. The "FEATURE" extra (deep link query or intent extra, "remove_object" when absent)
 * names the tool the image is picked for. With "SHOULD_SEND_RESULT" the picked image goes back to
 * the caller as the result's data; otherwise it is copied into the app's storage and opened in the
 * editor preview with that tool selected.
 */
open class ImagePickerActivity : BaseToolActivity(), PickerCallback, AlbumListener {

    private val pickerViewModel: AlbumPickerViewModel by koinViewModel()

    override fun getViewModel(): AlbumPickerViewModel = pickerViewModel

    /** The tool the image is picked for. */
    val feature: String by lazy(LazyThreadSafetyMode.NONE) { FeatureLookup(this, 0).invoke() as String }

    val permissionHelper: PermissionHelper by lazy(LazyThreadSafetyMode.NONE) {
        FeatureLookup(this, 1).invoke() as PermissionHelper
    }

    @JvmField
    var binding: ActivityImagePickerBinding? = null

    lateinit var imagePickerController: ImagePickerController
    lateinit var albumPickerController: AlbumPickerController

    /** The job feeding the grid with the selected album's pages. */
    @JvmField
    var loadJob: Job? = null

    /** False for one second after a pick, so a double tap picks once. */
    @JvmField
    var delayElapsed: Boolean = true

    /** The camera; the picture lands in the view model's cameraFile. */
    @JvmField
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    /** A screen opened for the picked image, which may ask to close the picker or to open another tool. */
    @JvmField
    val toolLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    /** The premium screen, shown when the tool has no uses left today; a purchase lets the pick go on. */
    @JvmField
    val pendingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickerResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)

    /** True when the caller waits for the picked image as its result. */
    val shouldSendResult: Boolean
        get() = intent.getBooleanExtra("SHOULD_SEND_RESULT", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        val binding = ActivityImagePickerBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val adView = preferencesHolder.getBannerAd()
        if (adView == null) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.VISIBLE
            binding.adView.removeAllViews()
            binding.adView.addView(adView)
        }
        EdgeToEdgeHelper().setup(binding.root)

        imagePickerController = ImagePickerController(feature, applicationContext, this)
        albumPickerController = AlbumPickerController().also { it.listener = this }
        binding.galleryRecyclerView.setController(imagePickerController)
        binding.galleryRecyclerView.setItemSpacingRes(R.dimen.space_tiny)
        binding.galleryRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.albumRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.albumRecyclerView.setController(albumPickerController)

        binding.selectedAlbumLayout.setOnClickListener(ImagePickerClickListener(this, 0))
        binding.albumLayout.setOnClickListener(ImagePickerClickListener(this, 1))
        binding.backButton.setOnClickListener(ImagePickerClickListener(this, 2))
        imagePickerController.addLoadStateListener(ImagePickerActionHandler(this, 2))

        // A prompt whose highlight is not found in it is left plain and hidden.
        runCatching {
            val prompt = getString(R.string.image_picker_prompt_update_permission)
            val highlight = getString(R.string.image_picker_prompt_update_permission_highlight)
            val start = prompt.indexOf(highlight)
            val end = start + highlight.length
            binding.updatePermissionText.text = buildSpannedString {
                append(prompt)
                setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.layoutUpdatePermission.visibility =
                if (permissionHelper.isLimitedMediaAccess()) View.VISIBLE else View.GONE
            binding.layoutUpdatePermission.setOnClickListener(ImagePickerClickListener(this, 3))
        }

        if (permissionHelper.hasImageAccess()) {
            viewModel.loadAlbums()
        } else {
            val onGranted = ImagePickerActionHandler(this, 0)
            val onDone = ImagePickerActionHandler(this, 1)
            permissionHelper.requestImagePermission({ granted ->
                onGranted(granted)
                // Without access no album loads; the camera still works and must not wait for one.
                if (granted != true) onDone(null)
            }, isSelfRequest = false)
            lifecycleScope.launch(block = PagingSubmitter(this))
        }
        lifecycleScope.launch(block = ErrorFlowObserver(this))
    }

    override fun onStart() {
        super.onStart()
        val binding = binding ?: return
        // Back from the system settings, access may have been widened.
        if (binding.layoutUpdatePermission.visibility == View.VISIBLE && !permissionHelper.isLimitedMediaAccess()) {
            binding.layoutUpdatePermission.visibility = View.GONE
            viewModel.loadAlbums()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.adView?.removeAllViews()
        binding = null
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onPickupImageState(pickupImageState: ProcessPickState) {
        // Picks are handled once the albums have loaded.
        lifecycleScope.launch(block = ImagePickerAwaitAction(this, pickupImageState))
    }

    /** The base handling of a pick state: a tool's done state opens that tool. */
    fun handleToolState(state: ProcessPickState) {
        super.onPickupImageState(state)
    }

    override fun onImageSelected(uri: Uri, isSample: Boolean) {
        if (!delayElapsed) return
        delayElapsed = false
        lifecycleScope.launch(block = DelayedFlagSetter(this))
        isSampleImage = isSample
        viewModel.selectedUri = uri
        Firebase.analytics.logEvent("IMAGE_PICKER_PICK_IMAGE", Bundle().apply { putString("feature", feature) })
        if (!shouldSendResult && BaseViewModel.isLimitReached(viewModel, feature)) {
            // No uses of the tool left today: the pick goes on only after a purchase.
            viewModel.pendingUri = uri
            pendingLauncher.launch(IntentFactory.createPremiumPlanIntent(this, "image_picker_daily_limit", null, 12))
            return
        }
        onUriPicked(uri)
    }

    /** Hands the picked image on: back to the caller, or prepared for the editor preview. */
    fun onUriPicked(uri: Uri) {
        viewModel.pendingUri = null
        if (shouldSendResult) {
            val data = Intent().setData(uri).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            setResult(RESULT_OK, data)
            finish()
            return
        }
        pickerPending = true
        viewModel.processImage(uri, feature)
    }

    override fun onCancelled() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) == null) return
        val photoFile: File? = try {
            viewModel.fileManager.createTempFile().also { viewModel.cameraFile = it }
        } catch (e: IOException) {
            Timber.tag("LogService").e(e, "Unable to create camera temp file")
            null
        }
        photoFile?.let {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(this, it))
            cameraLauncher.launch(intent)
        }
    }

    override fun onAlbumSelected(bucketItem: BucketItem) {
        showAlbumLayout(false)
        viewModel.albumsState.update { it.copy(selectedAlbum = bucketItem) }
    }

    /** Shows or hides the album list; the arrow turns half a turn with it. */
    fun showAlbumLayout(visible: Boolean) {
        val binding = binding ?: return
        binding.albumLayout.visibility = if (visible) View.VISIBLE else View.GONE
        val from = if (visible) 0f else -180f
        val to = if (visible) -180f else 0f
        val animation = RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200
        animation.fillAfter = true
        binding.toggleIcon.startAnimation(animation)
    }

    companion object {
        @JvmField
        val INIT_MARKER: Int = 0

        @JvmField
        val defaultFlags: Int = 0

        /** A prepared image opens the editor preview; any other state gets the base handling. */
        @JvmStatic
        fun processPick(activity: ImagePickerActivity, state: ProcessPickState) {
            if (state is ProcessImageDone) {
                activity.lifecycleScope.launch { processImageDone(activity, state) }
            } else {
                activity.handleToolState(state)
            }
        }
    }
}
