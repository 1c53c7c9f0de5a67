/*
 * Fixed popup configuration for an unknown error. It supplies a close button label, a
 * connectivity-error icon, and an unknown-error title and body, all as Android resource ids.
 */
package app.editor;

import popup.PopupConfig;

import ixvelio.app.remove.R;

public final class ErrorPopupDefaults implements PopupConfig {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final ErrorPopupDefaults INSTANCE = new ErrorPopupDefaults();

    @Override
    public final Integer getButtonText() {
        return R.string.common_close;
    }

    @Override
    public final Integer getIcon() {
        return R.drawable.ic_connectivity_error;
    }

    @Override
    public final Integer getSecondaryButtonText() {
        // Null leaves the secondary button text unset.
        return null;
    }

    @Override
    public final Integer getTitle() {
        return R.string.popup_error_unknown_title;
    }

    @Override
    public final Integer getMessage() {
        return R.string.popup_error_unknown_body;
    }
}
