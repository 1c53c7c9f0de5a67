/*
 * Contract for a labelled dialog button whose handler receives the dialog it acts on.
 */
package app.popup;

import android.app.Dialog;

public interface DialogAction {

    String getLabel();

    void onAction(Dialog dialog);
}
