/*
 * Empty interface typing a TemplateMenuView's callbacks, which TemplateMenuClickListener casts to
 * EditorMenuViewCallbacks.
 */
package ixvelio.app.remove.screen.preview.customview;

public interface TemplateMenuListener {
}
