package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * A two-argument lambda that repeats the call to NavHost with the captured arguments. All three
 * values of d make the same call.
 */
class v_2(
    @JvmField val e: NavHostController,
    @JvmField val f: NavGraph,
    @JvmField val g: Modifier,
    @JvmField val h: Alignment,
    @JvmField val i: Function1<*, *>,
    @JvmField val j: Function1<*, *>,
    @JvmField val k: Function1<*, *>,
    @JvmField val l: Function1<*, *>,
    @JvmField val m: Int,
    @JvmField val n: Int,
    @JvmField val d: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun a(composer: Composer?, changed: Int) {
        when (d) {
            // m or 1 sets the low bit before updateChangedFlags, so 6 becomes 7. The incoming changed is not
            // used.
            0 -> NavHost(e, f, g, h, i, j, k, l, composer, updateChangedFlags(m or 1), n)
            1 -> NavHost(e, f, g, h, i, j, k, l, composer, updateChangedFlags(m or 1), n)
            else -> NavHost(e, f, g, h, i, j, k, l, composer, updateChangedFlags(m or 1), n)
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (d) {
            0 -> {
                a(composer as Composer?, (changed as Number).toInt())
                return unit
            }
            1 -> {
                a(composer as Composer?, (changed as Number).toInt())
                return unit
            }
            else -> {
                a(composer as Composer?, (changed as Number).toInt())
                return unit
            }
        }
    }
}
