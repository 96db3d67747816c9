/*
 * Lets a repository hand the request itself to a flow builder: the instance is the flow's body,
 * and SuspendBlockFlow accepts the same type in its receiver form.
 */
package flows

import com.garnolio.icommunity.network.HandleApiError
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import resource.Resource
import retrofit2.Call

/**
 * The body of a repository call: emits LOADING, then makes the request on the IO dispatcher and
 * emits its answer, or its error as HandleApiError reads it.
 */
open class ApiCallBlock<T>(
    private val dispatcher: DispatcherProvider,
    private val handleApiError: HandleApiError,
    private val call: () -> Call<T>
) : suspend (FlowCollector<Resource<T>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<T>>) {
        collector.emit(Resource.loading())
        // call() runs inside withContext, so a new Call is built and executed on IO for every
        // collection. The answer is emitted outside withContext, in the collector's own context,
        // as flows require.
        collector.emit(withContext(dispatcher.io) { handleApiError.execute(call()) })
    }
}
