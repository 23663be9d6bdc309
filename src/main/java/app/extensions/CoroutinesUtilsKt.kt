/*
 * Runs a block, then suspends for whatever remains of the given milliseconds. For example, with
 * time 500 and a block that takes 200 ms, it waits 300 ms more. A slower block returns with no
 * extra delay.
 */
package app.extensions

import kotlinx.coroutines.delay

internal suspend fun <T> withDelayAtLeast(time: Long, block: suspend () -> T): T {
    val startAt = System.currentTimeMillis()
    val result: T = block()
    val resultAt = System.currentTimeMillis()
    val minus = time - (resultAt - startAt)
    if (minus > 0) {
        delay(minus)
    }
    return result
}
