/*
 * Parses a "typing" socket event by decoding the text of its first argument as Typing JSON and
 * wrapping the result in a TypingPayload.
 */
package app.socket.event

import com.dordavel.channel.desk.android.model.etc.Typing
import io.channel.desk.android.domain.serialization.core.channelJson

object TypingDecoder : EventParser<TypingPayload> {
    override fun getName(): String = "typing"

    override fun parse(event: Array<Any>): TypingPayload? {
        // Any non-null first argument is accepted through toString, unlike the JSONObject check in
        // the translate decoder; decode failures also yield null.
        val arg = event.getOrNull(0) ?: return null
        val json = arg.toString()
        // 디코딩 실패 시 null
        val payload = runCatching {
            channelJson.decodeFromString(Typing.serializer(), json)
        }.getOrNull()
            ?.let(::TypingPayload)

        return payload
    }
}
