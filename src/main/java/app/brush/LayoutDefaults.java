package app.brush;

/**
 * Single shared instance. The class adds no members of its own.
 */
public final class LayoutDefaults extends com.bumptech.glide.d_2 {
   public static final LayoutDefaults INSTANCE = new LayoutDefaults();
}
