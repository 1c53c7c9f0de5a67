package app.editor.ui;

/** A view that shows a before/after slider driven by a seek bar. */
public interface SliderView {
}
