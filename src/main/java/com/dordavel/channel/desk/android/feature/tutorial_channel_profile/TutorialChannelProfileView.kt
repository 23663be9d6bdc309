/*
 * Adds a callback to the base view that receives the loaded channel for display.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile

import base.BaseView2
import io.channel.desk.android.domain.model.Channel

interface TutorialChannelProfileView : BaseView2 {
    fun showChannel(channel: Channel)
}
