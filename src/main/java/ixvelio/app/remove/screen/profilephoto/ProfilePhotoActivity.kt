/*
 * Runs the profile photo editor. On create it reads the source image from the intent, or the
 * default image file, and stores it with its width/height ratio in the view model. It then asks
 * for the background colours. Colour and size lists feed a request that setupViews hands to the
 * view model. applyRatio shapes the frame to the chosen size and pins the photo to its top or
 * bottom. Actions that need an unlock go through requirePremium. The action held in state runs in
 * onResume once the user is premium.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdsManager
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import extensions.collectIn
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.Processing
import androidx.lifecycle.viewModelScope
import app.binding.ProfilePhotoBinding
import ui.setOnSingleClickListener
import app.billing.AppConfig
import contracts.PickImageContract
import app.editor3.BaseViewModel
import app.editor3.EditorBaseActivity
import errors.ErrorEvent as EventType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.ProfilePhotoConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ProfilePhotoActivity : EditorBaseActivity() {
    /** The action waiting for the premium screen to come back (see onResume). */
    @JvmField
    var state: (() -> Unit)? = null

    private val profileViewModel: ProfilePhotoViewModel by viewModel()

    override fun getViewModel(): ProfilePhotoViewModel = profileViewModel

    override fun getViewModel2(): ProfilePhotoViewModel = profileViewModel

    /**
     * Unsynchronised lazy; it is first touched on the main thread by setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ProfilePhotoBinding.inflate(layoutInflater) }

    /** The ads that let a free user unlock a save by watching one. */
    @JvmField
    val sharedLazy: Lazy<AdsManager> = inject()

    @JvmField
    val imagePicker = registerForActivityResult(PickImageContract()) { uri ->
        if (uri == null) return@registerForActivityResult
        viewModel.changeImage(uri)
    }

    private val colorController by lazy {
        ProfilePhotoColorEpoxyController().apply {
            callbacks = ProfilePhotoActionLambda(this@ProfilePhotoActivity, 0)
        }
    }

    /** The size list, with the config's sizes; a pick goes to updateRatio. */
    val ratioController: Lazy<ProfilePhotoRatioEpoxyController> =
        lazy { ProfilePhotoControllerFactoryLambda(this).invoke() as ProfilePhotoRatioEpoxyController }

    private fun applyRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        // ConstraintLayout's "width:height" form; a 35 by 45 size gives "35:45".
        val aspectRatio = "${ratio.width}:${ratio.height}"
        val backgroundLayoutParams = binding.imBackground.layoutParams as ConstraintLayout.LayoutParams
        backgroundLayoutParams.dimensionRatio = aspectRatio
        binding.imBackground.layoutParams = backgroundLayoutParams
        // Without a known photo ratio, the frame still resizes but the photo keeps its old
        // constraints.
        val photoRatio = viewModel.photoInfo.value?.ratio ?: return
        val layoutParams = binding.imProfile.layoutParams as ConstraintLayout.LayoutParams
        // A single float is read as width divided by height; for example, 0.75 gives "0.75".
        layoutParams.dimensionRatio = "$photoRatio"
        // Only one vertical edge is pinned to the parent, so the photo hugs the bottom or the top
        // of the frame.
        if (alignment == ProfilePhotoAlignment.BOTTOM) {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        binding.imProfile.layoutParams = layoutParams
    }

    private fun requirePremium(action: () -> Unit) {
        // When AppConfig asks for the unlock sheet, the action is handed to the tier dialog,
        // tagged "passport_maker", instead of running now.
        if (AppConfig.shouldShowUnlockSheet()) {
            AppContextProvider.showTierSelectDialog(supportFragmentManager, "passport_maker", PickerLaunchAction(this, action, 0))
        } else {
            action()
        }
    }

    override fun onSetupHook() {
        viewModel.photoInfo.collectIn(this) { info ->
            binding.imProfile.setImageURI(info?.uri)
        }
        viewModel.photoInfo.collectIn(this, ProfilePhotoResultLambda(this))
        viewModel.uiState.collectIn(this, ProfilePhotoActionLambda(this, 1))
        viewModel.isInternetAvailable.collectIn(this, ProfilePhotoActionLambda(this, 2))
        viewModel.credits.collectIn(this, ProfilePhotoActionLambda(this, 3))
        binding.retryLayout.setOnClickListener { viewModel.updateColors() }
        viewModel.colors.collectIn(this) { colors ->
            colorController.colors = colors
        }
        viewModel.ratios.collectIn(this) { ratios ->
            ratioController.value.items = ratios
        }
        // The bottom bar is disabled while processing; distinctUntilChanged sets it only when the
        // loading flag flips.
        viewModel.processState.map { it is Processing }.distinctUntilChanged().collectIn(this) { loading ->
            binding.bottomBar.isEnabled = !loading
        }
    }

    /**
     * Called from onCreate before onSetupHook, so both lists are attached before the collectors
     * start feeding them; ratioController.value creates that controller here.
     */
    override fun onPostCreateHook() {
        with(binding) {
            ivColor.setController(colorController)
            ivColor.setItemSpacingDp(8)
            ivRatio.setController(ratioController.value)
            ivRatio.setItemSpacingDp(8)
        }
        setupBottomBar(binding.bottomBar, R.string.home_all_tool_passport_maker)
    }

    override fun getBottomBar(): EditorBottomBar {
        return binding.bottomBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no EXTRA_STREAM, the editor falls back to the saver's default image file.
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: Uri.fromFile(
            viewModel.bitmapSaver.defaultImageFile()
        )
        viewModel.originUri = uri
        // The ratio is width over height; 3000 by 4000 gives 0.75, and an unknown resolution gives
        // null, which leaves applyRatio unable to place the photo.
        val originRatio = viewModel.bitmapSaver.imageResolution(uri)?.let { (w, h) -> w / h.toFloat() }
        viewModel.mutablePhotoInfo.update { ProfilePhotoInfoRequest(viewModel.originUri, originRatio) }
        viewModel.updateColors()
        onPostCreateHook()
        binding.back.setOnSingleClickListener { finish() }
        binding.btnSave.setOnSingleClickListener(ProfilePhotoSaveButtonLambda(this))
        binding.btnRetry.setOnSingleClickListener { viewModel.updateColors() }
        binding.btnShare.setOnSingleClickListener(ShareImageClick(this))
        onSetupHook()
        Firebase.analytics.logEvent("PROFILE_PHOTO", Bundle())
    }

    override fun setupViews() {
        // Nothing is created until both a colour and a size are chosen.
        val photoInfo = buildRequest() ?: return
        viewModel.viewModelScope.launch {
            viewModel.createProfilePhoto(photoInfo)
        }
    }

    fun buildRequest(): ProfilePhotoInfo? {
        val color = colorController.selectedItem ?: return null
        val ratio = ratioController.value.selectedItem ?: return null
        return ProfilePhotoInfo(color, ratio, alignment)
    }

    val alignment: ProfilePhotoAlignment
        get() {
            // With either ratio unknown, the photo defaults to the bottom.
            val photoRatio = viewModel.photoInfo.value?.ratio ?: return ProfilePhotoAlignment.BOTTOM
            val ratio = ratioController.value.selectedItem ?: return ProfilePhotoAlignment.BOTTOM
            // A photo at least as wide, relative to its height, as the frame sits at the bottom; a
            // 1.0 photo in a 35:45 (0.78) frame is BOTTOM, and a 0.5 photo is TOP.
            return if (photoRatio >= ratio.width.toFloat() / ratio.height.toFloat()) {
                ProfilePhotoAlignment.BOTTOM
            } else {
                ProfilePhotoAlignment.TOP
            }
        }

    fun eventViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDataEvent(event: EventType) {
        // ProfilePhotoEvent reloads the colours, ProfilePhotoClose closes the screen, and any
        // other event is ignored.
        when (event) {
            is ProfilePhotoEvent -> viewModel.updateColors()
            is ProfilePhotoClose -> finish()
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the premium screen: a user who bought premium gets the action they asked for.
        val pending = state
        if (pending != null && AppPrefs.isPremium()) {
            // Cleared before running, so the pending action runs only once.
            state = null
            pending()
        }
    }

    /** Shows a photo size: the frame takes its ratio and the photo is aligned in it. */
    fun updateRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        applyRatio(ratio)
    }

    /** The request for the chosen colour and size, or null until both are chosen. */
    fun selectedPhoto(): PassportPhotoEntity? = buildRequest()

    /**
     * The exported photo [uri] of [tool] is this screen's result: it goes back to the screen that
     * opened this one (the preview), as the other tools' done does; the export is then done with.
     */
    fun openImage(uri: Uri, tool: String) {
        viewModel.uiState.update { it.copy(uri = null) }
        finishWithResult(uri, tool)
    }

    fun shareSavedImage(uri: Uri?) {
        shareImage(uri)
    }

    /** Runs [action] for a free user after the unlock choice (ad or premium); see requirePremium. */
    fun runWithLimitCheck(action: () -> Unit) {
        requirePremium(action)
    }

    companion object {
        /**
         * Static entry to runWithLimitCheck for callers that hold only the activity.
         */
        @JvmStatic
        fun runAfterCheck(activity: ProfilePhotoActivity, action: () -> Unit) {
            activity.runWithLimitCheck(action)
        }
    }
}
