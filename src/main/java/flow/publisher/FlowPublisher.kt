/*
 * Adapts a Kotlin Flow into a Reactive Streams Publisher. Each subscriber gets its own
 * FlowSubscription, built from the flow, the subscriber and the stored context.
 */
package flow.publisher

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

internal class FlowPublisher<T : Any>(
    private val flow: Flow<T>,
    private val context: CoroutineContext
) :
    Publisher<T> {
    override fun subscribe(subscriber: Subscriber<in T>) {
        // A new subscription is created on every subscribe call and handed over through
        // onSubscribe.
        subscriber.onSubscribe(
            FlowSubscription(
                flow,
                subscriber,
                context
            )
        )
    }
}
