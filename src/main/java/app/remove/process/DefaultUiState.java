/*
 * Single shared instance of a UiState subclass that adds no members of its own.
 */
package app.remove.process;

import state.UiState;

public final class DefaultUiState extends UiState {
    public static final DefaultUiState INSTANCE = new DefaultUiState();
}
