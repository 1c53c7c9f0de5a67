package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SkyWizardBinding
import app.editor3.EditorBaseActivity
import app.lifecycle.AppPrefs
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.data.PhotoBackground
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.BitmapUtils

/**
 * Sky replacement: the picked photo with its sky detected, a row of sky pictures in tabs, sliders
 * for the sky's opacity and for the tint the new sky casts on the photo, undo and redo over the
 * chosen skies, and a press-and-hold compare button. Done composes the result, saves it and hands
 * it on (finishWithResult).
 */
class SkyWizardActivity : EditorBaseActivity() {

    companion object {
        /** Read by the screen's listeners as a marker; it carries no value. */
        @JvmField
        val stableVersion: Int = 0
    }

    private val skyViewModel: SkyWizardViewModel by viewModel()

    val binding: SkyWizardBinding by lazy(LazyThreadSafetyMode.NONE) {
        SkyWizardBinding.inflate(layoutInflater)
    }

    @JvmField
    val backgroundSelectionController = SkyBackgroundSelectionController { background ->
        onBackgroundSelected(background)
    }

    /** The loading dialog on screen, if any. */
    @JvmField
    var loadingFragment: Fragment? = null

    /** Whether the user is premium, read when the screen starts. */
    @JvmField
    var isPremium: Boolean? = null

    override fun getViewModel(): SkyWizardViewModel = skyViewModel

    override fun getViewModel2(): SkyWizardViewModel = skyViewModel

    override fun getBottomBar(): EditorBottomBar = binding.bottomBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isPremium = AppPrefs.isPremium()

        binding.rvBackground.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBackground.setController(backgroundSelectionController)

        setupSlider(binding.skyAlphaSlider, 0, SkyWizardSliderListener(this, 0))
        setupSlider(binding.averageColorSlider, 1, SkyWizardSliderListener(this, 1))

        binding.back.setOnClickListener(SkyWizardClickListener(this, 3))
        binding.undo.setOnClickListener(SkyWizardClickListener(this, 1))
        binding.redo.setOnClickListener(SkyWizardClickListener(this, 2))
        binding.btnRetry.setOnClickListener(SkyWizardClickListener(this, 0))
        binding.compareButton.setOnTouchListener(SkyWizardTouchListener(this, 1))
        binding.editorView.setOnTouchListener(SkyWizardTouchListener(this, 0))
        binding.root.findViewById<View>(R.id.sky_row)?.setOnClickListener { showFilterLayout() }

        setupBottomBar(binding.bottomBar, R.string.home_subtitle_sky_wizard)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { CollectStateCoroutine(this@SkyWizardActivity)() }
                launch { CollectFlagCoroutine(this@SkyWizardActivity)() }
            }
        }
        Firebase.analytics.logEvent("SKY_EDITOR_LAUNCH", Bundle())
    }

    override fun onResume() {
        super.onResume()
        isPremium = AppPrefs.isPremium()
        refreshSaveState()
    }

    /** Sliders run from 0 to 100 (percent) and report to the screen's listeners. */
    private fun setupSlider(slider: Slider, touchKind: Int, listener: SkyWizardSliderListener) {
        slider.valueFrom = 0f
        slider.valueTo = 100f
        slider.addOnChangeListener { changed, value, fromUser -> listener.onValueChange(changed, value, fromUser) }
        val touchListener = SkyWizardSliderTouchListener(touchKind)
        slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = touchListener.onStartTrackingTouch(slider)

            override fun onStopTrackingTouch(slider: Slider) = touchListener.onStopTrackingTouch(slider)
        })
    }

    private fun onBackgroundSelected(background: PhotoBackground) {
        skyViewModel.selectBackground(background.url)
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_SKY", Bundle().apply { putString("sky", background.name) })
    }

    /** Done: composes the photo with the chosen sky and saves it. */
    override fun setupViews() {
        if (skyViewModel.uiState.value.selectedItemId.isNullOrEmpty()) return
        skyViewModel.saveImage()
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_SAVE", Bundle())
    }

    /** Sizes the editor to the photo's aspect ratio inside its container, centred. */
    fun fitViewToBitmap(view: View, bitmap: Bitmap) {
        if (bitmap.width <= 0 || bitmap.height <= 0) return
        val container = view.parent as? View ?: return
        (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        val fit = Runnable {
            BitmapUtils.fitToAspectRatio(
                view,
                bitmap.width.toFloat() / bitmap.height,
                container.width - container.paddingLeft - container.paddingRight,
                container.height - container.paddingTop - container.paddingBottom,
                0f,
            )
        }
        if (container.width > 0 && container.height > 0) fit.run() else container.post(fit)
    }

    /** Shows the loading dialog with [message] (an empty one has no title). */
    fun showLoading(message: String) {
        showLoadingIfStarted(message)
        loadingFragment = loadingDialog
    }

    override fun hideLoading() {
        super.hideLoading()
        loadingFragment = null
    }

    /** The saves left, on the done button; premium users have no count. */
    fun refreshSaveState() {
        binding.bottomBar.setCount(if (isPremium == true) null else skyViewModel.uiState.value.availableSaveCount)
    }

    /** The composed image was saved at [uri]: it is handed on as this screen's result. */
    fun handleExportedImage(uri: Uri, tool: String) {
        finishWithResult(uri, tool)
    }

    fun hideFilterLayout() {
        binding.filterLayout.visibility = View.GONE
    }

    fun showFilterLayout() {
        binding.filterLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_BACK", Bundle())
        finish()
    }
}
