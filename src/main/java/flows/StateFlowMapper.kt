package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of a screen's save-count state as the screen's own count: an Int stays as it is,
 * anything else (no count known yet) becomes null. kind names the screen reading it.
 */
class StateFlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect { value -> collector.emit(value as? Int) }
    }
}
