package app.editor.ui;

/** The axis a view slides along; the order maps to translationX, Y and Z. */
public enum TranslationAxis {
    X,
    Y,
    Z
}
