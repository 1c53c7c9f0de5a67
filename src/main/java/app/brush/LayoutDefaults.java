/*
 * Holds one shared instance in INSTANCE; the class has no other members.
 */
package app.brush;

public final class LayoutDefaults {
   public static final LayoutDefaults INSTANCE = new LayoutDefaults();
}
