package ixvelio.app.remove.screen.profilephoto;

import app.reflect.Size2;

/**
 * Single shared instance; it adds nothing to Size2.
 */
public final class ProfilePhotoDefaultStyle extends Size2 {
    public static final ProfilePhotoDefaultStyle INSTANCE = new ProfilePhotoDefaultStyle();
}
