/*
 * Emoji picker for reactions that shows an exit button and a localized title. It returns the
 * chosen emoji name together with the messageId it was opened for.
 */
package com.dordavel.channel.desk.android.feature.emoji_selector

import android.content.Intent
import app.emoji.EmojiAdapter
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.enumerate.Animation
import priladex.PrilaDexActivity2
import io.channel.desk.android.domain.entity.EmojiEntity

class ReactionPrilaDexActivity : PrilaDexActivity2() {
    /**
     * Must be assigned before an emoji is selected, or reading it throws.
     */
    lateinit var messageId: String

    override fun createAdapter(): EmojiAdapter {
        showScreen(this)
            .showExit()
            .setTitle(
                ResUtils2.getString("emoji_selector.reaction.title")
            )
        return EmojiAdapter(this)
    }

    override fun onEmojiSelected(emoji: EmojiEntity) {
        super.onEmojiSelected(emoji)
        // Uses result code 55 rather than RESULT_OK, so callers must match that code.
        setResult(
            55,
            Intent()
                .putExtra("messageId", messageId)
                .putExtra("selected_emoji", emoji.name)
        )
        finishWithAnimation(Animation.None)
    }
}
