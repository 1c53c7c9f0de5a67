/*
 * A fixed error popup for unknown failures: title and body come from the generic unknown-error
 * strings, close is the only button, and there is no primary or secondary button and no icon. The
 * one shared INSTANCE serves both ErrorDialogContent and CustomError.
 */
package anime.editor;

import app.common.ErrorDialogContent;

import ixvelio.app.remove.R;

public final class AnimeErrorMessages implements ErrorDialogContent, errors.CustomError {

    @Override
    public final Integer getSecondaryButton() {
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

    @Override
    public final Integer getPrimaryButton() {
        return null;
    }

    @Override
    public final Integer getCloseButton() {
        return R.string.common_close;
    }


    public static final AnimeErrorMessages INSTANCE = new AnimeErrorMessages();

    /**
     * Returns the same ids as getTitle and getMessage, so both interfaces always show the same
     * text.
     */
    @Override
    public final Integer getTitleRes() {
        return getTitle();
    }

    @Override
    public final Integer getMessageRes() {
        return getMessage();
    }

    @Override
    public final Integer getIconRes() {
        return null;
    }
}
