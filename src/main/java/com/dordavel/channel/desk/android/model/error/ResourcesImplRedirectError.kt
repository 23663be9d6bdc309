/*
 * Throwable that wraps a failure to redirect ResourcesImpl, and isCausedBy finds such a failure
 * anywhere in a cause chain.
 */
package com.dordavel.channel.desk.android.model.error

class ResourcesImplRedirectError(cause: Throwable) :
    Throwable("Failed to redirect ResourcesImpl: ${cause.message}", cause) {
    companion object {
        /**
         * Compared ignoring case, so it matches the capitalised text the constructor builds.
         */
        private const val ERROR_MESSAGE = "failed to redirect ResourcesImpl"

        // Walks the cause chain looking for this error's message.
        fun isCausedBy(e: Throwable): Boolean = generateSequence(e) { it.cause }.any {
            // A throwable with a null message counts as no match.
            it.message?.contains(ERROR_MESSAGE, ignoreCase = true) == true
        }
    }
}
