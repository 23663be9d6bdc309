/*
 * A flow of states built from updates. It first emits the state that source gives, then runs
 * block, whose coroutines hand updates to produceResult. Each update is folded into the current
 * state by update, one at a time in the order they arrive, and every new state is emitted. The
 * flow ends when all of block's coroutines have ended.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TransformChannelScope<U>(
    scope: CoroutineScope,
    private val onResult: suspend (U) -> Unit,
) : CoroutineScope by scope {
    suspend fun produceResult(result: U) = onResult(result)
}

fun <S, U> transformChannelFlow(
    source: () -> S,
    block: suspend TransformChannelScope<U>.() -> Unit,
    update: (U, S) -> S,
): Flow<S> = channelFlow {
    val mutex = Mutex()
    var state = source()
    send(state)
    TransformChannelScope<U>(this) { result ->
        mutex.withLock {
            state = update(result, state)
            send(state)
        }
    }.block()
}
