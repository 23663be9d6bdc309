/*
 * The five jobs MainActivity starts in its lifecycle scope, each collecting one of the main view
 * model's streams until the activity is destroyed: launch actions that open a chat, screen changes
 * the view model asks for, the loaded channel and channel errors, update prompts, and the user
 * space the main screen joins while it runs.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.core.os.LocaleListCompat
import app.chat.action.ChatAction2
import app.launch.action.DalreLinLinkAction
import app.launch.action.InvitationKeyAction
import app.launch.action.LaunchChatExtraAction
import app.launch.action.LaunchSttExtraAction
import app.launch.action.LaunchThreadExtraAction
import app.launch.action.LaunchVelviFenExtraAction
import app.launch.action.LaunchTutorialIntroAction
import app.launch.action.LaunchVoiceMailExtraAction
import app.launch.action.MeetRingAcceptAction
import app.launch.action.TeamChatMeetLinkAction
import app.obrodex.intent.ObroDexVoiceMailIntents
import app.priririx.PririRixLauncherFactory
import app.sessiontimeout.intent.SessionTimeoutIntents
import app.util2.IntentBuilder
import app.extensions.enqueueDialog
import app.extensions.withIntentFlags
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey
import com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelIntentBuilder
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.InvalidApplicationError
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroActivity
import forceupdate.ForceUpdateNavigator
import io.channel.desk.android.domain.enumerate.MeetType
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import meet.stt.SttNavigator
import pc0.CalnoTiaIntentFactory
import thread.intent.ThreadIntentFactory

// A chat action opens that chat, a thread action that thread, an STT action that call's transcript and
// a voice mail action that voice mail, at its message; an accepted meet ring opens its chat, which
// joins the meet; a meet link opens its chat, which joins the meet it names or the chat's live one
// (at the link's message); each for the channel and manager it was dispatched for. The tutorial
// action opens the onboarding pager, whose last page (result 75) opens the tutorial list; an
// assistant chat's push makes that chat the screen's target; an invitation link's key opens the
// invitation, as the channel list does with a stored key.
internal suspend fun ChatEventJob(activity: MainActivity) {
    activity.mainViewModel.extraActions.collect { wrapper ->
        when (val action = wrapper.action) {
            is LaunchChatExtraAction -> ChatIntentFactory
                .createLauncher(activity, wrapper.channelId, wrapper.managerId, action.chatType, action.chatId)
                .launchWith { it.setMessageId(action.pivotMessageId) }
            is MeetRingAcceptAction -> ChatIntentFactory
                .createLauncher(activity, wrapper.channelId, wrapper.managerId, action.chatType, action.chatId)
                .launchWith { it.setChatAction(ChatAction2.AcceptMeetRing(action.meetId, action.micEnabled, action.ringCameraPreset)) }
            is LaunchThreadExtraAction -> ThreadIntentFactory
                .createLauncher(activity, wrapper.channelId, wrapper.managerId, action.chatType, action.chatId)
                .startWithExtras(action.rootMessageId) { it.setMessageId(action.pivotMessageId) }
            is LaunchSttExtraAction -> SttNavigator
                .launcher(activity, wrapper.channelId, wrapper.managerId, action.chatType, action.chatId)
                .start(action.rootMessageId, MeetType.Call) { it.setMessageId(action.pivotMessageId) }
            is LaunchVoiceMailExtraAction -> ObroDexVoiceMailIntents
                .newNavigator(activity, wrapper.channelId, wrapper.managerId, action.chatType, action.chatId)
                .start(action.rootMessageId) { it.messageId(action.pivotMessageId) }
            is DalreLinLinkAction -> ChatIntentFactory
                .createLauncher(activity, wrapper.channelId, wrapper.managerId, action.dalreLinLink.chatType, action.dalreLinLink.chatId)
                .launchWith {
                    it.setChatAction(ChatAction2.JoinMeetIfExist(action.dalreLinLink.meetId))
                    it.setMessageId(action.dalreLinLink.messageId)
                }
            is TeamChatMeetLinkAction -> ChatIntentFactory
                .createLauncher(activity, wrapper.channelId, wrapper.managerId, action.teamChatMeetLink.chatType, action.teamChatMeetLink.chatId)
                .launchWith { it.setChatAction(ChatAction2.Empty) }
            LaunchTutorialIntroAction -> IntentBuilder.forClass(activity, TutorialIntroActivity::class.java)
                .putExtra("channelId", wrapper.channelId)
                .putExtra("managerId", wrapper.managerId)
                .launchWith(activity.sessionTimeoutLauncher)
            is LaunchVelviFenExtraAction -> activity.mainViewModel.setTargetChat(action.chatId, action.chatName)
            is InvitationKeyAction -> JoinInvitedChannelIntentBuilder(activity)
                .setAnimation(Animation.SlideVert)
                .withInvitation(InvitationKey.LocalInvitationKey(action.invitationKey))
                .start()
            else -> Unit
        }
    }
}

internal suspend fun LifecycleEventJob(activity: MainActivity) {
    activity.mainViewModel.navigationEvents.collect { event ->
        when (event) {
            MainNavigationEvent.IpNotAllowed -> PririRixLauncherFactory.createLauncher(activity).start()
            is MainNavigationEvent.MfaRequired -> activity.showMfaDialog()
            is MainNavigationEvent.SamlRequired -> CalnoTiaIntentFactory.createLauncher(activity).launch(event.channelId)
            MainNavigationEvent.SessionTimeout -> SessionTimeoutIntents.createLauncher(activity)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .start()
        }
    }
}

// Each loaded channel (the view model stores it as the last one) becomes the activity's channel,
// which its in-app push banner reads. Each error is shown once, however many collectors read the
// replayed value. A failed load of the channel's main data goes to the error dialog, whose retry
// restarts every flow.
internal suspend fun ChannelStateJob(activity: MainActivity) = coroutineScope {
    launch {
        activity.mainViewModel.channelAndManager.collect { (channel, _) -> activity.channelId = channel.id }
    }
    launch {
        activity.mainViewModel.observeThrowables().collect { event ->
            event.getIfNotHandled()?.let {
                activity.mainViewModel.handleError(it, priority = DialogPriority.Inaccessible, onRetry = activity.mainViewModel::restartAllFlows)
            }
        }
    }
    // A failed package check blocks the screen: an invalid application shows the server's message,
    // any other failure the fallback error, and OK closes the screen.
    launch {
        activity.mainViewModel.channelErrors.collect { event ->
            event.getIfNotHandled()?.let {
                MondrianDialog(activity)
                    .setDescription(if (it is InvalidApplicationError) it.message else Defaults.fallbackError.resolveString(activity))
                    .addButton(MondrianDialog.DialogAction.Ok.label(activity)) { activity.finish() }
                    .setDismissable(false)
                    .enqueueDialog(activity, DialogPriority.PackageUnchecked)
            }
        }
    }
}

// A required update opens the force-update screen with the release note in the device's language;
// a flexible update starts the in-app update flow.
internal suspend fun VersionCheckJob(activity: MainActivity) = coroutineScope {
    launch {
        activity.mainViewModel.packageVersion.collect { version ->
            val locale = LocaleListCompat.getDefault().get(0)
            ForceUpdateNavigator.createLauncher(activity)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .launch(version.minCompatibleVersion, version.getReleaseNote(locale?.language.orEmpty()))
        }
    }
    launch {
        activity.mainViewModel.flexibleUpdateNeeded.collect { event ->
            event.getIfNotHandled()?.let { activity.performFlexibleUpdate() }
        }
    }
}

// The user space is joined while the activity's jobs run and left when they are cancelled.
internal suspend fun BootJob(activity: MainActivity) {
    activity.mainViewModel.joinUserSpace()
    try {
        awaitCancellation()
    } finally {
        activity.mainViewModel.leaveUserSpace()
    }
}
