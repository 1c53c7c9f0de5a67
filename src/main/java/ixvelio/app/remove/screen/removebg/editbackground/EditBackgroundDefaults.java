/*
 * Exposes one shared instance, INSTANCE; the class declares nothing else.
 */
package ixvelio.app.remove.screen.removebg.editbackground;


public final class EditBackgroundDefaults {

    public static final EditBackgroundDefaults INSTANCE = new EditBackgroundDefaults();
}
