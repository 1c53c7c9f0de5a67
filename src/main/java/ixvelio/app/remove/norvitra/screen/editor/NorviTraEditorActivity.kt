package ixvelio.app.remove.norvitra.screen.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapEditor
import app.billing.BitmapSaver
import app.billing.SaveImageCoroutine
import app.binding.NorviTraEditorBinding
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import app.lifecycle.AppPrefs
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

/**
 * The passport maker's last step: the framed photo (the intent's data) over a backdrop, with
 * clothes to put on, saved at the template's export size (extra KEY_TEMPLATE). Premium users get
 * the template's full resolution, others its free resolution.
 */
class NorviTraEditorActivity : BaseToolActivity() {

    val norviTraViewModel: NorviTraEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, Factory())[NorviTraEditorViewModel::class.java]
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

    val backdropController = BackdropController()
    val clothController = ClothController()

    override fun getViewModel(): NorviTraEditorViewModel = norviTraViewModel

    /** The template the photo is made for. */
    fun passportTemplate(): PassportTemplate? = intent.getParcelableExtra(KEY_TEMPLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val template = passportTemplate()
        binding.tvTitle.text = template?.documentType.orEmpty()
        binding.tvInfo.text = template?.sizeText.orEmpty()
        template?.let {
            val params = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "${it.width}:${it.height}"
            binding.previewContainer.layoutParams = params
        }
        intent.data?.let { binding.imPhoto.setImageURI(it) }

        backdropController.callback = { item, _ -> norviTraViewModel.backdrop.value = item }
        clothController.callback = { item, _ ->
            norviTraViewModel.cloth.value = item.takeIf { it != ClothItem.EMPTY && clothController.selectedItem != null }
        }
        binding.rcvMenu.setController(backdropController)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.passport_editor_backdrop))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.passport_editor_cloth))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.rcvMenu.setController(if (tab.position == 0) backdropController else clothController)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.ivClose.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveWithoutWatermark() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { norviTraViewModel.backdrops.collect { if (it.isNotEmpty()) backdropController.setDataAndAutoSelect(it) } }
                launch { norviTraViewModel.clothes.collect { clothController.items = it } }
                launch { norviTraViewModel.backdrop.collect { item -> showLayer(binding.backdropView, item) } }
                launch { norviTraViewModel.cloth.collect { item -> showLayer(binding.imCloth, item) } }
            }
        }
        if (savedInstanceState == null) {
            norviTraViewModel.loadItems()
        }
        Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }

    private fun showLayer(view: android.widget.ImageView, item: ClothItem?) {
        val path = item?.path
        if (path.isNullOrEmpty()) {
            view.setImageDrawable(null)
            view.visibility = if (view === binding.imCloth) View.GONE else View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
            view.load(path) { allowHardware(false) }
        }
    }

    /**
     * Renders the photo with its backdrop and clothes at the template's export size and saves it
     * to the gallery; the saved-picture popup follows.
     */
    fun saveWithoutWatermark() {
        val container = binding.previewContainer
        if (container.width == 0 || container.height == 0) return
        val template = passportTemplate()
        val premium = AppPrefs.checkAndRunFallback()
        val width = template?.let { if (premium) it.exportWidth else it.freeExportWidth } ?: container.width
        val height = template?.let { if (premium) it.exportHeight else it.freeExportHeight } ?: container.height
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(bitmap.width.toFloat() / container.width, bitmap.height.toFloat() / container.height)
        container.draw(canvas)
        Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_SAVE", Bundle())
        showLoadingDefault()
        lifecycleScope.launch {
            val result = norviTraViewModel.save(bitmap)
            hideLoading()
            if (result != null) {
                showSavedImageDialog(this@NorviTraEditorActivity, result, null, null, 24)
            } else {
                norviTraViewModel.showError(1400, null)
            }
        }
    }

    private inner class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NorviTraEditorViewModel(
            get<BitmapSaver>(),
            get<SubscriptionRepository>(),
            applicationContext,
            get<ApiService>(),
            get<BitmapEditor>(),
        ) as T
    }

    companion object {
        const val KEY_TEMPLATE = "KEY_TEMPLATE"
    }
}

/** The passport editor's backdrops and clothes, the chosen ones, and the save. */
class NorviTraEditorViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: android.content.Context,
    apiService: ApiService,
    private val bitmapEditor: BitmapEditor,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    val backdrops = MutableStateFlow<List<ClothItem>>(emptyList())
    val clothes = MutableStateFlow<List<ClothItem>>(emptyList())
    val backdrop = MutableStateFlow<ClothItem?>(null)
    val cloth = MutableStateFlow<ClothItem?>(null)

    /** Fetches the backdrops and clothes; a failed fetch leaves its list empty. */
    fun loadItems() {
        viewModelScope.launch {
            backdrops.value = fetch { apiService.getPassportBackdrops() }
            clothes.value = fetch { apiService.getPassportClothes() }
        }
    }

    private suspend fun fetch(call: suspend () -> retrofit2.Response<List<ClothItem>>): List<ClothItem> =
        withContext(Dispatchers.IO) {
            try {
                val response = call()
                if (response.isSuccessful) response.body().orEmpty() else emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

    /** Saves [bitmap] to the gallery as JPEG and counts the save; null when it failed. */
    suspend fun save(bitmap: Bitmap): SaveImageResult? {
        val result = withContext(Dispatchers.IO) {
            SaveImageCoroutine(bitmapEditor, bitmap, Bitmap.CompressFormat.JPEG, null).invoke(this, null) as SaveImageResult?
        }
        bitmap.recycle()
        if (result != null) {
            countSave("passport_maker")
        }
        return result
    }
}
