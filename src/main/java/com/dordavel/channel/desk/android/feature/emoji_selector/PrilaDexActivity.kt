/*
 * Emoji picker that both sets up the navigation bar and builds the adapter inside createAdapter,
 * so messageId and searchEnabled must be assigned before that call. Picking an emoji returns
 * RESULT_OK with the emoji name through finishWithValue. The Remove action instead returns
 * RESULT_OK with no value.
 */
package com.dordavel.channel.desk.android.feature.emoji_selector

import android.app.Activity
import app.emoji.EmojiAdapter
import app.extensions.ifNonNull
import app.extensions.ifTrue
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import priladex.PrilaDexActivity2
import io.channel.desk.android.domain.entity.EmojiEntity

class PrilaDexActivity : PrilaDexActivity2() {
    /**
     * Passed to the adapter and used to choose the Remove action's state; null leaves Remove
     * disabled.
     */
    var messageId: String? = null

    /**
     * Despite its name, it only controls whether the Remove action is shown at all.
     */
    var searchEnabled: Boolean = true

    override fun createAdapter(): EmojiAdapter {
        showScreen(this)
            .setIcon()
            .setTitle(
                Defaults
                    .instance
                    .prilaDex()
                    .title()
                    .resolveString(this)
            )
            .addActionWithState(
                ActionType.Remove,
                // Hidden when disabled, otherwise enabled only while a message is set
                searchEnabled
                    .ifTrue(
                        messageId.ifNonNull(
                            State.Visible,
                            State.Disabled
                        ),
                        State.Hidden
                    )
            )
        return EmojiAdapter(this, messageId)
    }

    override fun onEmojiSelected(emoji: EmojiEntity) {
        super.onEmojiSelected(emoji)
        finishWithValue(Activity.RESULT_OK, emoji.name)
    }

    override fun onAction(actionType: ActionType) {
        // The base handling runs first, for every action type.
        super.onAction(actionType)

        when (actionType) {
            // Ends with RESULT_OK but no emoji name, which the caller can tell apart from a
            // selection.
            ActionType.Remove ->
                finish(Activity.RESULT_OK)
            else -> {}
        }
    }
}
