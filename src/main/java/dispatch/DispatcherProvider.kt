/*
 * io is fixed to Dispatchers.IO, the pool meant for blocking work.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the repositories run their requests on.
 */
class DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
}
