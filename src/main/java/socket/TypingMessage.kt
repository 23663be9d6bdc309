/*
 * Builds a typing socket message by serializing a Typing with channelJson and wrapping the JSON
 * text in a JSONObject.
 */
package socket

import com.dordavel.channel.desk.android.model.etc.Typing
import io.channel.desk.android.domain.serialization.core.channelJson
import org.json.JSONObject

class TypingMessage(typing: Typing) : ChannelMessage<Unit> {

  override val key = "typing"

  /**
   * The JSON payload is built once, when the message is constructed.
   */
  override val value: Any =
    JSONObject(channelJson.encodeToString(Typing.serializer(), typing))
}
