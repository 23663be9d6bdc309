/*
 * Copies the four extras that ReactionPrilaDexRequest puts on the intent back onto a
 * ReactionPrilaDexActivity through its setters. Each key is checked with hasExtra first, so
 * an absent extra leaves that setter uncalled and the activity keeps whatever value it had. bind
 * is the only public entry and just delegates to bindExtras.
 */
package app.reaction

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.priladex.ReactionPrilaDexActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ReactionEmojiArgsBinder {
    private fun bindExtras(target: ReactionPrilaDexActivity) {
        if (target.intent.hasExtra("channelId")) {
            val channelId = target.intent
                .getStringExtra("channelId") as String
            target.channelId = channelId
        }
        if (target.intent.hasExtra("chatType")) {
            // The typed getSerializableExtra overload is only available from API 33
            val chatType = target.intent
                .run { if (Build.VERSION.SDK_INT >= 33) getSerializableExtra("chatType", ChatType::class.java) else getSerializableExtra("chatType") }
            // The key is written as a Serializable by the request, so the same cast applies on
            // both API branches.
            target.chatType = chatType as ChatType
        }
        if (target.intent.hasExtra("chatId")) {
            val chatId = target.intent
                .getStringExtra("chatId") as String
            target.chatId = chatId
        }
        if (target.intent.hasExtra("messageId")) {
            val messageId = target.intent
                .getStringExtra("messageId") as String
            target.messageId = messageId
        }
    }

    fun bind(activity: ReactionPrilaDexActivity) {
        bindExtras(activity)
    }
}
