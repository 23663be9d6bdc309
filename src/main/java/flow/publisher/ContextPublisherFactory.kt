/*
 * Declares a factory that wraps a publisher so it runs with a given coroutine context, keeping the
 * element type.
 */
package flow.publisher

import kotlin.coroutines.CoroutineContext
import org.reactivestreams.Publisher

interface ContextPublisherFactory {
    fun <T : Any> withCoroutineContext(
        publisher: Publisher<T>,
        coroutineContext: CoroutineContext,
    ): Publisher<T>
}
