/*
 * Common base type of the editor screen's UI states.
 */
package app.editor;

public abstract class EditorUiState {}
