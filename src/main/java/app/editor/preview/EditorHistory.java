package app.editor.preview;

import java.util.Stack;

/**
 * Undo and redo stacks kept side by side; both start empty.
 */
public class EditorHistory {
  public final Stack undoStack = new Stack();
  public final Stack redoStack = new Stack();
}
