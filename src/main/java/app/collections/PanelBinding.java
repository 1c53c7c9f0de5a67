/*
 * Declares no members; it extends BitmapUtils, and unwrap accepts only this subtype.
 */
package app.collections;

public interface PanelBinding extends BitmapUtils {
}
