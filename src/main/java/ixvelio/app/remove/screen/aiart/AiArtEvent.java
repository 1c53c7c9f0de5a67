package ixvelio.app.remove.screen.aiart;

/**
 * Marker type with no members. Each implementation carries its own data.
 */
public interface AiArtEvent {

    /** Asks the screen to make a new picture in the selected style. */
    final class Refresh implements AiArtEvent, errors.ErrorEvent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }
    }
}
