/*
 * Shared between an error-handling block and its caller. The block reads channelError and may call
 * markHandled, and the caller then checks isHandled to decide whether to apply default handling.
 */
package app.error

import com.dordavel.channel.desk.android.model.error.ChannelError

interface ErrorContext {

    /**
     * Convert throwable to ChannelError and return it.
     */
    val channelError: ChannelError

    /**
     * Mark error as handled.
     * If error is marked as handled, don't call errorDialog automatically.
     */
    fun markHandled()

    /**
     * Return that error is handled or not.
     */
    val isHandled: Boolean
}
