/*
 * Applies an incoming value to a layout node, with the behaviour fixed once by the constructor's
 * kind. The holder owns the state, a CollectPickupStateJob, and the node caches that state in its
 * y field. The third branch ties the holder to the node's state and pushes a new config into that
 * state only when the config object has changed.
 */
package app.ui3

import androidx.compose.ui.node.a_2
import androidx.compose.ui.Modifier

// kind 0 sets the modifier, kind 1 the measure block, any other kind attaches the holder's state to the node.
public class NodeSetter public constructor(private val holder: Charsets,
        private val kind: Int) : Function2<a_2, Any?, Unit> {
    public override fun invoke(node: a_2, value: Any?) {
        when(kind) {
            0 -> {
                // The cast throws ClassCastException if the value is not a Modifier.
                this.holder.requireState().modifier = (value as Modifier)
            }
            1 -> {
                val measure: Function2<*, *, *> = value as Function2<*, *, *>
                val state: CollectPickupStateJob = this.holder.requireState()
                // Bundles the state, the measure block and the state's pickSource into a Pick and
                // hands it to the node.
                node.X(Pick(state, measure, state.pickSource))
            }
            else -> {
                // This is only a type check; the value is not used after this line.
                value as Charsets
                var current: CollectPickupStateJob? = node.y
                // A new state is built from the holder's config only when the node has none yet;
                // later calls reuse the cached one.
                current ?: run {
                    current = CollectPickupStateJob(node, this.holder.config)
                    node.y = current
                }
                this.holder.currentState = current
                this.holder.requireState().refresh()
                val state: CollectPickupStateJob = this.holder.requireState()
                val oldConfig: StateConfig = state.config
                val newConfig: StateConfig = this.holder.config
                // Identity comparison, so an equal but distinct config object still triggers
                // reapplication, while the same object skips the work.
                if (oldConfig !== newConfig) {
                    state.config = newConfig
                    state.applyConfig(false)
                    a_2.P(state.root, false, 3)
                }
            }
        }
    }
}
