/*
 * Copies the launch extras of a ThreadActivity intent onto the activity's fields, using the same
 * keys that ThreadIntentFactory.buildIntent and ThreadLauncher write. readThreadArguments reads
 * the four required extras first and then the optional ones, so the activity must already hold its
 * intent when it is called.
 */
package thread.intent

import android.content.Intent
import android.os.Build
import app.chat.action.ChatAction2
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ThreadArgsReader {
    /**
     * buildIntent always puts these four keys. If one is absent from an intent, its non-null cast
     * throws and reading stops there.
     */
    private fun readRequiredExtras(activity: ThreadActivity) {
        activity.channelId = activity.getIntent().getStringExtra("channelId") as String
        activity.managerId = activity.getIntent().getStringExtra("managerId") as String
        // The typed getSerializableExtra overload exists only from API 33, so older releases use
        // the untyped call followed by the cast.
        activity.groupType =
            (if (Build.VERSION.SDK_INT >= 33) activity.getIntent()
                .getSerializableExtra(
                    "chatType",
                    ChatType::class.java
                ) else activity.getIntent().getSerializableExtra("chatType")) as ChatType
        activity.subtitle = activity.getIntent().getStringExtra("chatId") as String
    }

    private fun readOptionalExtras(activity: ThreadActivity) {
        // Each optional field is assigned only when its key is present, so otherwise it keeps its
        // prior value. A key stored with a null value still passes hasExtra, so messageId, uiState
        // and router can end up null.
        if (activity.getIntent().hasExtra("rootMessageId")) {
            activity.rootMessageId = activity.getIntent().getStringExtra("rootMessageId") as String
        }
        if (activity.getIntent().hasExtra("messageId")) {
            activity.messageId = activity.getIntent().getStringExtra("messageId")
        }
        if (activity.getIntent().hasExtra("chatAction")) {
            activity.uiState =
                (if (Build.VERSION.SDK_INT >= 33) activity.getIntent()
                    .getParcelableExtra(
                        "chatAction",
                        ChatAction2::class.java
                    ) else activity.getIntent()
                    .getParcelableExtra("chatAction")) as ChatAction2?
        }
        if (activity.getIntent().hasExtra("screenEnterParam")) {
            activity.setRouter(
                (if (Build.VERSION.SDK_INT >= 33) activity.getIntent()
                    .getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java
                    ) else activity.getIntent()
                    .getParcelableExtra("screenEnterParam")) as ScreenEnterParam?)
        }
    }

    fun readThreadArguments(activity: ThreadActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
