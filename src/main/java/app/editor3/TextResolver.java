/*
 * Dialog button whose text comes from a TextSource. fieldSelector 0 reads the title resource and
 * any other value reads the message resource.
 */
package app.editor3;

import kotlin.jvm.functions.Function1;
import errors.TextSource;
import app.popup.DialogAction;

public final class TextResolver implements DialogAction {

    public final int fieldSelector;
    public final TextSource textSource;
    public final BaseToolActivity activity;
    /**
     * Holds the ErrorHandlerRef from the constructor, which is therefore a Function1. It may be
     * null, in which case onAction only dismisses the dialog.
     */
    public final Function1 labelProvider;

    public TextResolver(TextSource textSource, BaseToolActivity context, ErrorHandlerRef errorHandler, int selectorIndex) {
        this.fieldSelector = selectorIndex;
        this.textSource = textSource;
        this.activity = context;
        this.labelProvider = errorHandler;
    }

    public final String resolveText() {
        String result = null;
        // Returned when the chosen resource id is null, so the label is never null.
        String fallback = "";

        switch (this.fieldSelector) {
            case 0: {
                // Example: with fieldSelector 0 and a non-null title id, the label is that string
                // from the activity's resources; with fieldSelector 1, 2 or -1, the message id is
                // used instead.
                Number stringRes = this.textSource.getTitleRes();
                if (stringRes != null) {
                    result = this.activity.getString(stringRes.intValue());
                }
                if (result != null) {
                    fallback = result;
                }
                return fallback;
            }
            default: {
                Number stringRes = this.textSource.getMessageRes();
                if (stringRes != null) {
                    result = this.activity.getString(stringRes.intValue());
                }
                if (result != null) {
                    fallback = result;
                }
                return fallback;
            }
        }
    }

    /** The button shows the resolved text. */
    @Override
    public String getLabel() {
        return resolveText();
    }

    /** Closes the sheet and hands the error (the text source) to the screen's handler. */
    @Override
    public void onAction(android.app.Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (labelProvider != null) {
            labelProvider.invoke(textSource);
        }
    }
}
