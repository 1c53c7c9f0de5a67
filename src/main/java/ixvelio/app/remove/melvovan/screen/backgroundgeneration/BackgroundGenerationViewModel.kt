package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.lifecycle.viewModelScope
import app.billing.BitmapSaver
import app.data.CoroutineScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import api.integrity.ApiService
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import app.billing.CommonUtils

class BackgroundGenerationViewModel(
    bitmapSaver: BitmapSaver,
    repository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : AbstractBackgroundGeneration(bitmapSaver, repository, context, apiService) {

    /**
     * Square 1000x1000 until the screen sets another ratio; templates are sized from this value.
     */
    @JvmField var aspectRatio: AspectRatio = AspectRatio(1000, 1000)
    /**
     * Must be set before buildTemplates runs, or access throws.
     */
    lateinit var removeImageData: RemovedImageData
    private var templatesJob: Job? = null

    internal val categoriesState: MutableStateFlow<List<MelvoVanHomeTemplateCategory>> =
        MutableStateFlow(emptyList())
    val categories: StateFlow<List<MelvoVanHomeTemplateCategory>> =
        categoriesState.asStateFlow()

    // All available styles, resolved once on first access.
    @JvmField
    internal val allStyles: Lazy<List<BackgroundGenerationStyle>> = lazy(BackgroundStylesSupplier.stylesSupplier)

    fun saveTemplatesAsync(updatedTemplates: List<Template>) {
        // Only the latest list is regenerated; an earlier unfinished run is cancelled.
        templatesJob?.cancel()
        templatesJob = viewModelScope.launch(Dispatchers.IO) {
            regenerateTemplates(updatedTemplates)
        }
    }

    /**
     * Only the first category is read; null when no category has been emitted yet.
     */
    fun getLatestItems(): List<Template>? = categoriesState.value.firstOrNull()?.items

    /** One-off news for the screen (an empty page, a finished generation, a list change). */
    val updates = kotlinx.coroutines.flow.MutableSharedFlow<BackgroundGenerationUpdates>(extraBufferCapacity = 16)

    fun updateState(update: BackgroundGenerationUpdates) {
        updates.tryEmit(update)
    }

    /** The template list changed; the screen rebuilds its rows. */
    fun notifyChanged() = updateState(BackgroundGenerationUpdates.ON_TEMPLATES_CHANGED)

    /** Generates each template's background again, replacing it in the list as it arrives. */
    suspend fun regenerateTemplates(templates: List<Template>) = RegenerateTemplatesCoroutine(templates, this)

    /** Every style there is to generate; the shown templates are the first of them. */
    val templates: StateFlow<List<BackgroundGenerationStyle>> by lazy { MutableStateFlow(allStyles.value) }

    /** Shows the wait for a generation the user asked for; cancelable lets the user stop waiting. */
    fun setupProgress(cancelable: Boolean) = setLoading(cancelable)

    fun hideProgress() = hideLoading()

    /** Generates the templates of the next page of styles. */
    fun generateMore() {
        viewModelScope.launch { loadNextStylesPage() }
    }

    /** Starts with the first page of styles (once; later calls keep the list). */
    fun start() {
        if (categoriesState.value.isNotEmpty()) return
        viewModelScope.launch { reloadTemplatesJob() }
    }

    /** Shows templates as the one category of the list. */
    fun addCategory(templates: List<Template>) = addCategory(this, templates)
}

// ── Local helpers ─────────────────────────────────────────────────────────────

/** Builds [Template] objects for every style in [styles] against the current concept. */
internal suspend fun buildTemplates(
    thisRef: BackgroundGenerationViewModel,
    styles: List<BackgroundGenerationStyle>
): List<Template> {
    // One concept is built per call and shared as the only layer of every template.
    val concept = CoroutineScopeProvider.createConcept(thisRef.removeImageData, thisRef.aspectRatio)
    return styles.map { style ->
        val cacheKey = style.styleId.replace("[^A-Za-z0-9_]".toRegex(), "")
        // Fits the thumbnail's width/height ratio to the aspect ratio; with no bitmap loaded, the
        // full aspect size is used.
        val size = thisRef.bitmapSaver.loadBitmap(style.thumbnailUrl?.let { Uri.parse(it) })?.let { bmp ->
            CoroutineScopeProvider.fitSize(
                bmp.width.toFloat() / bmp.height,
                thisRef.aspectRatio.width,
                thisRef.aspectRatio.height
            )
        } ?: Size(thisRef.aspectRatio.width, thisRef.aspectRatio.height)

        // The preview name uses the raw styleId, while the thumbnail name uses the stripped key.
        Template(
            cacheThumbnailName = cacheKey,
            cachePreviewImageName = style.styleId,
            isPremium = CommonUtils.isTrue(style.premium),
            aspectRatio = thisRef.aspectRatio,
            background = Background(
                thumbnailImage = Image(style.thumbnailUrl, width = size.width, height = size.height),
                backgroundId = style.styleId
            ),
            layers = listOf(concept)
        )
    }
}

/** Emits the template list; if empty, reports the empty result instead. */
internal fun addCategory(thisRef: BackgroundGenerationViewModel, templates: List<Template>) {
    // Replaces the whole state with one category, so callers pass the full merged list.
    if (templates.isNotEmpty()) {
        var cur: List<MelvoVanHomeTemplateCategory>
        // Retries until the swap lands, so a concurrent write is never half-applied.
        do {
            cur = thisRef.categoriesState.value
        } while (!thisRef.categoriesState.compareAndSet(
                cur,
                listOf(
                    MelvoVanHomeTemplateCategory(
                        id = System.currentTimeMillis().toString(),
                        items = templates
                    )
                )
            )
        )
    } else {
        // An empty list leaves the current categories untouched.
        thisRef.updateState(BackgroundGenerationUpdates.ON_EMPTY_TEMPLATES)
    }
}
