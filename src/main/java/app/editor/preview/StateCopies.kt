package app.editor.preview

import android.net.Uri
import app.remove.ui.BitmapUtils
import app.serialization.SnapService
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Copies of the editor preview's state classes with some fields replaced, for the Kotlin parts of
 * the screen (the classes are Java and offer only their mask-based copy).
 */
fun EditorUiState.copy(
    editingUri: Uri = this.editingUri,
    initialService: SnapService? = this.initialService,
    selectedService: String? = this.selectedService,
    removedImageData: RemovedImageData? = this.removedImageData,
    allTools: List<SnapService> = this.allTools,
    portraitTools: List<SnapService> = this.portraitTools,
    templates: List<MelvoVanHomeTemplateCategory> = this.templates,
    currentAppliedTemplate: Template? = this.currentAppliedTemplate,
    selectedTemplate: Template? = this.selectedTemplate,
    isTemplateLoading: Boolean = this.isTemplateLoading,
    isTemplateLoadFailed: Boolean = this.isTemplateLoadFailed,
    reachLimit: Boolean = this.reachLimit,
    filterState: AppliedFilter? = this.filterState,
    filterTabs: List<LUTItem> = this.filterTabs,
): EditorUiState = EditorUiState(
    editingUri, initialService, selectedService, removedImageData, allTools, portraitTools, templates,
    currentAppliedTemplate, selectedTemplate, isTemplateLoading, isTemplateLoadFailed, reachLimit, filterState, filterTabs,
)

fun RemoveTextWireUiState.copy(
    selectedService: String? = this.selectedService,
    eraseSessionId: String? = this.eraseSessionId,
    textEraseState: BitmapUtils = this.textEraseState,
    wireEraseState: BitmapUtils = this.wireEraseState,
    loadingMessageRes: Int? = this.loadingMessageRes,
    hasError: Boolean = this.hasError,
): RemoveTextWireUiState = RemoveTextWireUiState(selectedService, eraseSessionId, textEraseState, wireEraseState, loadingMessageRes, hasError)

/** The erase session of the text and wire steps. */
val RemoveTextWireUiState.sessionId: String?
    get() = eraseSessionId

fun SaveUiState.copy(
    saveResult: SaveImageResult? = this.saveResult,
    showSaveDonePopup: Boolean = this.showSaveDonePopup,
): SaveUiState = SaveUiState(saveResult, showSaveDonePopup)

/** The service's key under the name the preview's collectors read it by. */
val SnapService.serviceId: String
    get() = id
