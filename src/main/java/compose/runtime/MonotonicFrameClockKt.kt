/*
 * Looks up the MonotonicFrameClock stored in a coroutine context and suspends until its next
 * frame. Both suspend helpers read the clock from the calling coroutine's own context. If no clock
 * is present they fail with an IllegalStateException from error. withFrameNanos inlines the
 * caller's block into a new lambda, while withFrameNanosDirect hands over the caller's function.
 */
package compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.MonotonicFrameClock

/**
 * Returns the [MonotonicFrameClock] associated with this [CoroutineContext]. If there is none,
 * this will fail.
 */
public fun CoroutineContext.monotonicFrameClock(): MonotonicFrameClock =
    this[MonotonicFrameClock.Key] ?: error(
        "A MonotonicFrameClock is not available in this CoroutineContext. Callers " +
            "should supply an appropriate MonotonicFrameClock using withContext."
    )

/**
 * Suspends until the next frame is sent out to the [MonotonicFrameClock] in the [coroutineContext].
 *
 * For more details, see the related [MonotonicFrameClock.withFrameNanos].
 *
 * [onFrame] is wrapped in a new lambda before it is passed to the clock.
 */
public suspend inline fun <R> withFrameNanos(crossinline onFrame: (Long) -> R): R =
    coroutineContext.monotonicFrameClock().withFrameNanos { onFrame(it) }

/**
 * Suspends until the next frame is sent out to the [MonotonicFrameClock] in the [coroutineContext].
 *
 * Unlike [withFrameNanos], [onFrame] is passed to the clock as it is.
 */
public suspend fun <R> withFrameNanosDirect(onFrame: (Long) -> R): R {
    // The caller's function object goes to the clock unchanged, so the clock receives exactly the
    // lambda that was passed in.
    return coroutineContext.monotonicFrameClock().withFrameNanos(onFrame)
}
