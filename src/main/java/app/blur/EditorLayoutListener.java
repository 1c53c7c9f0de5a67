/*
 * One-shot layout listener that sets up the editor's brush bitmap after a layout pass and then
 * unregisters itself.
 */
package app.blur;

import android.view.View;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

public final class EditorLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final RemoveBackgroundEditorView editorView;

    public EditorLayoutListener(RemoveBackgroundEditorView editorView, int mode) {
        this.mode = mode;
        this.editorView = editorView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Mode 0 runs initBrushBitmap first and then unregisters from the editor's brush image
        // view, not from the view passed in; any other mode unregisters from the view that fired
        // before it runs initBrushBitmap.
        switch (this.mode) {
            case 0:
                RemoveBackgroundEditorView.initBrushBitmap(this.editorView);
                BrushImageView brushImageView = (BrushImageView) this.editorView.binding.brushImageView;
                brushImageView.removeOnLayoutChangeListener(this);
                break;
            default:
                view.removeOnLayoutChangeListener(this);
                RemoveBackgroundEditorView.initBrushBitmap(this.editorView);
                break;
        }
    }
}
