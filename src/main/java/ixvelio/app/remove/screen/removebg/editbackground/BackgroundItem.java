package ixvelio.app.remove.screen.removebg.editbackground;

/**
 * One tab of the background editor: a group of colors or a group of photos, under its name.
 */
public abstract sealed class BackgroundItem permits ColorGroup, PhotoGroup {
    public abstract String getName();
}
