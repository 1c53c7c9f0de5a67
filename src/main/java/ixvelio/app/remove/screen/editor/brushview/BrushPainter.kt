package ixvelio.app.remove.screen.editor.brushview

import android.graphics.Canvas
import android.graphics.Paint
import app.brush2.BrushAction
import app.brush2.CircleShape
import app.brush2.LineShape
import app.brush2.BrushType

/** Draws brush actions: dots and strokes of the brush, filled outlines of the lasso. */
internal object BrushPainter {
    fun draw(canvas: Canvas, actions: List<BrushAction>, paint: Paint, eraser: Paint) {
        for (action in actions) {
            val p = if (action.brushType == BrushType.BRUSH_MINUS || action.brushType == BrushType.LASSO_MINUS) eraser else paint
            when (action.brushType) {
                BrushType.LASSO_PLUS, BrushType.LASSO_MINUS -> {
                    p.style = Paint.Style.FILL
                    canvas.drawPath(action.path, p)
                }
                else -> {
                    p.style = Paint.Style.FILL
                    p.strokeCap = Paint.Cap.ROUND
                    p.strokeWidth = action.brushSize * 2
                    for (shape in action.brushShapes) {
                        when (shape) {
                            is CircleShape -> canvas.drawCircle(shape.startX, shape.startY, shape.radius, p)
                            is LineShape -> {
                                p.style = Paint.Style.STROKE
                                canvas.drawLine(shape.startX, shape.startY, shape.endX, shape.endY, p)
                                p.style = Paint.Style.FILL
                            }
                        }
                    }
                }
            }
        }
    }
}
