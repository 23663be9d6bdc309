/*
 * Unpacks the extras that ApplyChatTagNavigator.buildIntent and ApplyChatTagLauncher write into
 * the launch Intent and assigns them to an ApplyChatTagActivity's properties. inject reads the
 * required chat extras first and then the optional apply-tag extras. Both extension functions read
 * the activity's own intent, so the activity must already hold the Intent that launched it.
 */
package app.chattag.launch

import android.content.Intent
import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagActivity
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ConversationProcess as ApplyChatTagFrom
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Reads the arguments of [ApplyChatTagActivity] from its [Intent].
 */
class ApplyChatTagArgsReader {

    private fun ApplyChatTagActivity.readChatExtras() {
        // A missing extra makes the non-null cast throw, so channelId, managerId, chatType and
        // chatId must all be present.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        // From TIRAMISU the class-typed overload is used, and older versions fall back to the
        // untyped call; either result is cast to ChatType.
        groupType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("chatType", ChatType::class.java)
            else
                intent.getSerializableExtra("chatType")) as ChatType
        subtitle = intent.getStringExtra("chatId") as String
    }

    private fun ApplyChatTagActivity.readApplyChatTagExtras() {
        // Because this is guarded by hasExtra, a launch that never set applyChatTagFrom leaves the
        // activity's existing processState unchanged.
        if (intent.hasExtra("applyChatTagFrom")) {
            processState =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra(
                        "applyChatTagFrom",
                        ApplyChatTagFrom::class.java
                    )
                else
                    intent.getParcelableExtra("applyChatTagFrom")) as ApplyChatTagFrom
        }

        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                else
                    intent.getParcelableExtra("screenEnterParam")) as ScreenEnterParam?)
        }

    }

    /**
     * Inject arguments to [ApplyChatTagActivity] same with [ApplyChatTagNavigator.buildIntent].
     * @param activity target activity.
     */
    fun inject(activity: ApplyChatTagActivity) {
        activity.readChatExtras()
        activity.readApplyChatTagExtras()
    }
}
