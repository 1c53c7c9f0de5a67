package ixvelio.app.remove.screen.anime.effects

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.billing.AppConfig
import app.billing.BitmapSaver
import app.binding.EditorLayoutBinding
import app.editor3.BaseToolActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.IntentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.launchOnLifecycle

/**
 * The anime style picker: a tab per style category over a grid of that category's styles.
 * Picking a style opens the anime result screen with the picked photo (the photo picker comes
 * first when there is none yet); a premium style opens the premium screen instead. The first
 * visit shows a short tutorial over the grid.
 */
class EffectSelectionActivity : BaseToolActivity() {

    private val effectViewModel: EffectSelectionViewModel by viewModel()

    private lateinit var pager: ViewPager2
    private lateinit var tabs: TabLayout
    private var tabsMediator: TabLayoutMediator? = null

    /** The category names the pages were built for. */
    private var pageCategories: List<String> = emptyList()

    /** The tutorial overlay once it is inflated. */
    @JvmField
    var tutorialBinding: EditorLayoutBinding? = null

    /** The anime result screen; when it closes with a result, this screen passes it on and closes. */
    @JvmField
    val animeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    /** The photo picker; a picked photo becomes the input picture and goes on to the result screen with the chosen style. */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    BitmapSaver.saveUriToFile(result.data?.data, AppConfig.processDimension(), BitmapSaver.inputImageFile(), Bitmap.CompressFormat.JPEG, false)
                }
                effectViewModel.markPhotoPicked()
                openResult()
            }
        } else {
            effectViewModel.clearPendingSelection()
        }
    }

    override fun getViewModel(): EffectSelectionViewModel = effectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_effect_selection)
        pager = findViewById<ViewPager2>(R.id.pager)!!
        tabs = findViewById<TabLayout>(R.id.tabs)!!
        findViewById<View>(R.id.imgBack)!!.setOnClickListener(EffectSelectionClickListener(this, 0))

        // A screen opened with a photo (or after one was picked) needs no picker.
        if (intent?.getParcelableExtra<android.net.Uri>("uri") != null || BitmapSaver.inputImageFile().exists()) {
            effectViewModel.markPhotoPicked()
        }

        launchOnLifecycle {
            effectViewModel._uiState.collectLatest { render(it) }
        }
        Firebase.analytics.logEvent("ANIME_STYLE_PICKER_LAUNCH", Bundle())
    }

    private fun render(state: EffectSelectionUiModel) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ActivityVisibilityAction(state.isLoading, this, null) as suspend CoroutineScope.() -> Unit)
        val names = state.categories.map { it.categoryName ?: "" }
        if (names.isNotEmpty() && names != pageCategories) showCategories(names)
        state.selectedCategory?.let { selected ->
            val index = state.categories.indexOf(selected)
            if (index >= 0 && pager.currentItem != index) pager.setCurrentItem(index, false)
        }
        if (state.showGuideline && tutorialBinding == null) {
            val first = state.categories.firstOrNull()?.effects?.firstOrNull()
            if (first != null) showTutorial(first as ixvelio.app.remove.data.AnimeEffect)
        }
        if (!state.showGuideline) tutorialBinding?.getRoot()?.visibility = View.GONE
        if (state.showPremium) {
            effectViewModel.clearPendingSelection()
            EffectSelectionClickAction(this, 1).invoke()
            return
        }
        if (state.selectedEffect != null) {
            if (state.showImagePicker) {
                effectViewModel.clearPendingSelection()
                photoPickerLauncher.launch(IntentFactory.createImagePickerIntent(this, "anime").putExtra("SHOULD_SEND_RESULT", true))
            } else if (state.isPhotoPicked) {
                effectViewModel.clearPendingSelection()
                openResult()
            }
        }
    }

    private fun showCategories(names: List<String>) {
        pageCategories = names
        tabsMediator?.detach()
        pager.adapter = EffectCategoryAdapter(this, ArrayList(names))
        tabsMediator = TabLayoutMediator(tabs, pager) { tab, position -> tab.text = names[position] }.also { it.attach() }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val category = effectViewModel._uiState.value.categories.getOrNull(position) ?: return
                effectViewModel.selectCategory(category)
            }
        })
    }

    private fun showTutorial(effect: ixvelio.app.remove.data.AnimeEffect) {
        val stub = findViewById<ViewStub>(R.id.stubTutorial) ?: return
        stub.setOnInflateListener(TutorialInflateListener(this, effect, 0))
        stub.inflate()
        Firebase.analytics.logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_LAUNCH", Bundle())
    }

    /** The tutorial's sample style was tapped: the tutorial closes and the style is picked. */
    fun onTutorialEffectClicked(effect: ixvelio.app.remove.data.AnimeEffect) {
        effectViewModel.dismissTutorial()
        effectViewModel.selectEffect(effect)
    }

    private fun openResult() {
        EffectSelectionClickAction(this, 0).invoke()
    }

    companion object {
        /** Request code under which this screen is opened. */
        @JvmField
        val REQUEST_CODE: Int = 1001

        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}
