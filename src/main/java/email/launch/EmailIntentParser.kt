/*
 * Copies launch extras from an EmailActivity's intent into that activity through its setters.
 * Required extras are read first, and a missing one makes its non-null cast throw before any
 * optional extra is applied. Optional extras are set only when present.
 */
package email.launch

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.email.EmailActivity
import io.channel.desk.android.domain.enumerate.ChatType

class EmailIntentParser {
    fun readExtras(activity: EmailActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    private fun readRequiredExtras(activity: EmailActivity) {
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
        // API 33 added the type-checked getSerializableExtra overload, so older releases use the
        // untyped one and cast.
        activity.groupType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getSerializableExtra("chatType", ChatType::class.java) as ChatType
            } else {
                activity.intent.getSerializableExtra("chatType") as ChatType
            }
        )

        // The chatId extra is passed to setSubtitle.
        activity.subtitle = activity.intent.getStringExtra("chatId") as String
    }

    private fun readOptionalExtras(activity: EmailActivity) {
        // Without a messageId extra, setEmailId is never called.
        if (activity.intent.hasExtra("messageId")) {
            activity.emailId = activity.intent.getStringExtra("messageId") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }
}
