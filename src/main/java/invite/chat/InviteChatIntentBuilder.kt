/*
 * Builds intents that open InviteChatActivity from an activity, using the shared
 * ChannelIntentBuilder setup.
 */
package invite.chat

import android.app.Activity
import com.dordavel.channel.desk.android.feature.invite_chat.InviteChatActivity
import intentbuilder.ChannelIntentBuilder

class InviteChatIntentBuilder(
  activity: Activity
) : ChannelIntentBuilder<InviteChatIntentBuilder>(
  activity, InviteChatActivity::class.java
)
