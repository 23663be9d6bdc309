/*
 * Exposes a preparation hook that receives the create-channel activity.
 */
package app.ui.createchannel

import com.dordavel.channel.desk.android.feature.create_channel.CreateChannelActivity

class CreateChannelInitializer {

    fun prepare(activity: CreateChannelActivity) {
    }
}
