/*
 * Reads and updates the value inside an IdleState, treating any other LoadState as having no
 * value.
 */
package app.extensions

import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun <T> LoadState<T>.idleValueOrNull(): T? {
    val state = this as? IdleState
    return state?.value
}

fun <T> StateFlow<LoadState<T>>.idleValueOrNull(): T? {
    return value.idleValueOrNull()
}

fun <T> MutableStateFlow<LoadState<T>>.updateIdleValue(updateFunction: T.() -> T) {
    // Retries until compareAndSet wins, so a concurrent writer's change is never overwritten; a
    // non-idle state or null value exits unchanged.
    while (true) {
        val prev = value
        val state = prev as? IdleState ?: return
        val current = state.value ?: return
        @Suppress("UNCHECKED_CAST")
        if (compareAndSet(prev, IdleState(current.updateFunction()) as LoadState<T>)) break
    }
}
