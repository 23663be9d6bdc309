/*
 * Hands out one handle for each token refresh that AuthHeaderInterceptor or TokenAuthenticator
 * starts. The caller cancels its handle when the refresh throws or ends in anything but Refreshed;
 * a handle counts as cancelled once, however often cancel is called.
 */
package app.network5

import java.util.concurrent.atomic.AtomicBoolean

class CancelableFactory {

    fun create(): Cancelable = Cancelable()

    class Cancelable {
        private val cancelled = AtomicBoolean(false)

        val isCancelled: Boolean get() = cancelled.get()

        fun cancel() {
            cancelled.set(true)
        }
    }
}
