package ixvelio.app.remove.screen.removebg.crop;

/**
 * A choice of the crop screen's ratio list: a fixed width-to-height ratio ({@link FixedRatio}) or
 * a preset ({@link PresetRatio}: free, or the picture's own ratio).
 */
public abstract class AspectRatio2 {
}
