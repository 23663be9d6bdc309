/*
 * Bridges suspend code to Result and to the Rx Observable and Single types. Failures become a
 * Result failure or an Rx error. CancellationException is always rethrown, so cancelling a
 * coroutine still propagates. The two converters launch the block in the given scope and keep the
 * Job. They cancel that Job when the Rx side unsubscribes, which ends the coroutine without
 * emitting anything.
 */
package io.channel.plugin.android.extension

import rx.Emitter
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.subscriptions.Subscriptions
import java.util.concurrent.CancellationException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalContracts::class)
internal inline fun <T> Result<T>.onSuspendFailure(
    action: (exception: Throwable) -> Unit
): Result<T> {
    // The contract tells the compiler that action runs at most once and in place, so callers may
    // assign outer vals inside it.
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }
    val exception = exceptionOrNull()
    if (exception != null) {
        // A cancelled coroutine must stay cancelled, so cancellation is rethrown instead of being
        // handed to action.
        if (exception is CancellationException) throw exception
        action(exception)
    }
    return this
}

internal suspend inline fun <R> runSuspendCatching(block: suspend () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (c: CancellationException) {
        throw c
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

internal fun <T : Any> suspendToObservable(
    coroutineScope: CoroutineScope,
    backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.BUFFER,
    block: suspend () -> T?
): Observable<T> {
    return Observable.create<T>({ emitter ->
        val job = coroutineScope.launch {
            try {
                emitter.onNext(block())
                emitter.onCompleted()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
        // When the subscriber unsubscribes, the job is cancelled. Cancellation is rethrown inside
        // the coroutine rather than passed to onError.
        emitter.setCancellation { job.cancel() }
    }, backpressureMode)
}

internal fun <T : Any> suspendToSingle(
    coroutineScope: CoroutineScope,
    block: suspend () -> T?
): Single<T> {
    return Single.create { subscriber: SingleSubscriber<in T> ->
        val job = coroutineScope.launch {
            try {
                val result = block()
                // Without these checks, a result or an error could reach a subscriber that has
                // already unsubscribed.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onSuccess(result)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(e)
                }
            }
        }

        subscriber.add(Subscriptions.create {
            job.cancel()
        })
    }
}
