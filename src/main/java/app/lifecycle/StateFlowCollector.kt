/*
 * Suspends while the source's flow is collected into the collector that m3_2 returns.
 */
package app.lifecycle

import androidx.compose.ui.platform.m3_2

class StateFlowCollector(private val source: LifecycleFlowBinder) {
    suspend operator fun invoke() {
        source.source.collect(m3_2(source, 11))
    }
}
