/*
 * An abstract ProducerScope that forwards every channel and coroutine-context member to the
 * wrapped scope. A subclass can therefore be passed anywhere a ProducerScope is expected. It adds
 * a suspending produceResult that returns a separate value of type R.
 */
package app.extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

abstract class ProducerScopeWrapper<E, R>(private val producerScope: ProducerScope<E>) :
    ProducerScope<E> {
    override fun trySend(element: E): ChannelResult<Unit> = producerScope.trySend(element)
    override suspend fun send(element: E) = producerScope.send(element)
    override fun close(cause: Throwable?) = producerScope.close(cause)
    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = producerScope.invokeOnClose(handler)
    override val coroutineContext: CoroutineContext get() = producerScope.coroutineContext
    override val channel: SendChannel<E> get() = producerScope.channel
    override val isClosedForSend: Boolean get() = producerScope.isClosedForSend
    override val onSend: SelectClause2<E, SendChannel<E>> get() = producerScope.onSend

    abstract suspend fun produceResult(): R
}
