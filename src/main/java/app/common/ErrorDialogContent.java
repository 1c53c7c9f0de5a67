package app.common;

/**
 * Content of an error or notice dialog: string resource ids for the title, the body and up to
 * three buttons plus a close button. A null id means the dialog has no such part.
 *
 * Implementations override whichever naming suits them; the defaults map the names onto each
 * other, so a dialog can read the "...Res" getters whatever the implementation overrode.
 */
public interface ErrorDialogContent {

    default Integer getTitle() {
        return null;
    }

    default Integer getMessage() {
        return null;
    }

    default Integer getPrimaryButton() {
        return null;
    }

    default Integer getSecondaryButton() {
        return null;
    }

    default Integer getCloseButton() {
        return null;
    }

    default Integer getTitleRes() {
        return getTitle();
    }

    default Integer getBodyRes() {
        return getMessage();
    }

    /** Same as {@link #getBodyRes()}. */
    default Integer getMessageRes() {
        return getBodyRes();
    }

    default Integer getPrimaryActionRes() {
        return getPrimaryButton();
    }

    default Integer getSecondaryButtonRes() {
        return getSecondaryButton();
    }

    /** Same as {@link #getSecondaryButtonRes()}. */
    default Integer getSecondaryActionRes() {
        return getSecondaryButtonRes();
    }

    default Integer getTertiaryButtonRes() {
        return null;
    }

    /** A short extra line under the body, if any. */
    default Integer getOptionalTextRes() {
        return null;
    }

    default Integer getCloseButtonRes() {
        return getCloseButton();
    }

    /** Drawable resource id of the dialog's icon, if any. */
    default Integer getIconRes() {
        return null;
    }
}
