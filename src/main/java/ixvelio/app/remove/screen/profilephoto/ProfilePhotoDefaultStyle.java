package ixvelio.app.remove.screen.profilephoto;

import errors.ErrorEvent;

/**
 * Single shared instance: the retry tag of a failed step and the event it sends to the screen.
 */
public final class ProfilePhotoDefaultStyle implements ErrorEvent {
    public static final ProfilePhotoDefaultStyle INSTANCE = new ProfilePhotoDefaultStyle();
}
