/*
 * Screen that applies anime styles to a picture. It forwards user actions to AiArtViewModel: style
 * taps, tab picks, undo/redo, refresh and retry. It redraws the whole screen from the view model's
 * state flow in updateUi. Views are wired once in onCreate, and the result is reloaded on every
 * onResume. One-shot signals, such as the refresh tooltip and the rate-limit dialog, are cleared
 * by writing back to the state after they are shown. Premium-only styles send non-premium users to
 * the premium screen, and the refresh action may show an interstitial ad first.
 */
package ixvelio.app.remove.screen.aiart

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ads.AdsManager
import app.binding.AiArtBinding
import extensions.orFalse
import util.launchOnLifecycle
import app.editor3.BaseViewModel
import app.editor3.EditorBaseActivity
import app.editor3.showConfirmDialogWithDefaults
import app.lifecycle.AppPrefs
import app.popup.AlertDialogFragment
import app.popup.TooltipHelper
import app.popup.TooltipType
import errors.ErrorState
import errors.ErrorEvent as UiEvent
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.screen.picker.IntentFactory
import java.io.File

class AiArtActivity : EditorBaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AiArtBinding.inflate(layoutInflater)
    }

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    private val aiArtViewModel: AiArtViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return aiArtViewModel
    }

    override fun getViewModel2(): AiArtViewModel {
        return aiArtViewModel
    }

    private val premiumManager: AdsManager by inject()

    /**
     * The result callback is empty; the screen still picks up changes on return because onResume
     * reloads the anime result.
     */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val styleController by lazy {
        AiArtStyleEpoxyController()
    }

    /**
     * A Refresh event from the view model triggers a new anime generation, the same as the refresh
     * button.
     */
    override fun onDataEvent(event: UiEvent) {
        when (event) {
            is AiArtEvent.Refresh -> {
                aiArtViewModel.refreshAnime()
            }
        }
    }

    /**
     * Errors of type AiArtErrorStrings close the screen; every other error falls back to the base
     * activity's handling.
     */
    override fun onErrorFinish(errorMessage: ErrorState) {
        when (errorMessage) {
            is AiArtErrorStrings -> finish()
            else -> super.onErrorFinish(errorMessage)
        }
    }

    /**
     * Finishes with the current anime picture as a file Uri tagged "anime"; if there is no result
     * or no path, nothing happens.
     */
    override fun setupViews() {
        val currentResult = aiArtViewModel.state.value.currentResult
        val imageUri = currentResult?.animeImagePath?.let { Uri.fromFile(File(it)) }

        imageUri?.let {
            finishWithResult(it, "anime")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Configure Top App Bar
        binding.topAppBar.apply {
            setSaveButtonVisible(false)
            // The back icon is replaced by a refresh icon, so onBackClicked below acts as refresh
            // rather than navigation.
            setBackIconRes(R.drawable.ic_refresh)
            setOnClicksListener(
                onBackClicked = {
                    // Shows an interstitial ad when possible, then refreshes the anime result
                    lifecycleScope.launch {
                        if (premiumManager.canShowAds()) {
                            premiumManager.showInterstitial(this@AiArtActivity) { }
                            // The 300 ms pause runs only when an ad was requested, so the refresh
                            // starts after the interstitial has had time to appear.
                            delay(300)
                        }
                        aiArtViewModel.refreshAnime()
                    }
                },
                onSaveClicked = {}
            )
        }

        // Configure Epoxy Style List
        styleController.callbacks = object : AiArtStyleEpoxyController.Callbacks {
            override fun onStyleClicked(style: AnimeEffect) {
                // Premium styles open the premium plan screen for non-premium users
                if (style.isPremium.orFalse() && !AppPrefs.isPremium()) {
                    pickerLauncher.launch(
                        IntentFactory.createPremiumIntent(this@AiArtActivity, "select_anime_effect", null, 4)
                    )
                } else {
                    aiArtViewModel.selectStyle(style)
                }
            }
        }
        binding.styleList.setController(styleController)
        // Undo and redo step through the pictures made so far.
        binding.topAppBar.setOnUndoRedoListener({ aiArtViewModel.showResultAt(-1) }, { aiArtViewModel.showResultAt(1) })

        // Configure Tabs
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                aiArtViewModel.selectCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Configure Default button
        binding.btnDefault.setOnClickListener {
            aiArtViewModel.selectDefaultStyle()
        }

        // Configure Style Loader Retry button
        binding.styleLoader.setCallbacks {
            aiArtViewModel.retry()
        }

        // Configure compare button: shows the original image while pressed
        binding.btnCompare.setOnTouchListener { _, event ->
            val state = aiArtViewModel.state.value
            when (event.action) {
                MotionEvent.ACTION_DOWN -> loadImage(state.originalImagePath)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    state.currentResult?.animeImagePath?.let { loadImage(it) }
            }
            true
        }

        setupBottomBar(binding.bottomBar, R.string.home_subtitle_anime)

        binding.btnRetry.setOnClickListener {
            aiArtViewModel.refreshAnime()
        }

        // Collect UI state
        launchOnLifecycle {
            aiArtViewModel.state.collectLatest(::updateUi)
        }

        Firebase.analytics.logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the premium screen, so unlocked styles
        // or finished results show up.
        aiArtViewModel.loadAnimeResult()
    }

    /**
     * Renders UI based on state changes
     */
    private fun updateUi(state: AiArtUiState) {
        // Block view and retry button
        val hasHardError = state.errorState != null || state.hasError
        binding.apply {
            blockView.isVisible = hasHardError
            btnRetry.isVisible = state.hasError
        }

        if (state.errorState != null) {
            // A non-null errorState drives the loading dialog with that state's message text; a
            // null one dismisses the dialog.
            showLoadingIfStarted(state.errorState?.let { getString(it.messageRes) } ?: "")
        } else {
            dismissLoadingDialog()
        }

        // Refresh tooltip — show once, then mark as shown
        if (state.showRefreshTooltip) {
            TooltipHelper.showTooltip(
                binding.anchor,
                TooltipType.REFRESH_ANIME,
                Gravity.BOTTOM,
                {}
            )
            AppPrefs.putBoolean(IxveLioApplication.preferences, "IS_ANIME_REFRESH_TOOLTIP_SHOWED", true)
            // Clearing the flag in state stops the next emission from showing the tooltip again
            // during this session.
            aiArtViewModel.state.update {
                it.copy(
                    showRefreshTooltip = false
                )
            }
        }
        // retryAfter is in seconds and is split into minutes and seconds; for example, 125 gives 2
        // and 5, formatted as "2m5s".
        state.retryAfter?.let { retryAfter ->
            val min = retryAfter / 60
            val sec = retryAfter % 60
            val formatted = buildString {
                append("${min}m")
                append("${sec}s")
            }
            val body = getString(
                R.string.popup_error_rate_limit_body,
                formatted
            )
            // Bold the remaining time inside the message
            val content = buildSpannedString {
                append(body)
                // The formatted time is found inside the localized body so that only that
                // substring is bolded.
                val start = body.indexOf(formatted)
                setSpan(StyleSpan(Typeface.BOLD), start, start + formatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val title = getString(R.string.popup_error_rate_limit_title)
            AlertDialogFragment().apply {
                this.title = title
                message = content
                // The dialog can only be confirmed, which closes the screen, because it is not
                // cancelable and has no cancel handler.
                onConfirm = { finish() }
                onCancel = null
                isCancelable = false
                iconRes = R.drawable.ic_server_outage
                messageGravity = Gravity.CENTER
                onDismiss = null
            }.show(supportFragmentManager, null)
            // Resetting retryAfter keeps the dialog from being shown again on the next state
            // emission.
            aiArtViewModel.state.update { it.copy(retryAfter = null) }
        }

        // Default button state
        binding.btnDefault.isSelected = state.selectedStyle == null

        // Style list
        styleController.apply {
            // Only AnimeEffect entries of the selected category reach the list; any other effect
            // types are dropped.
            styles = state.selectedCategory?.effects.orEmpty().filterIsInstance<AnimeEffect>()
            selectedStyle = state.selectedStyle?.styleId
        }
        // Style loader state
        binding.styleLoader.setLoadingState(state.isLoadingStyle, state.isLoadStyleFailed)

        // Tabs
        if (binding.tabs.tabCount <= 0 && state.categories.isNotEmpty()) {
            val categories = state.categories.map { it.categoryName }
            categories.forEach { category ->
                val tab = binding.tabs.newTab()
                tab.text = category
                binding.tabs.addTab(tab)
            }
        }

        // Current image
        val currentAbsolutePath = state.currentResult?.animeImagePath ?: ""
        // With no anime result yet, the original image is shown and compare is hidden, since there
        // is nothing to compare against.
        if (currentAbsolutePath.isNotEmpty()) {
            loadImage(currentAbsolutePath)
            binding.btnCompare.visibility = View.VISIBLE
            bindSnapPad(binding.vSnapPad, Uri.fromFile(File(currentAbsolutePath)))
        } else {
            val originalPath = state.originalImagePath
            loadImage(originalPath)
            binding.btnCompare.visibility = View.GONE
            bindSnapPad(binding.vSnapPad, Uri.fromFile(File(originalPath)))
        }

        // Top bar buttons
        binding.topAppBar.setUndoButtonEnabled(
            state.results.indexOf(state.currentResult) > 0
        )
        binding.topAppBar.setRedoButtonEnabled(
            state.results.indexOf(state.currentResult) < state.results.size - 1
        )
        // Refresh (the back slot) is enabled only once a result exists.
        binding.topAppBar.setBackButtonEnabled(state.currentResult != null)
    }

    /**
     * Loads image into ZoomImageView
     */
    private fun loadImage(absolutePath: String) {
        val imageView = binding.vSnapPad
        // Clears the view's engine before each new request, then Coil loads the file
        // asynchronously into the same view.
        imageView.engine.clear()

        val uri = File(absolutePath).toUri()
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }

    override fun onBackPressed() {
        val currentResult = aiArtViewModel.state.value.currentResult

        // The screen exits directly when there is no result, the path is empty, or the result
        // already has a gallery Uri or video path. Otherwise it asks before discarding.
        if(currentResult == null || currentResult.animeImagePath.isEmpty() || currentResult.animeImageGalleryUri != null || currentResult.videoGalleryPath.isNotEmpty()){
            finish()
        } else {
            this.showConfirmDialogWithDefaults(
                message = getString(R.string.popup_back_body),
                action = { finish() },
                onCancel = {}
            )
        }

        Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_BACK", Bundle())
    }

    companion object {
        /** Marker read by the screen's listeners; it carries no state. */
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
