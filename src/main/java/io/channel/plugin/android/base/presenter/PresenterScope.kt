/*
 * Gives presenters a coroutine scope that runs on the main thread, immediately when already there.
 * Its supervisor job keeps one failing child from cancelling its siblings, and the handler logs
 * uncaught exceptions from launched coroutines.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.util.L
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

internal class PresenterScope : CoroutineScope {

    private val delegate = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
    ).let {
        val handler = CoroutineExceptionHandler { coroutineContext, exception ->
            L.e(exception.message)
            L.i(exception.stackTraceToString())
        }
        it + handler
    }

    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}
