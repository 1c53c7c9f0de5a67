package androidx.compose.ui.platform

import app.lifecycle.LifecycleFlowBinder
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collectors that the shrinker gathered under one name; [kind] picks the owner's
 * handling of each value. 11: a LifecycleFlowBinder's values go to its action.
 */
class m3_2(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            11 -> (owner as LifecycleFlowBinder).action(value)
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
