package app.editor.ui;

import android.view.View;

/**
 * Where a sliding view hides: the axis it moves along and its translation when hidden.
 */
public abstract class ViewPosition {
    public final TranslationAxis axis;

    protected ViewPosition(TranslationAxis axis) {
        this.axis = axis;
    }

    /** The translation that puts view just outside its place. */
    public abstract float hiddenOffset(View view);
}
