package ixvelio.app.remove.screen.restyle

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.RestyleBinding
import app.context.AppContextProvider
import app.editor3.EditorBaseActivity
import app.editor3.EditorScreenViewModel
import app.editor3.showConfirmDialogWithDefaults
import app.editor3.showSaveResult
import app.lifecycle.AppPrefs
import app.restyle.RestyleActivityCoroutine
import app.restyle.RestyleStyleController
import app.restyle.RestyleUiState
import app.restyle.RestyleViewModel
import app.restyle.styles
import app.editor.ui.SaveState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.AnimeEffect
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Restyles the picked photo: each style of the strip below the picture makes a restyled copy on
 * the server, which is shown in its place; holding the compare button shows the original. The
 * save button writes the restyled picture to the gallery, and Done hands it back to the screen
 * that opened this one.
 */
class RestyleActivity : EditorBaseActivity() {

    @get:JvmName("bindingValue")
    private val binding: RestyleBinding by lazy(LazyThreadSafetyMode.NONE) {
        RestyleBinding.inflate(layoutInflater)
    }

    private val restyleViewModel: RestyleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = viewModelFactory {
            initializer { RestyleViewModel(get(), get(), applicationContext, get()) }
        }
        ViewModelProvider(this, factory)[RestyleViewModel::class.java]
    }

    private val styleController = RestyleStyleController(::onStyleClicked)

    /** The picture shown, so a new state reloads it only when it changed. */
    private var shownPath: String? = null

    /** While the compare button is held, the original picture is shown. */
    private var comparing = false

    fun getBinding(): RestyleBinding = binding

    override fun getViewModel(): RestyleViewModel = restyleViewModel

    override fun getViewModel2(): EditorScreenViewModel = restyleViewModel

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back arrow: what RestyleClickListener's case 0 does (that class also needs the layer
        // editor's controllers, which compile in another area).
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.tvSave.setOnClick { restyleViewModel.saveRestyledImage() }
        binding.rvStyles.setController(styleController)
        binding.btnCompare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    comparing = true
                    showPicture(currentState().originalImagePath)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    comparing = false
                    showPicture(picturePath(currentState()))
                }
            }
            true
        }
        setupBottomBar(binding.bottomBar, R.string.home_subtitle_restyle)

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = RestyleActivityCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        Firebase.analytics.logEvent("RESTYLE_LAUNCH", Bundle())
        val openCount = AppPrefs.getInt(AppContextProvider.appContext(), "OPEN_RESTYLE_IMAGE_COUNT") + 1
        AppPrefs.putInt(AppContextProvider.appContext(), openCount, "OPEN_RESTYLE_IMAGE_COUNT")
    }

    private fun currentState(): RestyleUiState = restyleViewModel.uiStateFlow.value as RestyleUiState

    /** The restyled picture when there is one, the picked picture otherwise. */
    private fun picturePath(state: RestyleUiState): String =
        state.restyledImagePath.ifEmpty { state.originalImagePath }

    private fun onStyleClicked(style: AnimeEffect) {
        val styleId = style.styleId ?: return
        if (style.isPremium && !AppPrefs.isPremium()) {
            startActivity(premiumIntent())
            return
        }
        restyleViewModel.selectStyle(if (styleId == currentState().selectedStyle) "" else styleId)
    }

    private fun premiumIntent(): Intent =
        ixvelio.app.remove.screen.picker.IntentFactory.createPremiumIntent(this, "select_restyle_style", null, 4)

    /** Shows one state of the screen. */
    fun render(state: RestyleUiState) {
        binding.blockView.visibility = if (state.isLoading || state.errorCode != null) View.VISIBLE else View.GONE
        val messageRes = state.loadingMessageResId
        if (state.isLoading) {
            showLoadingIfStarted(if (messageRes != null && messageRes != 0) getString(messageRes) else "")
        } else {
            dismissLoadingDialog()
        }
        if (!comparing) showPicture(picturePath(state))
        binding.btnCompare.visibility = if (state.restyledImagePath.isNotEmpty()) View.VISIBLE else View.GONE
        styleController.setData(state.styles, state.selectedStyle)
        binding.tvSave.setCounter(state.availableSaveCount)
        binding.tvSave.setState(
            if (state.restyledImagePath.isEmpty() || state.saved) SaveState.DISABLE else SaveState.ENABLE,
        )
        state.saveResult?.let {
            showSaveResult(it)
            restyleViewModel.onSaveResultShown()
        }
    }

    private fun showPicture(path: String) {
        if (path.isEmpty() || path == shownPath) return
        shownPath = path
        binding.vSnapPad.setImageBitmap(BeforeAfterImageSlider.decodeFile(path))
    }

    /** Done: the restyled picture goes back to the screen that opened this one. */
    override fun setupViews() {
        val path = currentState().restyledImagePath
        if (path.isEmpty()) return
        if (!isSampleImage) AppPrefs.saveImageCount(AppPrefs.getSavedImageCount() + 1)
        finishWithResult(Uri.fromFile(File(path)), "restyle")
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("RESTYLE_CLICK_BACK", Bundle())
        if (restyleViewModel.hasUnsavedResult()) {
            showConfirmDialogWithDefaults(message = getString(R.string.popup_back_body), action = { finish() })
        } else {
            super.onBackPressed()
        }
    }
}
