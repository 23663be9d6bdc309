/*
 * Reads the "messageId" extra from the launching intent into a ReactionPrilaDexActivity.
 * Without that extra, setMessageId is never called.
 */
package fensabex

import com.dordavel.channel.desk.android.feature.emoji_selector.ReactionPrilaDexActivity

class ReactionEmojiExtrasReader {
  private fun bindExtras(
      activity: ReactionPrilaDexActivity) {
    if (activity.intent.hasExtra("messageId")) {
      val MessageId = activity.intent.getStringExtra("messageId") as String
      activity.messageId = MessageId
    }
  }

  fun bind(activity: ReactionPrilaDexActivity) {
    bindExtras(activity)
  }
}
