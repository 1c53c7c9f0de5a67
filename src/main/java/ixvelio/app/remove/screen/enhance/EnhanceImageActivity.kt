/*
 * Runs the face-enhance editor screen. onCreate inflates the layout, gives each button a
 * TutorialClickListener that differs only by its int code, and hooks the face strip
 * (FacesController) to the view model's flows. The view model is created once and is handed out
 * under both view model types, so this activity, its base class and the controller all share one
 * instance. It also counts opens and saves in AppPrefs and logs Firebase events. setupViews closes
 * the screen with the saved file once the view model holds a saved path, and reads skipSaveCount,
 * which onCreate sets at its end.
 */
package ixvelio.app.remove.screen.enhance

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ControlPanelBinding
import app.binding.EnhanceImageBinding
import errors.ErrorType
import errors.ErrorEvent as UiEvent
import app.context.AppContextProvider
import app.editor3.BaseViewModel
import app.editor3.EditorBaseActivity
import app.editor3.showConfirmDialogWithDefaults
import app.editor2.EmptyAction
import app.editor2.EnhanceActivityAction
import app.editor2.EnhanceImage
import enhancement.EnhanceImageListener
import app.editor2.EnhanceImageViewModel
import app.editor2.TutorialClickListener
import java.io.File
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import app.lifecycle.AppPrefs
import app.lifecycle.LifecycleFlowBinder
import app.editor.ui.ProgressListener
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.app.Activity
import app.editor2.EnhanceLaunchCoroutine
import app.editor2.Face
import app.editor3.EditorScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get
import util.launchOnLifecycle

class EnhanceImageActivity : EditorBaseActivity(), EnhanceImageListener, ProgressListener {

    /**
     * ViewModelProvider hands back the instance it already stores for this activity, so the
     * factory runs only when none exists, for example not after a rotation. NONE locking relies on
     * every access coming from the main thread.
     */
    private val enhanceViewModel: EnhanceImageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory { initializer { EnhanceImageViewModel(get(), get(), applicationContext, get()) } })[EnhanceImageViewModel::class.java]
    }

    /**
     * Inflated on first access. onCreate touches it first through setContentView, so every later
     * lookup finds the views already attached.
     */
    val viewBinding: EnhanceImageBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnhanceImageBinding.inflate(
            layoutInflater
        )
    }
    /**
     * When this is null, each safe call in showTutorial does nothing. The tutorial-shown flag and
     * the launch event are still recorded.
     */
    @JvmField var tutorialBinding: ControlPanelBinding? = null

    /**
     * Empty until onCreate fills in the three option views. Until then, the enabling loop in
     * navigateToEnhanceImage does nothing.
     */
    @JvmField var resultViews: List<TextView> = emptyList()

    /**
     * Assigned in onCreate before any flow writes to it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var faceController: FacesController

    /**
     * The result callback is empty, so whatever the launched screen returns is dropped.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun navigateToEnhanceImage() {
        super.navigateToEnhanceImage()
        // All options are enabled first, then the first one alone is disabled. After this, only
        // the first option cannot be pressed.
        resultViews.forEach { it.isEnabled = true }
        resultViews.firstOrNull()?.isEnabled = false
        // resetSelection runs as a coroutine on the view model's scope, so it can outlive this
        // call.
        viewModel.viewModelScope.launch { viewModel.resetSelection() }
    }

    override fun getBottomBar(): EditorBottomBar {
        return viewBinding.bottomBar
    }

    override fun showErrorDialog(
        errorType: ErrorType,
        message: String?,
        action: ((Any?) -> Any?)?
    ) {
        super.showErrorDialog(errorType, message, action)

        // The retry button is shown only for these two error types. Nothing here hides it again.
        if (errorType == ErrorType.NETWORK || errorType == ErrorType.API) {
            viewBinding.btnRetry.visibility = View.VISIBLE
        }
    }

    override fun setupViews() {
        // For example, if the view model holds a non-empty path and skipSaveCount is false, the
        // general saved count goes from 4 to 5. The enhance count also rises by one, and the
        // screen finishes with a file URI.
        val path = viewModel.resultState.savedPath.value

        var resultUri: Uri? = null

        if (!path.isNullOrEmpty()) {
            if (!viewModel.skipSaveCount) {
                AppPrefs.saveImageCount(AppPrefs.getSavedImageCount() + 1)
            }
            // This counter rises on every save, sample image or not. A stored value of 2 becomes
            // 3.
            val savedCount = AppPrefs.getInt(AppContextProvider.appContext(), "SAVED_ENHANCE_IMAGE_COUNT") + 1
            AppPrefs.putInt(AppContextProvider.appContext(), savedCount, "SAVED_ENHANCE_IMAGE_COUNT")
            resultUri = Uri.fromFile(File(path))
        }

        // A null or empty path leaves resultUri null, and the activity stays open.
        if (resultUri != null) {
            finishWithResult(resultUri, "enhance_image")
        }
    }

    override fun onBackPressed() {
        val bundle = Bundle()
        // Logged on every back press, including those that go on to show the confirm dialog.
        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_BACK", bundle)
        if (viewModel.shouldConfirmBack) {
            showConfirmDialogWithDefaults(
                message = getString(R.string.popup_back_body),
                action = EnhanceActivityAction(this, 0),
                onCancel = EmptyAction
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before any viewBinding lookup below, so the views belong to this window.
        setContentView(viewBinding.root)

        viewBinding.recyclerFaces.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        faceController = FacesController(this)

        faceController.listener = this

        viewBinding.recyclerFaces.setController(faceController)

        // The int code is the only thing that tells these listeners apart. Codes 0 to 4 are used
        // here and 7 to 11 in showTutorial.
        viewBinding.btnSave.setOnClickListener(TutorialClickListener(this, 0))
        viewBinding.btnShare.setOnClickListener(TutorialClickListener(this, 1))
        viewBinding.btnCancel.setOnClickListener(TutorialClickListener(this, 2))

        resultViews = listOf(
            viewBinding.tvResult1, viewBinding.tvResult2, viewBinding.tvResult3
        )

        // The labels are numbered from one, so index 0 shows option 1.
        resultViews.forEachIndexed { index, textView ->
            textView.text = getString(R.string.editor_enhance_option_title, index + 1)
        }

        viewBinding.btnMore.setOnClickListener(TutorialClickListener(this, 3))
        viewBinding.btnRetry.setOnClickListener(TutorialClickListener(this, 4))

        // The slider reports drags back through onProgress.
        viewBinding.imageSlider.setListener(this)

        // The model options: picking one shows the picture with that face model.
        resultViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // The index matches the list order, so it runs from 0 to 2.
                viewModel.selectModel(index)
                Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_MODEL", androidx.core.os.bundleOf("model" to index))
            }
        }

        // The screen's collectors run while it is started.
        @Suppress("UNCHECKED_CAST")
        launchOnLifecycle(EnhanceLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        setupBottomBar(viewBinding.bottomBar, R.string.service_enhance_title)

        // The selected model only feeds the analytics bundles in FacesController, so no model
        // rebuild is requested here.
        LifecycleFlowBinder(
            this,
            viewModel.selectedModel.onEach { faceController.selectedModel = it }
        ) { }

        lifecycleScope.launch {
            // Entries that are not Face are dropped before the strip is rebuilt. This collector
            // runs on lifecycleScope until the activity is destroyed.
            viewModel.additionalFacesFlow.collect { faceState -> val faces = faceState.faces.filterIsInstance<Face>()
                faceController.additionalFaces = faces
                faceController.requestModelBuild()
            }
        }

        Firebase.analytics.logEvent("EDITOR_ENHANCE_LAUNCH", Bundle())
        // A stored value of 6 becomes 7 on each launch.
        val openCount = AppPrefs.getInt(AppContextProvider.appContext(), "OPEN_ENHANCE_IMAGE_COUNT") + 1
        AppPrefs.putInt(AppContextProvider.appContext(), openCount, "OPEN_ENHANCE_IMAGE_COUNT")
        // setupViews reads this, so saves of a sample image skip only the general saved count.
        viewModel.skipSaveCount = isSampleImage
    }

    fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Only EnhanceImage events start enhancement. Any other event is ignored.
     */
    override fun onDataEvent(event: UiEvent) {
        if (event is EnhanceImage) {
            viewModel.enhanceFace(event.factor)
        }
    }

    /**
     * The flag is written before any view change, so it is set even when tutorialBinding is null.
     */
    fun showTutorial() {
        AppPrefs.putBoolean(AppContextProvider.appContext(), "SHOWN_ENHANCE_MODELS_TUTORIAL", true)

        Firebase.analytics.logEvent("TUTORIAL_VIEW_SELECT_MODEL_LAUNCH", Bundle())

        val binding = tutorialBinding
        // The three tutorial views take the same numbered labels as the three result options: 1, 2
        // and 3.
        binding?.titleView?.text = getString(R.string.editor_enhance_option_title, 1)
        binding?.subtitleView?.text = getString(R.string.editor_enhance_option_title, 2)
        binding?.detailView?.text = getString(R.string.editor_enhance_option_title, 3)

        binding?.titleView?.setOnClickListener(TutorialClickListener(this, 7))

        binding?.subtitleView?.setOnClickListener(TutorialClickListener(this, 8))

        binding?.detailView?.setOnClickListener(TutorialClickListener(this, 9))

        binding?.groupOne?.visibility = View.VISIBLE
        binding?.groupTwo?.visibility = View.GONE

        // Re-anchor the finish button to the guide line
        binding?.actionButton?.let { button ->
            val params = button.layoutParams as ConstraintLayout.LayoutParams
            // The finish button is placed above line2 and aligned to its start. A bias of 0 keeps
            // it against that start edge.
            params.bottomToTop = R.id.line2
            params.startToStart = R.id.line2
            params.marginStart = resources.getDimensionPixelSize(R.dimen.margin_2)
            params.horizontalBias = 0f
            button.layoutParams = params
        }

        binding?.labelView?.setText(R.string.tutorial_enhance_button_select_model)
        binding?.actionButton?.setText(R.string.common_finish)
        binding?.actionButton?.setOnClickListener(TutorialClickListener(this, 10))
        binding?.root?.setOnClickListener(TutorialClickListener(this, 11))
    }

    fun hideTutorialView() {
        tutorialBinding?.root?.visibility = View.GONE
        // Runs even when tutorialBinding is null, so the status bar still turns transparent.
        app.enhance.SystemBars.setStatusBarColor(this, android.R.color.transparent, true)
    }

    override fun getViewModel(): EnhanceImageViewModel = enhanceViewModel

    /**
     * Returns the same instance as getViewModel, so state written through either type is shared.
     */
    override fun getViewModel2(): EditorScreenViewModel = enhanceViewModel

    /**
     * The premium screen opened from here. Coming back after a purchase made for the faces the
     * free plan does not cover, the picture is enhanced again with them; after any other
     * purchase, the 4x option is picked.
     */
    @JvmField
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The extra must match this string exactly. Only then is enhanceFace called with 2, and
        // any other source clicks actionButton instead.
        if (result.data?.getStringExtra("source") == "image_enhance_more_face_detected") {
            enhanceViewModel.enhanceFace(2)
        } else {
            viewBinding.actionButton.performClick()
        }
    }

    /** The user dragged the before/after split. */
    override fun onProgress(progress: Int) {
        // Only the first drag while the tutorial is visible hides it. After that its root is GONE
        // and later drags do nothing.
        if (tutorialBinding?.root?.visibility == View.VISIBLE) hideTutorialView()
    }

    companion object {
        /** Markers read by the screen's listeners; they carry no state. */
        @JvmField
        val companionMarker: Int = 0

        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
