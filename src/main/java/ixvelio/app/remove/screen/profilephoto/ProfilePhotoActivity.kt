package ixvelio.app.remove.screen.profilephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.ProfilePhotoBinding
import ui.setOnSingleClickListener
import com.bumptech.glide.c_2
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
import unlock.UnlockSheet
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ProfilePhotoActivity : EditorBaseActivity() {
    var state: (() -> Unit)? = null

    override val viewModel: ProfilePhotoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProfilePhotoViewModel::class.java]
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProfilePhotoBinding.inflate(layoutInflater) }

    /**
     * A cancelled pick gives null and keeps the current image.
     */
    private val imagePicker = registerForActivityResult(PickImageContract()) { uri ->
        if (uri == null) return@registerForActivityResult
        viewModel.changeImage(uri)
    }

    private val colorController by lazy {
        ProfilePhotoColorEpoxyController().apply {
            callbacks = { setupViews() }
        }
    }

    private val ratioController by lazy {
        ProfilePhotoRatioEpoxyController().apply {
            // The layout constraints are updated before the photo is rebuilt for the new ratio.
            callbacks = { ratio ->
                applyRatio(ratio)
                setupViews()
            }
        }
    }

    /**
     * The background takes the chosen ratio; the photo is pinned to the bottom or top edge by
     * alignment. With no photo ratio known, only the background changes.
     */
    private fun applyRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        // ConstraintLayout width:height form, e.g. width 3 and height 4 give "3:4".
        val aspectRatio = "${ratio.width}:${ratio.height}"
        val backgroundLayoutParams = binding.imBackground.layoutParams as ConstraintLayout.LayoutParams
        backgroundLayoutParams.dimensionRatio = aspectRatio
        binding.imBackground.layoutParams = backgroundLayoutParams
        val photoRatio = viewModel.photoInfo.value?.ratio ?: return
        val layoutParams = binding.imProfile.layoutParams as ConstraintLayout.LayoutParams
        // A single float is also a valid ratio, e.g. 0.75 for a 3:4 portrait photo.
        layoutParams.dimensionRatio = "$photoRatio"
        if (alignment == ProfilePhotoAlignment.BOTTOM) {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        binding.imProfile.layoutParams = layoutParams
    }

    /**
     * Runs the action at once when no unlock sheet is needed; otherwise only from the sheet's
     * callback.
     */
    private fun requirePremium(action: () -> Unit) {
        if (AppConfig.shouldShowUnlockSheet()) {
            UnlockSheet.show(supportFragmentManager, "passport_maker") { action() }
        } else {
            action()
        }
    }

    override fun onSetupHook() {
        c_2.N(viewModel.photoInfo, this) { info ->
            binding.imProfile.setImageURI(info?.uri)
        }
        c_2.N(viewModel.colors, this) { colors ->
            colorController.colors = colors
        }
        c_2.N(viewModel.ratios, this) { ratios ->
            ratioController.ratios = ratios
        }
        // Disables the bottom bar while loading; distinctUntilChanged skips repeated values.
        c_2.N(viewModel.uiState.map { it.isLoading }.distinctUntilChanged(), this) { loading ->
            binding.bottomBar.isEnabled = !loading
        }
    }

    override fun onPostCreateHook() {
        with(binding) {
            ivColor.setController(colorController)
            ivColor.setItemSpacingDp(8)
            ivRatio.setController(ratioController)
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
        // With no EXTRA_STREAM, the default image file is used.
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: Uri.fromFile(
            viewModel.bitmapSaver.defaultImageFile()
        )
        viewModel.originUri = uri
        // Width over height; h.toFloat() avoids integer division, e.g. 1200x1600 gives 0.75. Null
        // when the resolution can't be read.
        val originRatio = viewModel.bitmapSaver.imageResolution(uri)?.let { (w, h) -> w / h.toFloat() }
        viewModel.mutablePhotoInfo.update { ProfilePhotoInfoRequest(viewModel.originUri, originRatio) }
        viewModel.updateColors()
        // Controllers are attached to their lists before onSetupHook starts feeding them data.
        onPostCreateHook()
        binding.back.setOnSingleClickListener { finish() }
        binding.btnSave.setOnSingleClickListener {
            requirePremium { viewModel.saveImage() }
        }
        binding.btnRetry.setOnSingleClickListener { viewModel.updateColors() }
        binding.btnShare.setOnSingleClickListener {
            requirePremium { viewModel.shareImage() }
        }
        onSetupHook()
        Firebase.analytics.logEvent("PROFILE_PHOTO", Bundle())
    }

    override fun setupViews() {
        // Nothing is generated until both a colour and a ratio are selected.
        val photoInfo = buildRequest() ?: return
        // Runs in the view model's scope, so it is cancelled only when the view model is cleared,
        // not on activity recreation.
        viewModel.viewModelScope.launch {
            viewModel.createProfilePhoto(photoInfo)
        }
    }

    fun buildRequest(): ProfilePhotoInfo? {
        val color = colorController.selectedItem ?: return null
        val ratio = ratioController.selectedItem ?: return null
        return ProfilePhotoInfo(color, ratio, alignment)
    }

    /**
     * A photo at least as wide as the frame, in relative terms, goes to the bottom and a narrower
     * one to the top, e.g. a 0.75 photo in a 1:1 frame gives TOP. With an unknown photo ratio or
     * no selected ratio, the result is BOTTOM.
     */
    val alignment: ProfilePhotoAlignment
        get() {
            val photoRatio = viewModel.photoInfo.value?.ratio ?: return ProfilePhotoAlignment.BOTTOM
            val ratio = ratioController.selectedItem ?: return ProfilePhotoAlignment.BOTTOM
            return if (photoRatio >= ratio.width.toFloat() / ratio.height.toFloat()) {
                ProfilePhotoAlignment.BOTTOM
            } else {
                ProfilePhotoAlignment.TOP
            }
        }

    override fun eventViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDataEvent(event: EventType) {
        when (event) {
            is ProfilePhotoEvent -> viewModel.updateColors()
            is ProfilePhotoClose -> finish()
            else -> Unit
        }
    }
}
