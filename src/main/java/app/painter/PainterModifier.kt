/*
 * Measures a child and draws a painter inside it. Measure and all four intrinsic callbacks route
 * through calculateScaledSize. The draw callback scales the painter with layerHandle, offsets it
 * by alignment's result and draws it with alpha and colorFilter. Painter, alignment and
 * layerHandle are lateinit, so they must be set before any measure or draw call reads them. The
 * companion checks choose, per axis, between the painter's own size and the available size.
 */
package app.painter

import b1.o_2
import ui.unit.a_2
import s.y_2
import sh.m_2
import app.ui3.j0
import app.ui3.l0
import app.ui3.l_2
import app.ui3.m0_2
import app.ui3.q_2
import app.ui3.r_2
import uj.q1_2
import w1.c0_2
import w1.s_2

class PainterModifier : o_2(), c0_2, s_2 {

    /**
     * The Painter to be drawn inside the content of this layout modifier.
     */
    lateinit var painter: k1.b_2

    /**
     * When true, the modifier attempts to respect the intrinsic size of the painter.
     */
    var sizeToIntrinsics: Boolean = false

    /**
     * The alignment of the painter.
     */
    lateinit var alignment: b1.d_2

    /**
     * The handler for how painter should be resized to be inscribed into the provided constraints.
     */
    lateinit var layerHandle: l_2

    /**
     * The alpha used when drawing the Painter.
     */
    var alpha: Float = 0f

    /**
     * The color filter used to tint the contents of the painter.
     */
    var colorFilter: h1.l_2? = null

    /**
     * True only when sizeToIntrinsics is set and painter.h() differs from g1.f_2.c; reading it
     * needs painter initialized.
     */
    val shouldUseIntrinsicSize: Boolean
        get() = sizeToIntrinsics && painter.h() != g1.f_2.c

    /**
     * Calculate the scale and size of this modifier based on the provided constraints.
     */
    fun calculateScaledSize(dstSize: Long): Long {
        // Each flag requires both a_2 checks on dstSize to be true.
        val hasFixedWidth = a_2.d(dstSize) && a_2.c(dstSize)
        val hasFixedHeight = a_2.f(dstSize) && a_2.e(dstSize)

        // Without the intrinsic size, keep the given constraints as they are.
        if (!shouldUseIntrinsicSize && hasFixedWidth || hasFixedHeight) {
            // Because && binds tighter than ||, this return is taken whenever hasFixedHeight
            // holds, or when intrinsic sizing is off and hasFixedWidth holds.
            return a_2.a(dstSize, a_2.h(dstSize), 0, a_2.g(dstSize), 0, 10)
        }

        val srcSize = painter.h()

        // Scale the width and height appropriately, based on the given constraints.
        val scaledWidth = if (hasFiniteWidth(srcSize)) q1_2.l0(g1.f_2.d(srcSize)) else a_2.j(dstSize)
        val scaledHeight = if (hasFiniteHeight(srcSize)) q1_2.l0(g1.f_2.b(srcSize)) else a_2.i(dstSize)
        // A painter axis that is not finite falls back to a_2.j or a_2.i of dstSize; each axis
        // then goes through m_2.B or m_2.A with dstSize before becoming a float.
        var scaledSize = kotlin.jvm.internal.l_2.c(
            m_2.B(scaledWidth, dstSize).toFloat(),
            m_2.A(scaledHeight, dstSize).toFloat()
        )

        if (shouldUseIntrinsicSize) {
            // Per axis, the painter's own size is kept when finite, otherwise the scaled size just
            // computed.
            val intrinsicSrcSize = kotlin.jvm.internal.l_2.c(
                if (!hasFiniteWidth(painter.h())) g1.f_2.d(scaledSize)
                else g1.f_2.d(painter.h()),
                if (!hasFiniteHeight(painter.h())) g1.f_2.b(scaledSize)
                else g1.f_2.b(painter.h())
            )
            // A zero width or zero height skips layerHandle.a entirely.
            scaledSize = if (g1.f_2.d(scaledSize) == 0f || g1.f_2.b(scaledSize) == 0f) {
                g1.f_2.b // Avoid Infinity when scaling.
            } else {
                androidx.compose.ui.layout.a_2.l(intrinsicSrcSize, layerHandle.a(intrinsicSrcSize, scaledSize))
            }
        }

        // Both axes are rounded with q1_2.l0 and passed through m_2.B and m_2.A again before being
        // written into a copy of dstSize.
        return a_2.a(
            dstSize,
            m_2.B(q1_2.l0(g1.f_2.d(scaledSize)), dstSize),
            0,
            m_2.A(q1_2.l0(g1.f_2.b(scaledSize)), dstSize),
            0,
            10
        )
    }

    override fun e(
        scope: r_2,
        measurable: q_2,
        height: Int
    ): Int {
        // With intrinsic sizing off, each intrinsic callback returns the child's answer unchanged.
        // Otherwise it returns the larger of the child's answer and one dimension of
        // calculateScaledSize on constraints built from the given size.
        if (!shouldUseIntrinsicSize) return measurable.G(height)
        val constraints = m_2.c(0, height, 7)
        val newConstraints = calculateScaledSize(constraints)
        val width = measurable.G(height)
        return kotlin.math.max(a_2.j(newConstraints), width)
    }

    override fun j(
        scope: r_2,
        measurable: q_2,
        width: Int
    ): Int {
        if (!shouldUseIntrinsicSize) return measurable.I(width)
        val constraints = m_2.c(0, width, 7)
        val newConstraints = calculateScaledSize(constraints)
        val height = measurable.I(width)
        return kotlin.math.max(a_2.j(newConstraints), height)
    }

    override fun b(
        scope: r_2,
        measurable: q_2,
        height: Int
    ): Int {
        if (!shouldUseIntrinsicSize) return measurable.v(height)
        // Unlike e and j, b and c put the size first in m_2.c and compare against a_2.i.
        val constraints = m_2.c(height, 0, 13)
        val newConstraints = calculateScaledSize(constraints)
        val width = measurable.v(height)
        return kotlin.math.max(a_2.i(newConstraints), width)
    }

    override fun c(
        scope: r_2,
        measurable: q_2,
        width: Int
    ): Int {
        if (!shouldUseIntrinsicSize) return measurable.c(width)
        val constraints = m_2.c(width, 0, 13)
        val newConstraints = calculateScaledSize(constraints)
        val height = measurable.c(width)
        return kotlin.math.max(a_2.i(newConstraints), height)
    }

    override fun d(
        scope: m0_2,
        measurable: j0,
        constraints: Long
    ): l0 {
        // The child is measured with the rescaled constraints, and the placeable's a and b go to
        // scope.F with an empty map.
        val placeable = measurable.K(calculateScaledSize(constraints))
        return scope.F(placeable.a, placeable.b, emptyMap(), y_2(11, placeable))
    }

    override fun g(drawScope: j1.e_2) {
        val srcSize = painter.h()
        val scope = drawScope as w1.j0

        // On each axis where the painter size is not finite, scope.a.f() supplies that axis
        // instead.
        val intrinsicSrcSize = kotlin.jvm.internal.l_2.c(
            if (hasFiniteWidth(srcSize)) g1.f_2.d(srcSize) else g1.f_2.d(scope.a.f()),
            if (hasFiniteHeight(srcSize)) g1.f_2.b(srcSize) else g1.f_2.b(scope.a.f())
        )
        val scaledSize = if (g1.f_2.d(scope.a.f()) == 0f || g1.f_2.b(scope.a.f()) == 0f) {
            g1.f_2.b // Avoid Infinity when scaling.
        } else {
            androidx.compose.ui.layout.a_2.l(intrinsicSrcSize, layerHandle.a(intrinsicSrcSize, scope.a.f()))
        }

        // How big the image should be.
        val dstSize =
            com.bumptech.glide.c_2.g(
                q1_2.l0(g1.f_2.d(scaledSize)),
                q1_2.l0(g1.f_2.b(scaledSize))
            )

        // Where the image is placed within the available space.
        val dstOffset =
            (alignment as b1.g_2).a(
                dstSize,
                com.bumptech.glide.c_2.g(
                    q1_2.l0(g1.f_2.d(scope.a.f())),
                    q1_2.l0(g1.f_2.b(scope.a.f()))
                ), scope.layoutDirection
            )

        // dstOffset packs x in the high 32 bits and y in the low 32. For example, (3L shl 32) or
        // 5L gives dx 3 and dy 5, and a low word of 0xFFFFFFFF gives dy -1.
        val dx = (dstOffset shr 32).toInt().toFloat()
        val dy = (dstOffset and 0xffffffffL).toInt().toFloat()

        // The painter call sits between this call with dx, dy and the same call with -dx, -dy, so
        // the two must stay paired.
        scope.a.b.a.c(dx, dy)

        painter.g(drawScope, scaledSize, alpha, colorFilter)

        scope.a.b.a.c(-dx, -dy)

        scope.a()
    }

    override fun toString(): String = "PainterModifier(" +
            "painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, " +
            "alignment=$alignment, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter)"

    companion object {
        @JvmStatic
        fun hasFiniteWidth(size: Long): Boolean = !g1.f_2.a(size, g1.f_2.c) && run {
            val w = g1.f_2.d(size)
            !w.isInfinite() && !w.isNaN()
        }

        @JvmStatic
        fun hasFiniteHeight(size: Long): Boolean = !g1.f_2.a(size, g1.f_2.c) && run {
            val h = g1.f_2.b(size)
            !h.isInfinite() && !h.isNaN()
        }
    }
}
