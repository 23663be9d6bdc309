/*
 * Lets the user pick an emoji as a reaction to one message and returns the choice to the calling
 * screen as an activity result. The caller must assign all four lateinit fields before an emoji is
 * selected, because onEmojiSelected reads each of them; it packs them with the emoji's name into
 * the result intent and closes without animation.
 */
package com.dordavel.channel.desk.android.presentation.feature.priladex

import android.content.Intent
import com.dordavel.channel.desk.android.enumerate.Animation
import app.emoji.EmojiAdapter
import priladex.PrilaDexActivity2
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.ChatType
import app.util2.ResUtils2 as LocalizedStrings

class ReactionPrilaDexActivity : PrilaDexActivity2() {

    /**
     * These four values are only echoed back in the result, so the caller can tell which message
     * the reaction belongs to.
     */
    lateinit var channelId: String
    lateinit var chatId: String
    lateinit var chatType: ChatType
    lateinit var messageId: String

    override fun createAdapter(): EmojiAdapter {
        showScreen(this)
            .setTitle(LocalizedStrings.getString("emoji_selector.reaction.title"))
        return EmojiAdapter(this)
    }

    /**
     * A chat type with no serial name is sent as "_Unknown" rather than as a missing extra.
     */
    override fun onEmojiSelected(emoji: EmojiEntity) {
        super.onEmojiSelected(emoji)
        // 55 is the result code the caller reads the chosen reaction with
        setResult(
            55,
            Intent()
                .putExtra("channelId", channelId)
                .putExtra("chatType", chatType.serialNameOrNull() ?: "_Unknown")
                .putExtra("chatId", chatId)
                .putExtra("messageId", messageId)
                .putExtra("selected_emoji", emoji.name)
        )

        finishWithAnimation(Animation.None)
    }
}
