/*
 * Marker interface with no members, implemented by the adjust, filter and graphic state wrappers
 * in this package.
 */
package editor;

public interface EditorUiState {
}
