package app.editor.ui;

/** Receives the clip of a ClipImageTask: the before/after slider it drives. */
public interface ClipCallback extends SliderView {
}
