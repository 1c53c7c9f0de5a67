package ixvelio.app.remove.screen.removebg.editbackground;

import base.SingletonBase;

/**
 * The shared instance is created once, when the class is first initialized.
 */
public final class EditBackgroundDefaults extends SingletonBase {

    public static final EditBackgroundDefaults INSTANCE = new EditBackgroundDefaults();
}
