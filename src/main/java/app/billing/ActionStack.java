/*
 * Keeps erase states on two stacks for undo and redo and answers questions about what the undo
 * stack holds. Both stacks are public and mutable, so callers push and pop them directly, and this
 * class only reads them. Each query walks the undo stack from its bottom entry up and stops at the
 * first match.
 */
package app.billing;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.model.editor.ErasedState;

public final class ActionStack {

    public final Stack<ErasedState> undoStack = new Stack<>();

    public final Stack<ErasedState> redoStack = new Stack<>();

    public final boolean canUndo() {
        return !this.undoStack.isEmpty();
    }

    /**
     * Scans every undo entry and stops at the first one with isVelvaVel set. An empty stack skips
     * the loop and gives false.
     */
    public final boolean hasPremiumUndo() {
        Stack stack = this.undoStack;
        if (!(stack instanceof Collection) || !stack.isEmpty()) {
            Iterator iterator = stack.iterator();
            while (iterator.hasNext()) {
                if (((ErasedState) iterator.next()).isVelvaVel) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any undo entry removed text or wires, which is the same as hasIFlaggedUndo() ||
     * hasHFlaggedUndo().
     */
    public final boolean hasProcessedUndo() {
        Stack stack = this.undoStack;
        if (!(stack instanceof Collection) || !stack.isEmpty()) {
            Iterator iterator = stack.iterator();
            while (iterator.hasNext()) {
                ErasedState state = (ErasedState) iterator.next();
                if (state.isTextRemoved || state.isWireRemoved) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when an erase on the undo stack removed the text (ErasedState field i). */
    public final boolean hasIFlaggedUndo() {
        for (ErasedState state : undoStack) {
            if (state.isTextRemoved) {
                return true;
            }
        }
        return false;
    }

    /** True when an erase on the undo stack removed the wires (ErasedState field h). */
    public final boolean hasHFlaggedUndo() {
        for (ErasedState state : undoStack) {
            if (state.isWireRemoved) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as canUndo().
     */
    public final boolean isUndoEnabled() {
        return !undoStack.isEmpty();
    }

    public final boolean isRedoEnabled() {
        return !redoStack.isEmpty();
    }

    /** The erases on the undo stack, oldest first. */
    public final List<ErasedState> getEntries() {
        // Returns the stack object itself, because Stack is a List. Changes made through the
        // returned list change the undo state.
        return undoStack;
    }
}
