/*
 * Empty abstract base the image state classes extend; it declares no members.
 */
package state;

public abstract class ImageState {
}
