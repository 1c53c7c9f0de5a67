/*
 * Turns pointer moves into brush actions, kept on a history stack and a redo stack that any new
 * input clears. onPointerMove calls ensureCurrentAction, which creates an action from the current
 * type and size when none exists and pushes it onto the history. For lasso types, a move extends
 * the last history action's Path and point list. For other types, a move adds a line when the
 * pointer jumped more than 10 units, or circles otherwise. Each stored point is relative to the
 * top-left of selectionRect. After each move the listener, if set, is refreshed. The two getters
 * split the history by whether an action's type is RESTORE.
 */
package app.brush2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public final class BrushController {
    public BrushAction currentAction;
    public BrushViewUpdater listener;
    public BrushType brushType = BrushType.BRUSH_PLUS;
    public float brushSize = 35.0f;
    public RectF selectionRect = new RectF();
    public final PointF lastPoint = new PointF(0.0f, 0.0f);
    public final Stack<BrushAction> redoStack = new Stack<>();
    public final Stack<BrushAction> actionHistory = new Stack<>();

    /**
     * Nothing here sets currentAction back to null, so once it is created, every later move
     * appends to that same action.
     */
    public final void ensureCurrentAction() {
        if (this.currentAction == null) {
            BrushAction action = new BrushAction(this.brushType, new ArrayList<>(), this.brushSize, new Path(), new ArrayList<>());
            this.currentAction = action;
            this.actionHistory.add(action);
        }
        if (!this.redoStack.isEmpty()) {
            this.redoStack.clear();
        }
    }

    public final void onPointerMove(float x, float y) {
        // Lasso types record a freehand outline instead of shapes. With selectionRect left=100 and
        // top=50, a move to (130, 80) stores the point (30, 30).
        if (this.brushType == BrushType.LASSO_PLUS || this.brushType == BrushType.LASSO_MINUS) {
            ensureCurrentAction();
            BrushAction lastBrush = (BrushAction) CollectionsKt.lastOrNull(this.actionHistory);
            if (lastBrush != null) {
                RectF rectF = this.selectionRect;
                float pathX = x - rectF.left;
                float pathY = y - rectF.top;
                Path path = lastBrush.path;
                // The first point starts the outline with moveTo, and each later point connects to
                // it with lineTo.
                if (path.isEmpty()) {
                    path.moveTo(pathX, pathY);
                } else {
                    path.lineTo(pathX, pathY);
                }
                lastBrush.pathPoints.add(new PointF(pathX, pathY));
            }
            BrushViewUpdater listener = this.listener;
            if (listener != null) {
                listener.refresh(this.brushType);
            }
            return;
        }
        PointF point = this.lastPoint;
        // This is the straight-line distance from the previous position. For example, (10,10) to
        // (16,18) gives 10, which is not above 10, so that move takes the circle branch.
        float dist = (float) Math.sqrt((float) Math.pow(x - point.x, 2) + (float) Math.pow(y - point.y, 2));
        // Both lastPoint coordinates must be above 0, so the first move, while lastPoint is still
        // (0,0), takes the circle branch.
        if (dist > 10.0f && this.lastPoint.x > 0.0f && this.lastPoint.y > 0.0f) {
            ensureCurrentAction();
            BrushAction lastBrush2 = (BrushAction) CollectionsKt.lastOrNull(this.actionHistory);
            if (lastBrush2 != null) {
                lastBrush2.brushShapes.add(new LineShape(this.lastPoint.x - this.selectionRect.left, this.lastPoint.y - this.selectionRect.top, x - this.selectionRect.left, y - this.selectionRect.top));
            }
        } else {
            ensureCurrentAction();
            BrushAction it = this.currentAction;
            if (it != null) {
                it.brushShapes.add(new CircleShape(x - this.selectionRect.left, y - this.selectionRect.top, this.brushSize));
            }
            BrushAction brushAction = (BrushAction) CollectionsKt.lastOrNull(this.actionHistory);
            if (brushAction != null) {
                brushAction.brushShapes.add(new CircleShape(x - this.selectionRect.left, y - this.selectionRect.top, this.brushSize));
            }
        }
        // lastPoint is kept in raw pointer coordinates without the selection offset, so the next
        // distance check compares raw positions.
        this.lastPoint.set(x, y);
        BrushViewUpdater listener2 = this.listener;
        if (listener2 != null) {
            listener2.refresh(this.brushType);
        }
    }

    /**
     * Keeps every non-RESTORE action in history order and builds a new list on each call.
     */
    public final ArrayList<BrushAction> getDrawActions() {
        Iterable history = this.actionHistory;
        Collection destination = new ArrayList();
        Iterable source = history;
        for (Object element : source) {
            BrushAction it = (BrushAction) element;
            if (it.brushType != BrushType.RESTORE) {
                destination.add(element);
            }
        }
        return (ArrayList) destination;
    }

    /**
     * Does the opposite filter, keeping only RESTORE actions, in history order.
     */
    public final ArrayList<BrushAction> getRestoreActions() {
        Iterable history = this.actionHistory;
        Collection destination = new ArrayList();
        Iterable source = history;
        for (Object element : source) {
            BrushAction it = (BrushAction) element;
            if (it.brushType == BrushType.RESTORE) {
                destination.add(element);
            }
        }
        return (ArrayList) destination;
    }
}
