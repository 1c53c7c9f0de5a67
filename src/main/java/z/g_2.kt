/*
 * Dispatches the four-argument callback d to unrelated behaviours by variant: 0 and 4 go through
 * renderItem, 1 resolves a Typeface, 2 builds an SQLiteCursor, 3 shows a destination screen, and
 * any other value records a layer transform change. Arguments arrive untyped and are cast per
 * variant, so a wrong type throws ClassCastException. Variant 0 needs captured to be a
 * three-argument function, and variant 4 needs a list of EnhanceVideoTask.
 */
package z

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import common.AppFunctions

import h2.r0_2
import h2.s0_2

import history.LayerAction
import history.LayerChanges

import kotlin.jvm.internal.Lambda

import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/** Four-argument callback whose behaviour is chosen by [variant]; [captured] holds the value it works on. */
class g_2(val captured: Any?, val variant: Int) : Lambda<Any?>(4), ql.p_2 {

    fun renderItem(scope: androidx.compose.foundation.lazy.a_2?, index: Int, composer: p0.n_2?, changed: Int) {
        when (variant) {
            0 -> {
                var flags = changed
                // Bits 0xe describe scope. When they are unset, 4 is added if composer.g(scope)
                // returns true, and 2 otherwise.
                if ((flags and 0xe) == 0) {
                    flags = flags or (if ((composer as p0.r_2).g(scope)) 4 else 2)
                }
                // 130 is 0x80 plus 0x2. P() is called and the content skipped only when the masked
                // bits equal exactly that and B() returns true.
                if ((flags and 0x28b) == 130) {
                    val impl = composer as p0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // Only the scope bits are forwarded to the captured function.
                @Suppress("UNCHECKED_CAST")
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, flags and 0xe)
            }
            else -> {
                val withScope = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as p0.r_2).g(scope)) 4 else 2)
                } else {
                    changed
                }
                // Bits 0x70 describe index and get 32 or 16 from e(index). Testing changed here
                // gives the same result as testing withScope, because the scope step only touches
                // 0xe.
                val withIndex = if ((changed and 0x70) == 0) {
                    withScope or (if ((composer as p0.r_2).e(index)) 32 else 16)
                } else {
                    withScope
                }
                // 146 is 0x80 + 0x10 + 0x2.
                if ((withIndex and 0x2db) == 146) {
                    val impl = composer as p0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // The index must lie within the captured list or the lookup throws. A null element
                // is passed on as null.
                val task = (captured as List<*>)[index] as EnhanceVideoTask?
                val modifier = b1.m_2.b
                // The same 8f modifier is placed before and after the item.
                val spacing = 8f
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.c(modifier, spacing), composer)
                com.bumptech.glide.c_2.e(null, task, null, pt.b_2.d, composer, 3072, 5)
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.c(modifier, spacing), composer)
            }
        }
    }

    override fun d(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (variant) {
            0 -> {
                renderItem(
                    first as androidx.compose.foundation.lazy.a_2?, (second as Number).toInt(), third as p0.n_2?,
                    (fourth as Number).toInt()
                )
                return Unit
            }
            1 -> {
                val fontFamily = first as h2.s_2?
                val fontWeight = second as h2.d0_2?
                val fontStyle = (third as h2.z_2).a
                val fontSynthesis = (fourth as h2.a0_2).a
                val resolver = captured as k2.c_2
                // When the result is an r0_2, its value is the typeface. Otherwise the result is
                // wrapped with resolver.j in a new cs.a_2, which is stored back into resolver.j,
                // and the typeface is read from its d.
                val resolved: s0_2 = (resolver.e as h2.t_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (resolved !is r0_2) {
                    // keeps the resolved font state linked to the previous one
                    val previous = resolver.j
                    val holder = cs.a_2(resolved, previous)
                    resolver.j = holder
                    typeface = holder.d as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                return typeface
            }
            2 -> {
                val driver = second as SQLiteCursorDriver?
                val sql = third as String?
                val query = fourth as SQLiteQuery?
                val program = captured as z6.g_2
                // query must be non-null, or !! throws before program.c runs. program.c always
                // runs before the cursor is built.
                program.c(v6.c0_2(query!!))
                return SQLiteCursor(driver, sql, query)
            }
            3 -> {
                val navController = captured as k6.h0_2
                // Only the third argument is used, as the composer.
                AppFunctions.DestinationScreen(zo.i_2(navController, 18), null, null, third as p0.n_2?, 0, 6)
                return Unit
            }
            4 -> {
                renderItem(
                    first as androidx.compose.foundation.lazy.a_2?, (second as Number).toInt(), third as p0.n_2?,
                    (fourth as Number).toInt()
                )
                return Unit
            }
            else -> {
                val view = first as View
                val action = second as LayerAction
                val before = third as LayerTransformInfo
                val after = fourth as LayerTransformInfo
                // Transforms that are equal by equals produce no change and no analytics event.
                if (before != after) {
                    // records the transform change and logs the drag
                    val activity = captured as LayerEditorActivity
                    val id = view.id
                    val layer = activity.findLayer(id)
                    // When no layer has the view's id, nothing is recorded or logged.
                    if (layer != null) {
                        val previous = layer.copy(transformInfo = before)
                        // The change pairs the layer with the after transform against a copy that
                        // holds the before transform.
                        activity.applyLayerChange(LayerChanges.create(layer.copy(transformInfo = after), action, previous))
                        val bundle = Bundle()
                        // Logged with an empty bundle, and only after the change has been applied.
                        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_DRAG_LAYER", bundle)
                    }
                }
                return Unit
            }
        }
    }
}
