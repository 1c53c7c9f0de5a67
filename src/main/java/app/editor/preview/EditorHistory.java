/*
 * Holds the undo and redo stacks of EditorAction entries; nothing here moves entries between them.
 */
package app.editor.preview;

import java.util.Stack;

public class EditorHistory {
  public final Stack<EditorAction> undoStack = new Stack<>();
  public final Stack<EditorAction> redoStack = new Stack<>();
}
