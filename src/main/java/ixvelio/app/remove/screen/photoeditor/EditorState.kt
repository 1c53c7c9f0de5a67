package ixvelio.app.remove.screen.photoeditor

import android.net.Uri
import editor.EditorUiState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * One entry of the photo editor's history: the open tool, the image file it works on, and the
 * tool's menu state (filter choice, adjust values or graphic layers), null when the tool has none.
 */
data class EditorState(
    @JvmField val tool: EditorTool,
    @JvmField val uri: Uri,
    @JvmField val state: EditorUiState? = null,
)
