/*
 * Holds a decoded Typing event as a plain Payload without a key or ordering.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.etc.Typing

data class TypingPayload(
    val typing: Typing
) : Payload
