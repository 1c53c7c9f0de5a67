package ixvelio.app.remove.screen.removebg.crop;

/**
 * The two ratio choices that are not a fixed number: FREE lets the user drag any rectangle, and
 * ORIGINAL keeps the picture's own width-to-height ratio.
 */
public final class PresetRatio extends AspectRatio2 {
    public static final PresetRatio FREE = new PresetRatio("FREE");
    public static final PresetRatio ORIGINAL = new PresetRatio("ORIGINAL");

    public final String name;

    private PresetRatio(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
