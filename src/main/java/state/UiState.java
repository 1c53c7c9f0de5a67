package state;

/**
 * Base of the fixed states a view model hands out as markers, for example the retry tag of an
 * error (DefaultUiState).
 */
public abstract class UiState {
}
