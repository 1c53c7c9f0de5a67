/*
 * Holds one shared instance in INSTANCE; the class has no other members.
 */
package app.brush;

public final class CarouselDefaults {
   public static final CarouselDefaults INSTANCE = new CarouselDefaults();
}
