/*
 * Callback for the tier sheet, with one method for each tier a user can pick.
 */
package app.popup;

public interface TierSelectListener {
    void onProSelected();

    void onStandardSelected();
}
