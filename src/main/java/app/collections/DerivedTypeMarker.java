/*
 * Declares no members; it extends BitmapUtils and so is also an ImagePickerActionHandler.
 */
package app.collections;

public interface DerivedTypeMarker extends BitmapUtils {
}
