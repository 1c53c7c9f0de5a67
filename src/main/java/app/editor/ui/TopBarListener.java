package app.editor.ui;

/** Receives the clicks of an editor top bar. */
public interface TopBarListener {
}
