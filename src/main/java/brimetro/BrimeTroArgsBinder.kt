/*
 * Reads the snooze setting launch extras back onto the activity in one pass.
 */
package brimetro

import android.os.Build
import com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroActivity
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Copies [BrimeTroActivity]'s launch extras onto the activity: [readExtras] reads
 * [BrimeTroActivity.getIntent] and assigns each extra; [bind] is the public entrypoint.
 */
internal class BrimeTroArgsBinder {
    fun bind(activity: BrimeTroActivity) {
        readExtras(activity = activity)
    }

    private fun readExtras(activity: BrimeTroActivity) {
        // Each extra must be present: a missing one makes getStringExtra return null and the cast
        // throw, so the fields after it stay unset.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
        // From API 33 the typed getSerializableExtra overload is used; older releases use the
        // deprecated untyped one and then cast.
        activity.chatType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getSerializableExtra(
                "chatType",
                ChatType::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            activity.intent.getSerializableExtra("chatType")
        }) as ChatType
        activity.chatId = activity.intent.getStringExtra("chatId") as String
    }
}
