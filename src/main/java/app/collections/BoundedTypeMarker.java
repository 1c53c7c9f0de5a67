/*
 * Declares no members; it is the ImagePickerActionHandler subtype that lowerBound and upperBound
 * take.
 */
package app.collections;

public interface BoundedTypeMarker extends ImagePickerActionHandler {
}
