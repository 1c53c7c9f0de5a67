package app.remove.ui

import app.model.editor.ErasedState

/**
 * Copies of the remove-object screen's state with some fields replaced, for the Kotlin parts of the
 * screen (the class is Java and offers only its mask-based copy).
 */
fun RemoveObjectUiModel.copy(
    detectedObjects: List<*>? = this.detectedObjects,
    suggestedObjectIds: List<*> = this.suggestedObjectIds,
    shouldShowSuggestionMessage: Boolean = this.shouldShowSuggestionMessage,
    shouldShowVelvaVelSettingTooltip: Boolean = this.shouldShowVelvaVelSettingTooltip,
    textMask: String? = this.textMask,
    wireMask: String? = this.wireMask,
    isTextRemoved: Boolean = this.isTextRemoved,
    isWireRemoved: Boolean = this.isWireRemoved,
    isProUser: Boolean = this.isProUser,
    isVelvaVelEnabled: Boolean = this.isVelvaVelEnabled,
    isUndoEnabled: Boolean = this.isUndoEnabled,
    isRedoEnabled: Boolean = this.isRedoEnabled,
): RemoveObjectUiModel = RemoveObjectUiModel(
    detectedObjects, suggestedObjectIds, shouldShowSuggestionMessage, shouldShowVelvaVelSettingTooltip,
    textMask, wireMask, isTextRemoved, isWireRemoved, isProUser, isVelvaVelEnabled, isUndoEnabled, isRedoEnabled,
)

/** True once the text mask was erased, so it is not sent again. */
val RemoveObjectUiModel.isTextMaskApplied: Boolean
    get() = isTextRemoved

/** True once the wire mask was erased, so it is not sent again. */
val RemoveObjectUiModel.isWireMaskApplied: Boolean
    get() = isWireRemoved

/** The erase's changed area (the mask the server returned), composed at export. */
val ErasedState.maskUrl: String?
    get() = mask

/** Erases are told apart at export by their mask... */
val ErasedState.maskKey: String?
    get() = mask

/** ...and by how they were made: by hand (brush, lasso, objects) or by super erase. */
val ErasedState.isManual: Boolean
    get() = !isVelvaVel

/** The screen-state collector under the name the observing jobs use. */
typealias ActivityFlowCollector = RemoveObjectStateCollector
