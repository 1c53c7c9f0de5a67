/*
 * Gives the fixed texts of the dialog about an undetected background, as string resource ids that
 * a shared INSTANCE hands out. Each getter returns a constant, except getOptionalTextRes, which
 * returns null.
 */
package app.ui.background;

import app.ui.dialog.DialogContent;

import ixvelio.app.remove.R;

public final class NoBackgroundContent implements DialogContent {
    public static final NoBackgroundContent INSTANCE = new NoBackgroundContent();

    @Override
    public Integer getTitleRes() {
        return R.string.no_background_detected_title;
    }

    @Override
    public Integer getBodyRes() {
        return R.string.no_background_detected_body;
    }

    @Override
    public Integer getPrimaryActionRes() {
        return R.string.common_try_another_photo;
    }

    @Override
    public Integer getOptionalTextRes() {
        // Null tells the dialog that there is no optional text resource.
        return null;
    }

    @Override
    public Integer getSecondaryActionRes() {
        return R.string.common_continue_edit;
    }
}
