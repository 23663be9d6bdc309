/*
 * Builds intents that open InviteEmailActivity from the given activity through
 * ChannelIntentBuilder.
 */
package app.invite3

import android.app.Activity
import intentbuilder.ChannelIntentBuilder
import com.dordavel.channel.desk.android.feature.invite_email.InviteEmailActivity

class InviteEmailNavigator(activity: Activity) : ChannelIntentBuilder<InviteEmailNavigator>(
    activity, InviteEmailActivity::class.java
)
