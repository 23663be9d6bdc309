/*
 * Starts the follower picker for one chat. The channel, manager and chat go in the intent's base
 * parameters, which the picker reads through its navigation state.
 */
package follower

import android.app.Activity
import android.content.Context
import app.extensions.findActivity
import com.dordavel.channel.desk.android.feature.chat_select_followers.ChatSelectFollowersActivity
import intentbuilder.BaseIntentBuilder
import intentbuilder.IntentParams
import io.channel.desk.android.domain.enumerate.ChatType

class FollowerSelectStarter private constructor(activity: Activity) :
    BaseIntentBuilder<FollowerSelectStarter, IntentParams>(activity, ChatSelectFollowersActivity::class.java, IntentParams()) {

    companion object {
        // The context must stand for an activity, as the screens that start the picker do.
        fun of(context: Context, channelId: String, managerId: String, chatType: ChatType, chatId: String): FollowerSelectStarter =
            FollowerSelectStarter(requireNotNull(context.findActivity()))
                .setChannelId(channelId)
                .setManagerId(managerId)
                .setChat(chatType, chatId)
    }
}
