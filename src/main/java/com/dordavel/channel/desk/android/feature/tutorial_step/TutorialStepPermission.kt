/*
 * Maps a step type to the permission action needed to start it; other steps get null, which makes
 * showPermissionRequired show nothing.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import io.channel.desk.android.domain.model.Permission

fun TutorialStepType.permissionAction(): Permission.Action? = when (this) {
    TutorialStepType.CreateGroup -> Permission.Action.TeamChatRead
    TutorialStepType.UserChatFollowUp -> Permission.Action.UserChatRead
    TutorialStepType.UpdateChannelProfile,
    TutorialStepType.InstallPlugin -> Permission.Action.GeneralSettings
    else -> null
}
