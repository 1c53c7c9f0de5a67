package ixvelio.app.remove.screen.removebg.customview

import app.brush.BrushAction

/** One stroke of the eraser: its mode, its shapes and its brush size. */
typealias Stroke = BrushAction

/** A segment of a stroke, with its coordinates named as the view records them. */
internal fun Line(startX: Float, startY: Float, endX: Float, endY: Float): app.brush.Line =
    app.brush.Line(startX, startY, endX, endY)

/** A dot of a stroke: its centre and radius. */
internal fun Point2(centerX: Float, centerY: Float, radius: Float): app.brush.Point2 =
    app.brush.Point2(centerX, centerY, radius)
