package ixvelio.app.remove.screen.aiart;

/**
 * Marker type with no members. Each implementation carries its own data.
 */
public interface AiArtEvent {
}
