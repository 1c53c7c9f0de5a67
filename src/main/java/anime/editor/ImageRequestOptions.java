package anime.editor;

/**
 * Two separate default-constructed instances, each shared through a static field.
 */
public final class ImageRequestOptions implements errors.ErrorEvent {

    public static final ImageRequestOptions defaultOptions = new ImageRequestOptions();

    public static final ImageRequestOptions transitionOptions = new ImageRequestOptions();

    /** Asks the screen to make the anime picture again (defaultOptions). */
    public static final ImageRequestOptions setAnimeVideo = defaultOptions;
    /** Asks the screen to make the video (transitionOptions). */
    public static final ImageRequestOptions generateVideo = transitionOptions;
}
