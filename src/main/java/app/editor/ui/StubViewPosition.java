package app.editor.ui;

import android.view.View;

/**
 * The side a lazily inflated view slides in from: it hides by its own height or width past that
 * side.
 */
public final class StubViewPosition extends ViewPosition {
    public static final StubViewPosition TOP = new StubViewPosition(TranslationAxis.Y, -1);
    public static final StubViewPosition BOTTOM = new StubViewPosition(TranslationAxis.Y, 1);
    public static final StubViewPosition START = new StubViewPosition(TranslationAxis.X, -1);
    public static final StubViewPosition END = new StubViewPosition(TranslationAxis.X, 1);

    private final int direction;

    private StubViewPosition(TranslationAxis axis, int direction) {
        super(axis);
        this.direction = direction;
    }

    @Override
    public float hiddenOffset(View view) {
        int size = axis == TranslationAxis.X ? view.getWidth() : view.getHeight();
        return direction * (float) size;
    }
}
