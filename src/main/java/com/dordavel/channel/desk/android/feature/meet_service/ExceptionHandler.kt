/*
 * Is a CoroutineExceptionHandler under the given context key, so a coroutine context carrying it
 * routes uncaught exceptions here.
 */
package com.dordavel.channel.desk.android.feature.meet_service

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Swallows uncaught coroutine exceptions.
class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    /**
     * With an empty body there is no logging or rethrow, and the failing coroutine just ends.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
    }
}
