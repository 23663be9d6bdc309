/*
 * Copies launch extras onto an PrilaDexActivity: the "emoji" extra goes to setEmoji and
 * "showAction" goes to setSearchEnabled, using the keys PrilaDexOptions writes. Absent extras
 * leave the activity untouched.
 */
package fensabex

import com.dordavel.channel.desk.android.feature.emoji_selector.PrilaDexActivity

class PrilaDexExtrasReader {
  private fun bindExtras(
      activity: PrilaDexActivity) {
    if (activity.intent.hasExtra("emoji")) {
      activity.messageId = activity.intent.getStringExtra("emoji")
    }

    if (activity.intent.hasExtra("showAction")) {
      activity.searchEnabled = activity.intent.getBooleanExtra("showAction", false)
    }
  }

  fun bind(activity: PrilaDexActivity) {
    bindExtras(activity)
  }
}
