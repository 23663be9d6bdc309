/*
 * Copies the launch extras from a ThreadDetailActivity's intent into its fields. bind reads the
 * required channelId, managerId, chatType and chatId first, then the optional thread root message
 * id. Each required cast is to a non-null type, so launching without one of these extras throws
 * here.
 */
package threaddetail.intent

import android.os.Build
import com.dordavel.channel.desk.android.feature.thread_detail.ThreadDetailActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ThreadDetailIntentReader {

    fun bind(activity: ThreadDetailActivity) {
        readIntentExtras(activity)
        readThreadRootMessageId(activity)
    }

    private fun readIntentExtras(activity: ThreadDetailActivity) {
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
        // API 33 and above use the typed overload. Older versions use the untyped call, and the
        // cast after the if-expression covers both branches.
        activity.chatType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getSerializableExtra(
                "chatType",
                ChatType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            activity.intent.getSerializableExtra("chatType")
        }) as ChatType
        activity.chatId = activity.intent.getStringExtra("chatId") as String
    }

    private fun readThreadRootMessageId(activity: ThreadDetailActivity) {
        // If the extra is missing, threadRootMessageId keeps whatever value the activity already
        // holds.
        if (activity.intent.hasExtra("threadRootMessageId")) {
            activity.threadRootMessageId = activity.intent.getStringExtra("threadRootMessageId") as String
        }
    }
}
