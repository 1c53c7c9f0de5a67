package values;

/**
 * Base of the small value holders that a screen passes around as one result (for example the
 * crop screen's {@code CropBitmap}, which carries the chosen rectangle).
 */
public abstract class ValueResolver {
}
