/*
 * Declares the step's calls: load a channel, upload an avatar from a file path, or complete the
 * step.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile

import base.Releasable

interface TutorialChannelProfilePresenter : Releasable {
    fun completeProfileStep(channelId: String)
    fun updateAvatar(channelId: String, imagePath: String)
    fun loadChannel(channelId: String)
}
