/*
 * Declares no members; it is an ImagePickerActionHandler subtype used in narrower signatures.
 */
package app.collections;

public interface BitmapUtils extends ImagePickerActionHandler {
}
