/*
 * Starts the assignee picker for one chat. The channel, manager and chat go in the intent's base
 * parameters; callers that need the outcome launch it through an activity result launcher.
 */
package assignee

import android.app.Activity
import android.content.Context
import app.extensions.findActivity
import com.dordavel.channel.desk.android.feature.assign.activity.AssignActivity
import intentbuilder.BaseIntentBuilder
import intentbuilder.IntentParams
import io.channel.desk.android.domain.enumerate.ChatType

class AssigneeSelectStarter private constructor(activity: Activity) :
    BaseIntentBuilder<AssigneeSelectStarter, IntentParams>(activity, AssignActivity::class.java, IntentParams()) {

    companion object {
        // The context must stand for an activity, as the screens that start the picker do.
        fun of(context: Context, channelId: String, managerId: String, chatType: ChatType, chatId: String): AssigneeSelectStarter =
            AssigneeSelectStarter(requireNotNull(context.findActivity()))
                .setChannelId(channelId)
                .setManagerId(managerId)
                .setChat(chatType, chatId)
    }
}
