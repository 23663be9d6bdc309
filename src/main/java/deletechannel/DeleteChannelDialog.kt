/*
 * Intent builder that targets the channel deletion screen and is created from the given activity.
 */
package deletechannel

import android.app.Activity
import com.dordavel.channel.desk.android.feature.delete_channel.DeleteChannelActivity
import intentbuilder.ChannelIntentBuilder

class DeleteChannelDialog(activity: Activity) : ChannelIntentBuilder<DeleteChannelDialog>(
    activity,
    DeleteChannelActivity::class.java
)
