package anime.editor;

/**
 * Two separate default-constructed instances, each shared through a static field.
 */
public final class ImageRequestOptions extends com.bumptech.glide.f_2 {

    public static final ImageRequestOptions defaultOptions = new ImageRequestOptions();

    public static final ImageRequestOptions transitionOptions = new ImageRequestOptions();
}
