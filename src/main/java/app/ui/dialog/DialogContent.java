package app.ui.dialog;

import app.common.ErrorDialogContent;

/**
 * Content of a notice dialog with a primary and a secondary action; the same contract as
 * {@link ErrorDialogContent}.
 */
public interface DialogContent extends ErrorDialogContent {
}
