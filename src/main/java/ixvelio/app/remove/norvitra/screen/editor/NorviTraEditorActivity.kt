package ixvelio.app.remove.norvitra.screen.editor

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.integrity.ApiService
import app.ads.AdsManager
import app.billing.BitmapSaver
import app.binding.NorviTraEditorBinding
import app.binding2.EditorEventHandler
import app.binding2.EditorState2
import app.binding2.EditorStepAction
import app.binding2.PassportEditorViewModel
import app.binding2.SaveImageCoroutine
import app.editor3.BaseToolActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.collectIn
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.picker.PermissionHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The passport maker's last step: the framed photo (the intent's data) over a backdrop, with
 * clothes to put on, saved at the template's export size (extra KEY_TEMPLATE). The lists, the
 * picks and the save run through the editor's steps (EditorStepAction, EditorActionCallback,
 * EditorEventHandler, SaveImageCoroutine) on PassportEditorViewModel.
 */
class NorviTraEditorActivity : BaseToolActivity() {

    private val passportViewModel: PassportEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, Factory())[PassportEditorViewModel::class.java]
    }

    val binding: NorviTraEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(R.layout.activity_passport_maker_editor, null) as ConstraintLayout
        NorviTraEditorBinding(
            root,
            root.requireViewById(R.id.backdrop_view),
            root.requireViewById(R.id.btn_save),
            root.requireViewById(R.id.guide),
            root.requireViewById(R.id.im_cloth),
            root.requireViewById(R.id.image_view),
            root.requireViewById(R.id.iv_close),
            root.requireViewById(R.id.preview_container),
            root.requireViewById(R.id.rcv_menu),
            root.requireViewById(R.id.tab_layout),
            root.requireViewById(R.id.tv_info),
            root.requireViewById(R.id.tv_title),
        )
    }

    /** The backdrops; a pick shows the photo over it. */
    val backdropController = EditorStepAction(this, 0)() as BackdropController

    /** The clothes; a pick lays them over the photo. */
    val clothController = EditorStepAction(this, 1)() as ClothController

    /** Asks for the gallery access that the save needs. */
    val permissionHelper = EditorStepAction(this, 2)() as PermissionHelper

    /** The rewarded ad of the free save. */
    val rewardedAdManager = RewardedAd(inject<AdsManager>())

    override fun getViewModel(): PassportEditorViewModel = passportViewModel

    /** The template the photo is made for. */
    fun passportTemplate(): PassportTemplate = intent.getParcelableExtra(KEY_TEMPLATE)!!

    /** The backdrop and clothes chosen in the lists; the "none" tiles choose none. */
    fun currentSelection(): EditorState2 = EditorState2(
        backdropController.selectedItem?.takeIf { it.path != null },
        clothController.selectedItem?.takeIf { it.path != null },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val template = passportTemplate()
        binding.tvTitle.text = template.documentType
        binding.tvInfo.text = template.sizeText
        val params = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "${template.width}:${template.height}"
        binding.previewContainer.layoutParams = params
        viewModel.photoUri = intent.data
        intent.data?.let { binding.imPhoto.setImageURI(it) }

        binding.rcvMenu.setController(backdropController)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.passport_editor_backdrop))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.passport_editor_cloth))
        binding.tabLayout.addOnTabSelectedListener(TabListener(this))
        binding.ivClose.setOnClickListener { EditorEventHandler(this, 5)(it) }
        binding.btnSave.setOnClickListener { EditorEventHandler(this, 6)(it) }
        binding.guide.setOnClickListener { EditorEventHandler(this, 7)(it) }

        viewModel.items.collectIn(this, EditorEventHandler(this, 0))
        viewModel.clothFlow.collectIn(this, EditorEventHandler(this, 1))
        viewModel.bitmapFlow.collectIn(this, EditorEventHandler(this, 2))
        viewModel.backdropBitmapFlow.collectIn(this) { if (it != null) EditorEventHandler(this, 3)(it) }
        viewModel.resultFlow.collectIn(this, EditorEventHandler(this, 4))
        Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }

    /** Saves the photo as the user made it (free size, or full size for a premium user). */
    fun saveWithoutWatermark() {
        lifecycleScope.launch(block = SaveImageCoroutine(this))
    }

    private inner class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PassportEditorViewModel(
            get<BitmapSaver>(),
            get<SubscriptionRepository>(),
            applicationContext,
            get<ApiService>(),
        ) as T
    }

    /** Shows a rewarded ad; [onFinished] gets whether it was watched (true when none can show). */
    class RewardedAd(private val adsManager: Lazy<AdsManager>) {
        fun show(activity: Activity, onFinished: (Boolean) -> Unit) {
            adsManager.value.showRewarded(activity, onFinished)
        }
    }

    /** The tabs: the first lists the backdrops, the second the clothes. */
    private class TabListener(private val activity: NorviTraEditorActivity) : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            activity.binding.rcvMenu.setController(if (tab.position == 0) activity.backdropController else activity.clothController)
        }

        override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

        override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
    }

    companion object {
        const val KEY_TEMPLATE = "KEY_TEMPLATE"
    }
}
