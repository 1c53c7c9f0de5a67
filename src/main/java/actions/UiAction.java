package actions;

/**
 * What a screen's error dialog gives back to the view model for a retry: each subtype names one
 * failed step of one screen.
 */
public abstract class UiAction {
    protected UiAction() {
    }
}
