package app.billing;

/**
 * Ignores data, options and loader, and always returns the shared ColorPlaceholder.
 */
public final class PlaceholderFactory implements a8.i_2 {
   @Override
   public final a8.j_2 a(d8.n_2 data, j8.n_2 options, y7.j_2 imageLoader) {
      return ColorPlaceholder.INSTANCE;
   }
}
