/*
 * Hosts the anime result screen on top of the editor base activity. onCreate binds the layout,
 * gives each button an AnimeResultActionListener with its own number, adds the result fragment
 * once and starts collecting view model state. Editor events and choices from the tier popup feed
 * back into the view model: a successful premium purchase reloads it, and an earned rewarded ad
 * triggers saving. A LimitReachedEvent is reported as an AnimeErrorMessages error, and errors of
 * that type close the screen in onErrorFinish.
 */
package ixvelio.app.remove.screen.anime.result

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.ads.AdsManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import anime.editor.AnimeEditorViewModel
import anime.editor.AnimeErrorMessages
import anime.editor.AnimeImageResultFragment
import anime.editor.AnimeResultActionListener
import anime.editor.ImageRequestOptions
import anime.editor.AnimeResultFlowCollector
import anime.editor.LimitReachedEvent
import app.binding.AnimeResultBinding
import app.editor3.EditorBaseActivity
import app.editor3.showConfirmDialogWithDefaults
import errors.ErrorEvent as EditorEvent
import errors.ErrorState
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.popup.TierSelectListener
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.picker.IntentFactory
import util.launchOnLifecycle

class AnimeResultActivity: EditorBaseActivity(), TierSelectListener {

    /**
     * Built on first access, which happens in setContentView during onCreate; NONE means no
     * locking, so it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { AnimeResultBinding.inflate(layoutInflater) }

    val adsManager: Lazy<AdsManager> = inject()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; only RESULT_OK from the premium screen
     * triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result -> if (result.resultCode == RESULT_OK) viewModel.reload() }
    )

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    private val animeViewModel: AnimeEditorViewModel by viewModel()

    /**
     * AnimeErrorMessages errors simply close the screen; every other error keeps the base class
     * handling.
     */
    override fun onErrorFinish(errorState: ErrorState) {
        // Handle the case when the error is an instance of AnimeErrorMessages
        if (errorState is AnimeErrorMessages) {
            finish()
        } else {
            super.onErrorFinish(errorState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(AnimeResultActionListener(this, 6))

        val effect = viewModel.editorRepository.session.animeEffect
        // Falls back to an empty title when the session holds no effect.
        binding.titleText.text = effect?.name ?: ""
        binding.downloadButton.setOnClickListener(AnimeResultActionListener(this, 7))

        // Read once at creation; this line alone does not update visibility when isSucceeded
        // changes later.
        binding.layoutResultModels.visibility = if(viewModel.isSucceeded.value) View.VISIBLE else View.GONE

        binding.saveButton.setOnClickListener(AnimeResultActionListener(this, 8))
        binding.refreshButton.setOnClickListener(AnimeResultActionListener(this, 9))

        binding.layerList.let { layerList ->
            layerList.footerText.setOnClickListener(AnimeResultActionListener(this, 1))
            layerList.secondItem.setOnClickListener(AnimeResultActionListener(this, 2))
            layerList.rightPanel.setOnClickListener(AnimeResultActionListener(this, 3))
            layerList.firstItem.setOnClickListener(AnimeResultActionListener(this, 4))
            layerList.thirdItem.setOnClickListener(AnimeResultActionListener(this, 5))
        }
        showResultFragment()
        setupBottomBar(binding.bottomBar, R.string.home_subtitle_anime)
        binding.editButton.setOnClickListener(AnimeResultActionListener(this, 0))
        launchOnLifecycle {
            viewModel.state.collect { }
        }
        // The screen follows the view model's state while it is started.
        launchOnLifecycle { AnimeResultFlowCollector(this@AnimeResultActivity).run() }
        Firebase.analytics.logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    companion object {
        private const val RESULT_FRAGMENT_TAG = "AnimeImageResultFragment"

        /** Marker read by the screen's listeners; it carries no state. */
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }

    fun showResultFragment() {
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(RESULT_FRAGMENT_TAG) != null) return
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of losing it if the activity is then restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.media_container, AnimeImageResultFragment(), RESULT_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val currentState = viewModel.state.value
        val currentResult = currentState.currentResult
        // Asks for confirmation only when a generated image exists that has not reached the
        // gallery as an image or a video; otherwise back closes the screen at once.
        if (currentResult != null &&
            currentResult.animeImagePath.isNotEmpty() &&
            currentResult.animeImageGalleryUri == null &&
            currentResult.videoGalleryPath.isEmpty()
        ) {
            showConfirmDialogWithDefaults(
                message = getString(R.string.popup_back_body),
                action = { finish() },
                onCancel = { }
            )
        } else {
            finish()
        }

        // Logged on every back press, including when the dialog is shown and then cancelled.
        Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_BACK", Bundle())
    }

    override fun onDataEvent(event: EditorEvent) {
        // Events not matched here are ignored.
        when (event) {
            ImageRequestOptions.setAnimeVideo -> viewModel.loadInitialData()
            LimitReachedEvent -> onLimitReached()
            ImageRequestOptions.generateVideo -> viewModel.generateVideoIfNeeded()
        }
    }

    override fun onProSelected() {
        val intent = IntentFactory.createPremiumIntent(
            this,
            "select_anime_popup", null, 4
        )
        resultLauncher.launch(intent)
    }

    override fun onStandardSelected() {
        // Saving only runs when the rewarded ad reports the reward as earned.
        adsManager.value.showRewarded(
            this,
            { earned -> if (earned) viewModel.onSaveClick() }
        )
    }

    override fun setupViews() {
        val currentState = viewModel.state.value
        val currentResult = currentState.currentResult
        // With no current result there is nothing to return, and the screen stays open.
        val path = currentResult?.let {
            val imageFile = File(it.animeImagePath)
            imageFile.toUri()
        }
        if (path != null) {
            finishWithResult(path, "anime")
        }
    }

    /**
     * Both getters hand the base class the same AnimeEditorViewModel instance.
     */
    override fun getViewModel(): AnimeEditorViewModel = animeViewModel

    override fun getViewModel2(): AnimeEditorViewModel = animeViewModel

    /** The limit popup, from a transform the server refused for the day's limit. */
    private fun onLimitReached() {
        viewModel.showError(AnimeErrorMessages.INSTANCE)
    }
}
