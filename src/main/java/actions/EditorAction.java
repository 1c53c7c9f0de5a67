package actions;

/**
 * A request a screen's view model runs on its image (for example EnhanceImage); kept as the retry
 * action of an error so the request can be run again.
 */
public interface EditorAction {
}
