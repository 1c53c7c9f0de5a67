package ixvelio.app.remove.screen.preview.customview;

/**
 * Receives the template strip's retry; refresh is true for a tap on its refresh button.
 */
public interface TemplateMenuCallback {
    void callAction(boolean refresh);
}
