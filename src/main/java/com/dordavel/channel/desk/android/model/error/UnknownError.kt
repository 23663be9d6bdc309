/*
 * Wraps any Throwable as a ChannelError, exposing it as cause and its message as both message and
 * description; message turns null into an empty string while getDescription keeps null.
 */
package com.dordavel.channel.desk.android.model.error

class UnknownError(private val throwable: Throwable) : ChannelError() {

    override val cause: Throwable
        get() = throwable

    override val message: String
        get() = throwable.message.orEmpty()

    override val description: String?
        get() = throwable.message
}
