/*
 * Nothing is shared between collections: two collectors run the block twice, each emitting into
 * its own collector.
 */
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: each collection runs the block again, with the collector as its receiver.
 */
class SuspendBlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = collector.block()
}
