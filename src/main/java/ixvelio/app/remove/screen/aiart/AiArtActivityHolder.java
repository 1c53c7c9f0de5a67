/*
 * Wraps an `AiArtActivity` as an `AiArtEvent`, keeping only the activity reference.
 */
package ixvelio.app.remove.screen.aiart;

public final class AiArtActivityHolder implements AiArtEvent {
    public final AiArtActivity activity;

    public AiArtActivityHolder(AiArtActivity activity) {
        this.activity = activity;
    }
}
