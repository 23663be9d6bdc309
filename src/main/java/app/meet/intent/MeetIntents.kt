/*
 * Builds the broadcast intent that sends a meet rejection, with the channel, chat and meet
 * identifiers, to MeetReceiver.
 */
package app.meet.intent

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.meet_receiver.MeetReceiver
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.UUID

fun Context.createRejectIntent(channelId: String, chatType: ChatType, chatId: String, meetId: String): Intent {
    // A fresh random category on every call means two reject intents never compare equal under
    // Intent.filterEquals, even when their action, target and extras match.
    val intent = Intent(this, MeetReceiver::class.java).setAction("MEET_ACTION_REJECT").putExtra("channelId", channelId).putExtra("chatType", chatType).putExtra("chatId", chatId).putExtra("EXTRA_MEET_ID", meetId).addCategory(UUID.randomUUID().toString())
    return intent
}
