package ixvelio.app.remove.screen.preview.customview;

/**
 * Declares no methods.
 */
public interface TemplateMenuCallback {
}
