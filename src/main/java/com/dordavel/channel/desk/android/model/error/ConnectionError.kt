/*
 * Wraps a network I/O failure. It exposes the throwable as cause and uses its message, or an empty
 * string, as both message and description.
 */
package com.dordavel.channel.desk.android.model.error

public class ConnectionError(public val throwable: Throwable) : ChannelError() {
    override val cause: Throwable
        get() = throwable

    override val message: String
        get() = throwable.message.orEmpty()

    override val description: String
        get() = throwable.message.orEmpty()
}
