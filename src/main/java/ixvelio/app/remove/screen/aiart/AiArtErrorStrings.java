/*
 * Singleton that supplies string resource ids for a generic error dialog. It gives the
 * unknown-error title and body plus a close-button label. It returns null for the secondary
 * button, the tertiary button and the icon, meaning the dialog has none of them.
 */
package ixvelio.app.remove.screen.aiart;

import app.common.ErrorDialogContent;
import errors.CustomError;

import ixvelio.app.remove.R;

public final class AiArtErrorStrings implements ErrorDialogContent, CustomError {
    public static final AiArtErrorStrings INSTANCE = new AiArtErrorStrings();

    @Override
    public final Integer getTitleRes() {
        return Integer.valueOf(R.string.popup_error_unknown_title);
    }

    @Override
    public final Integer getBodyRes() {
        return Integer.valueOf(R.string.popup_error_unknown_body);
    }

    @Override
    public final Integer getSecondaryButtonRes() {
        return null;
    }

    @Override
    public final Integer getTertiaryButtonRes() {
        return null;
    }

    @Override
    public final Integer getCloseButtonRes() {
        return Integer.valueOf(R.string.common_close);
    }

    @Override
    public final Integer getMessageRes() {
        // Returns the body resource, so message and body always show the same text.
        return getBodyRes();
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }
}
