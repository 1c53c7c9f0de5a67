/*
 * Coil decoder factory that returns the shared ColorPlaceholder for every source, so each decode
 * yields the same fixed-color drawable.
 */
package app.billing;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class PlaceholderFactory implements Decoder.Factory {
   @Override
   public final Decoder create(SourceResult data, Options options, ImageLoader imageLoader) {
      return ColorPlaceholder.INSTANCE;
   }
}
