/*
 * Starts the follower picker for one chat through the picker's own FollowersIntentBuilder. The
 * channel, manager and chat go in the intent's base parameters, which the picker reads through its
 * navigation state.
 */
package follower

import android.content.Context
import app.extensions.findActivity
import followers.FollowersIntentBuilder
import io.channel.desk.android.domain.enumerate.ChatType

object FollowerSelectStarter {
    // The context must stand for an activity, as the screens that start the picker do.
    fun of(context: Context, channelId: String, managerId: String, chatType: ChatType, chatId: String): FollowersIntentBuilder =
        FollowersIntentBuilder(requireNotNull(context.findActivity()))
            .setChannelId(channelId)
            .setManagerId(managerId)
            .setChat(chatType, chatId)
}
