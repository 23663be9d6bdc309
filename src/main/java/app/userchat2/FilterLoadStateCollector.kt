/*
 * Wraps a downstream collector so that only LoadState values are passed on; any other value,
 * including null, is dropped without emitting.
 */
package app.userchat2

import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.FlowCollector

class FilterLoadStateCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val result: Any? = if (value is LoadState<*>) value else null
        if (result != null) {
            downstream.emit(result as T)
        }
    }
}
