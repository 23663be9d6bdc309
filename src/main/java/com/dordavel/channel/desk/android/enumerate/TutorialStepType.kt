/*
 * Tutorial steps decoded from camel-case serial names, each carrying the translation key of its
 * title.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TutorialStepType(val titleKey: String) {
    @SerialName("sendMessageToGroup") SendMessageToGroup("tutorial.base.steps.send_message_to_group.title"),
    @SerialName("createGroup") CreateGroup("tutorial.base.steps.create_group.title"),
    @SerialName("inviteMember") InviteMember("tutorial.base.steps.invite_member.title.team_member"),
    @SerialName("userChatFollowUp") UserChatFollowUp("tutorial.base.steps.user_chat_follow_up.title"),
    @SerialName("updateChannelProfile") UpdateChannelProfile("tutorial.base.steps.update_channel_profile.title"),
    @SerialName("installPlugin") InstallPlugin("tutorial.base.steps.install_plugin.mobile.title"),
    @SerialName("downloadMobileApp") DownloadMobileApp("tutorial.base.steps.download_mobile_app.title"),
    /**
     * It has no SerialName, so kotlinx.serialization uses the entry name _Unknown as its serial
     * name. Its title key is a plain literal, not a tutorial translation path like the others.
     */
    _Unknown("unknown"),
}
