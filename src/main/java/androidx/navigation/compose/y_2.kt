/*
 * Repeats the call to the NavHost overload that takes a route string, using the captured
 * controller, strings, modifier, alignment and five function arguments. The incoming changed value
 * is ignored: n gets its low bit forced on before updateChangedFlags, and o passes through
 * unchanged.
 */
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class y_2(
    @JvmField val d: NavHostController,
    @JvmField val e: String,
    @JvmField val f: Modifier,
    @JvmField val g: Alignment,
    @JvmField val h: String,
    @JvmField val i: Function1<*, *>,
    @JvmField val j: Function1<*, *>,
    @JvmField val k: Function1<*, *>,
    @JvmField val l: Function1<*, *>,
    @JvmField val m: Function1<*, *>,
    @JvmField val n: Int,
    @JvmField val o: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        NavHost(d, e, f, g, h, i, j, k, l, m, composer as Composer?, updateChangedFlags(n or 1), o)
        return Unit
    }
}
