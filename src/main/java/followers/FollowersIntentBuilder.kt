/*
 * Specializes ChannelIntentBuilder for ChatSelectFollowersActivity, the screen where followers of
 * a chat are chosen, and adds no members.
 */
package followers

import android.app.Activity
import com.dordavel.channel.desk.android.feature.chat_select_followers.ChatSelectFollowersActivity
import intentbuilder.ChannelIntentBuilder

class FollowersIntentBuilder(activity: Activity) : ChannelIntentBuilder<FollowersIntentBuilder>(
    activity, ChatSelectFollowersActivity::class.java
)
