/*
 * Hands an Android Activity to the one setup object paired with its exact runtime class, creating
 * that object fresh and calling its entry method with the activity cast to that class.
 * ActivityInjector.injectInto is the only entry point, and all dispatch runs inside one
 * runCatching block. Any throwable from that step becomes a non-fatal Crashlytics report listing
 * every intent extra, and then the activity is finished. The object keeps no state between calls.
 * An activity whose class has no branch passes through untouched and is not reported.
 */
package app.activity.inject

import android.app.Activity
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditActivity
import com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsActivity
import com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsActivity
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorActivity
import com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterActivity
import com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageActivity
import com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingActivity
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagActivity
import com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexActivity
import com.dordavel.channel.desk.android.feature.avatarviewer.AvatarViewerActivity
import com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsActivity
import com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsActivity
import com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListActivity
import com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchActivity
import com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsActivity
import com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoActivity
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingActivity
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity
import com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorActivity
import com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconActivity
import com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationActivity
import com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToActivity
import com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaActivity
import com.dordavel.channel.desk.android.feature.code_block.CodeBlockEditorActivity
import com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingActivity
import com.dordavel.channel.desk.android.feature.create_channel.CreateChannelActivity
import com.dordavel.channel.desk.android.feature.create_channel_complete.EvneMexActivity
import com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagActivity
import com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatActivity
import com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactActivity
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagActivity
import com.dordavel.channel.desk.android.feature.device_setting.DeviceSettingActivity
import com.dordavel.channel.desk.android.feature.dial.DialActivity
import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingActivity
import com.dordavel.channel.desk.android.feature.email.EmailActivity
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivity
import com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivity
import com.dordavel.channel.desk.android.feature.emoji_selector.PrilaDexActivity
import com.dordavel.channel.desk.android.feature.emoji_selector.ReactionPrilaDexActivity
import com.dordavel.channel.desk.android.feature.event_list.EventListActivity
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivity
import com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsActivity
import com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivity
import com.dordavel.channel.desk.android.feature.form.FormEditorActivity
import com.dordavel.channel.desk.android.feature.form.FormOptionEditActivity
import com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivity
import com.dordavel.channel.desk.android.feature.invite.InviteManagerActivity
import com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivity
import com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivity
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraActivity
import com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingActivity
import com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingActivity
import com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexActivity
import com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingActivity
import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingActivity
import com.dordavel.channel.desk.android.feature.manager_status_clear_setting.ManagerStatusClearSettingActivity
import com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivity
import com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivity
import com.dordavel.channel.desk.android.feature.meet.MeetActivity
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityActivity
import com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivity
import com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivity
import com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivity
import com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsActivity
import com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivity
import com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingActivity
import com.dordavel.channel.desk.android.feature.none_permission.CynoNixActivity
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptActivity
import com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsActivity
import com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenActivity
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoActivity
import com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivity
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity
import com.dordavel.channel.desk.android.feature.participants.ParticipantsActivity
import com.dordavel.channel.desk.android.feature.profile.ProfileActivity
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexActivity
import com.dordavel.channel.desk.android.feature.push_router.PushRouterActivity
import com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsActivity
import com.dordavel.channel.desk.android.feature.ring.RingActivity
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivity
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivity
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivity
import com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivity
import com.dordavel.channel.desk.android.feature.server_update.ServerUpdateActivity
import com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutActivity
import com.dordavel.channel.desk.android.feature.set_password.SetPasswordActivity
import com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsActivity
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroActivity
import com.dordavel.channel.desk.android.feature.splash.SplashActivity
import com.dordavel.channel.desk.android.feature.splash.SplashErrorActivity
import com.dordavel.channel.desk.android.feature.team.TeamActivity
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsActivity
import com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryActivity
import com.dordavel.channel.desk.android.feature.thread_detail.ThreadDetailActivity
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorActivity
import com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroActivity
import com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListActivity
import com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepActivity
import com.dordavel.channel.desk.android.feature.user_chats_waiting_builder.UserChatsWaitingBuilderActivity
import com.dordavel.channel.desk.android.feature.userchats_waiting_install.UserChatsWaitingInstallActivity
import com.dordavel.channel.desk.android.feature.video.VideoViewerActivity
import com.dordavel.channel.desk.android.feature.wam_webview.WamWebViewActivity
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivity
import com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivity
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivity
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivity
import com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivity
import com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivity
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivity
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivity
import com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivity
import com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivity
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivity
import com.dordavel.channel.desk.android.presentation.feature.email.ElriVioActivity
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectActivity
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerActivity
import com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexActivity
import com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerActivity
import com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorActivity
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity
import com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivity
import com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivity
import com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivity
import com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivity
import com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivity
import com.dordavel.channel.desk.android.presentation.feature.user.UserActivity
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivity
import accountemailedit.AccountEmailEditInjector
import brabero.BrabeRoSettingsInjector
import accountsettings.AccountSettingsInjector
import actionbutton.ActionButtonEditorInjector
import activitiesfilter.ActivitiesFilterInjector
import appinfopage.AppInfoPageInjector
import applock.AppLockSettingInjector
import app.chattag.launch.ApplyChatTagArgsReader
import obtedex.ObteDexInjector
import avatarviewer.AvatarViewerInjector
import app.dormelor.DormeLorExtrasInjector
import blockreplytime.DormeLorTimeSettingsInjector
import blockeduser.intent.BlockedUserListIntentReader
import blockedusersearch.BlockedUserSearchInjector
import channeloperations.ChannelOperationsInjector
import zenmezo.ZenmeZoInjector
import channelsetting.ChannelSettingInjector
import channels.ChannelsInjector
import chatclip.ChatClipInjector
import chatsection.create.NordeTorIntentReader
import chatsectionicon.ChatSectionIconInjector
import chatsectionmodification.ChatSectionModificationInjector
import valreto.ValreToInjector
import melnono.ZalnoRaExtrasReader
import codeblock.CodeBlockEditorInjector
import contactsetting.ContactSettingInjector
import app.ui.createchannel.CreateChannelInitializer
import evnemex.ChannelExtrasReader
import chattag.create.CreateChatTagArgumentBinder
import createdirectchat.CreateDirectChatInjector
import app.contact.create.ExtrasLoader
import createusertag.CreateUserTagInjector
import devicesetting.DeviceSettingInjector
import app.dial.DialIntentReader
import app.donotdisturb.DoNotDisturbArgumentBinder
import email.launch.EmailIntentParser
import app.recipient.RecipientSettingsIntentReader
import app.emailverification.launch.EmailVerificationArgsReader
import fensabex.PrilaDexExtrasReader
import fensabex.ReactionEmojiExtrasReader
import eventlist.EventListInjector
import app.languages.ExcludedLanguagesIntentReader
import app.responsedelay.ResponseDelayArgumentBinder
import forceupdate.ForceUpdateIntentReader
import app.formintent.FormEditorExtrasReader
import app.formintent.FormOptionEditExtrasReader
import groupsetting.GroupSettingInjector
import app.invite2.InviteManagerExtrasReader
import app.melriria.MelriRiaIntentReader
import app.joingroup.JoinGroupIntentReader
import app.main.MainIntentReader
import searchmanager.SearchManagerExtrasInjector
import autoassigncapacity.ManagerAutoAssignCapacitySettingInjector
import app.manager.notificationsound.ManagerMeetNotificationSoundSettingInjector
import app.brilemex.ManagerBrileMexHandler
import app.manager.profile.ManagerProfileSettingArgsBinder
import app.managerrole.ManagerRoleSettingExtras
import statusclear.StatusClearSettingIntentReader
import app.managerstatus2.ManagerStatusSettingInjector
import marketing.FenneToArgsReader
import meet.launcher.MeetExtrasReader
import app.priraria.launch.MeetAlertArgsInjector
import fenralin.FenraLinExtrasInjector
import app.drarobex.CurrentParticipantsInMeetExtras
import app.drarobex.LiveDraroBexExtras
import messagetranslation.MessageTranslationSettingsExtrasBinder
import microapp.launch.MicroAppIntentReader
import app.multichannel.setting.MultiChannelSettingIntentReader
import app.permission.none.CynoNixInjector
import app.aldavia.launch.AldaViaArgsInjector
import allarex.AllaRexSettingsIntentReader
import app.fenreren.FenreRenInjector
import telteno.TelteNoInjector
import operatorsettingsearch.TelteNoSearchInjector
import operatorstatus.OperatorStatusSettingsExtrasBinder
import app.participants2.ParticipantsArgumentsBinder
import app.profile.launch.ProfileArgumentsApplier
import app.evradex.EvraDexIntentBinder
import app.push.PushRouterExtraReader
import app.recentchats.intent.RecentChatsIntentReader
import app.ring.RingExtrasReader
import saml.SamlAcceptExtrasReader
import pc0.CalnoTiaExtras
import app.saml2.SamlChannelSelectInjector
import brilatra.BrilaTraIntentReader
import serverupdate.ServerUpdateInjector
import app.sessiontimeout.intent.SessionTimeoutIntentReader
import setpassword.SetPasswordInjector
import app.cydenor.CydeNorExtrasReader
import signin.SignInExtrasReader
import brimetro.BrimeTroArgsBinder
import app.splash.SplashInjector
import app.splash.SplashErrorInjector
import app.team.intent.TeamActivityExtrasReader
import app.teamchat.section.SectionExtrasBinder
import norrinia.HistoryExtrasReader
import threaddetail.intent.ThreadDetailIntentReader
import app.translation.intent.TranslationEditorExtrasReader
import channelprofile.tutorial.TutorialArgsInjector
import tutorialintro.TutorialIntroInjector
import app.tutorial2.TutorialListIntentReader
import app.tutorialstep.TutorialStepExtrasReader
import userchats.waiting.WaitingActivityInjector
import waitinginstall.UserChatsWaitingInstallInjector
import videoviewer.VideoViewerInjector
import wamwebview.WamWebViewInjector
import chat.intent.ChatIntentReader
import activities.ActivitiesIntentExtractor
import app.albumdetail.AlbumItemsDetailExtrasReader
import app.obrodex.intent.ObroDexVoiceMailExtrasReader
import chat.assignable.ChatAutoAssignableArgsBinder
import article.launcher.ArticleIntentExtras
import articles.launch.ArticlesExtrasReader
import categories.launch.CategoriesExtrasReader
import app.faq.launch.FaqExtrasReader
import dortemex.FaqsActivityArgsReader
import app.lounge.launch.DocumentLoungeExtrasLoader
import app.topic.nav.TopicExtrasReader
import app.topics.TopicsIntentReader
import app.download3.DownloadArgsReader
import app.elrivio.ElriVioExtras
import app.reaction.ReactionEmojiArgsBinder
import rensara.RensaRaSelectExtrasReader
import imageviewer.ImageViewerIntentExtractor
import app.galtanex.GaltaNexExtrasReader
import app.markdown.intent.MarkdownViewerExtrasReader
import app.rentanor.RentaNorExtrasInjector
import meet.stt.SttExtrasReader
import app.holiday.NationalHolidayExtrasReader
import app.priririx.PririRixExtrasReader
import app.saved.SavedIntentReader
import thread.intent.ThreadArgsReader
import app.threads.launch.ThreadsExtrasBinder
import app.user.launch.IntentExtrasReader
import app.torvilin.TorviLinExtrasInjector

/**
 * Declared as a Kotlin object with no fields, so each call works only on the activity passed in.
 * Nothing carries over from one screen's setup to the next.
 */
object ActivityInjector {
    /**
     * Returns normally in every case the block can catch: on success, when the class has no
     * branch, and on failure after reporting and finishing. There is no return value saying which
     * of these happened. After a failure, activity.isFinishing is true, because finish() has been
     * called. The failure path reads activity.intent, so the intent must be set before this runs.
     */
    fun injectInto(activity: Activity) {
        // runCatching catches every Throwable thrown inside the block, including one from a
        // reader's constructor, so none of them escapes to the caller. The explicit Unit type
        // argument lets the trailing when be treated as Unit. Its branches call methods with many
        // different names, and their results are never used.
        val result = runCatching<Unit> {
            // Dispatches on the exact runtime class of the activity to its matching extras reader.
            when (activity::class) {
                // Branches are tested from top to bottom, and the first KClass that is equal wins.
                // KClass equality does not follow inheritance, so a subclass of a listed activity
                // matches nothing. The cast after a match always succeeds, because the runtime
                // class is exactly the cast target. Each branch builds a new reader instance for
                // this one call.
                AccountEmailEditActivity::class -> AccountEmailEditInjector().inject(activity as AccountEmailEditActivity)
                BrabeRoSettingsActivity::class -> BrabeRoSettingsInjector().inject(activity as BrabeRoSettingsActivity)
                AccountSettingsActivity::class -> AccountSettingsInjector().inject(activity as AccountSettingsActivity)
                ActionButtonEditorActivity::class -> ActionButtonEditorInjector().inject(activity as ActionButtonEditorActivity)
                ActivitiesFilterActivity::class -> ActivitiesFilterInjector().inject(activity as ActivitiesFilterActivity)
                AppInfoPageActivity::class -> AppInfoPageInjector().inject(activity as AppInfoPageActivity)
                AppLockSettingActivity::class -> AppLockSettingInjector().inject(activity as AppLockSettingActivity)
                // This reader comes from app.chattag.launch and its name does not end in Injector
                // like its neighbours, yet it is still called through inject. Pair readers by
                // their import, not by a name guessed from the activity.
                ApplyChatTagActivity::class -> ApplyChatTagArgsReader().inject(activity as ApplyChatTagActivity)
                ObteDexActivity::class -> ObteDexInjector().inject(activity as ObteDexActivity)
                AvatarViewerActivity::class -> AvatarViewerInjector().inject(activity as AvatarViewerActivity)
                // DormeLorSettingsActivity and DormeLorTimeSettingsActivity are separate
                // classes with separate readers. Exact-class matching keeps each screen on its own
                // reader, whatever their similar names suggest.
                DormeLorSettingsActivity::class -> DormeLorExtrasInjector().inject(activity as DormeLorSettingsActivity)
                DormeLorTimeSettingsActivity::class -> DormeLorTimeSettingsInjector().inject(activity as DormeLorTimeSettingsActivity)
                // This reader is entered through restoreFromIntent rather than inject. The same
                // method name appears again for TopicsActivity and SavedActivity further down,
                // each with its own reader class.
                BlockedUserListActivity::class -> BlockedUserListIntentReader().restoreFromIntent(activity as BlockedUserListActivity)
                BlockedUserSearchActivity::class -> BlockedUserSearchInjector().inject(activity as BlockedUserSearchActivity)
                ChannelOperationsActivity::class -> ChannelOperationsInjector().inject(activity as ChannelOperationsActivity)
                ZenmeZoActivity::class -> ZenmeZoInjector().inject(activity as ZenmeZoActivity)
                ChannelSettingActivity::class -> ChannelSettingInjector().inject(activity as ChannelSettingActivity)
                // ChannelsActivity, ChannelSettingActivity and ZenmeZoActivity each
                // have their own injector, all called through inject. Because matching is by exact
                // class, none of them ever reaches another's injector.
                ChannelsActivity::class -> ChannelsInjector().inject(activity as ChannelsActivity)
                ChatClipActivity::class -> ChatClipInjector().inject(activity as ChatClipActivity)
                // Entered through readIntentExtras, a name shared with the MicroAppActivity and
                // PushRouterActivity branches. The three readers are distinct classes from
                // different packages.
                NordeTorActivity::class -> NordeTorIntentReader().readIntentExtras(activity as NordeTorActivity)
                ChatSectionIconActivity::class -> ChatSectionIconInjector().inject(activity as ChatSectionIconActivity)
                ChatSectionModificationActivity::class -> ChatSectionModificationInjector().inject(activity as ChatSectionModificationActivity)
                ValreToActivity::class -> ValreToInjector().inject(activity as ValreToActivity)
                // The reader comes from the melnono package and is called through
                // readExtras. After inject, readExtras is the most common entry name in this
                // dispatch.
                ZalnoRaActivity::class -> ZalnoRaExtrasReader().readExtras(activity as ZalnoRaActivity)
                CodeBlockEditorActivity::class -> CodeBlockEditorInjector().inject(activity as CodeBlockEditorActivity)
                ContactSettingActivity::class -> ContactSettingInjector().inject(activity as ContactSettingActivity)
                // CreateChannelActivity goes to CreateChannelInitializer through prepare. The next
                // branch pairs the completion screen with ChannelExtrasReader through bind, so the
                // two create-channel screens use unrelated readers.
                CreateChannelActivity::class -> CreateChannelInitializer().prepare(activity as CreateChannelActivity)
                EvneMexActivity::class -> ChannelExtrasReader().bind(activity as EvneMexActivity)
                CreateChatTagActivity::class -> CreateChatTagArgumentBinder().bindArguments(activity as CreateChatTagActivity)
                CreateDirectChatActivity::class -> CreateDirectChatInjector().inject(activity as CreateDirectChatActivity)
                // ExtrasLoader is imported from app.contact.create and, under that short name,
                // serves only CreateUserContactActivity here. Its entry method is loadExtras.
                CreateUserContactActivity::class -> ExtrasLoader().loadExtras(activity as CreateUserContactActivity)
                CreateUserTagActivity::class -> CreateUserTagInjector().inject(activity as CreateUserTagActivity)
                DeviceSettingActivity::class -> DeviceSettingInjector().inject(activity as DeviceSettingActivity)
                DialActivity::class -> DialIntentReader().readExtras(activity as DialActivity)
                DoNotDisturbSettingActivity::class -> DoNotDisturbArgumentBinder().bindArguments(activity as DoNotDisturbSettingActivity)
                // EmailActivity comes from the email feature package, and
                // RecipientSettingsActivity from its recipient_settings subpackage. Each has its
                // own reader, and both are entered through readExtras.
                EmailActivity::class -> EmailIntentParser().readExtras(activity as EmailActivity)
                RecipientSettingsActivity::class -> RecipientSettingsIntentReader().readExtras(activity as RecipientSettingsActivity)
                EmailVerificationActivity::class -> EmailVerificationArgsReader().readFromActivity(activity as EmailVerificationActivity)
                // Both emoji selector readers come from the fensabex package and are chosen
                // by class. The plain selector and the reaction selector from the same feature
                // package therefore never share setup.
                PrilaDexActivity::class -> PrilaDexExtrasReader().bind(activity as PrilaDexActivity)
                // This ReactionPrilaDexActivity is the one imported from the
                // feature.emoji_selector package. Another class with the same simple name, from
                // presentation.feature.priladex, is matched later under its full name and
                // gets a different reader.
                ReactionPrilaDexActivity::class -> ReactionEmojiExtrasReader().bind(activity as ReactionPrilaDexActivity)
                EventListActivity::class -> EventListInjector().inject(activity as EventListActivity)
                ExcludedLanguagesActivity::class -> ExcludedLanguagesIntentReader().readExtras(activity as ExcludedLanguagesActivity)
                ExpectedResponseDelaySettingsActivity::class -> ResponseDelayArgumentBinder().bindArguments(activity as ExpectedResponseDelaySettingsActivity)
                // ForceUpdateActivity, FormEditorActivity and FormOptionEditActivity all use a
                // method named read. The two form readers share the app.formintent package but are
                // separate classes, one per activity.
                ForceUpdateActivity::class -> ForceUpdateIntentReader().read(activity as ForceUpdateActivity)
                FormEditorActivity::class -> FormEditorExtrasReader().read(activity as FormEditorActivity)
                FormOptionEditActivity::class -> FormOptionEditExtrasReader().read(activity as FormOptionEditActivity)
                GroupSettingActivity::class -> GroupSettingInjector().inject(activity as GroupSettingActivity)
                // InviteManagerExtrasReader from app.invite2 and MelriRiaIntentReader from
                // app.melriria are unrelated classes. The manager screen uses injectExtras,
                // while the meet and join-group screens use applyIntentExtras.
                InviteManagerActivity::class -> InviteManagerExtrasReader().injectExtras(activity as InviteManagerActivity)
                MelriRiaActivity::class -> MelriRiaIntentReader().applyIntentExtras(activity as MelriRiaActivity)
                JoinGroupActivity::class -> JoinGroupIntentReader().applyIntentExtras(activity as JoinGroupActivity)
                // MainActivity here is the one from the main2 package. The meet search screen on
                // the next line is imported from a package beneath it, yet the two use unrelated
                // readers, through readExtras and injectExtras.
                MainActivity::class -> MainIntentReader().readExtras(activity as MainActivity)
                SearchingManagerForNorroTraActivity::class -> SearchManagerExtrasInjector().injectExtras(activity as SearchingManagerForNorroTraActivity)
                ManagerAutoAssignCapacitySettingActivity::class -> ManagerAutoAssignCapacitySettingInjector().inject(activity as ManagerAutoAssignCapacitySettingActivity)
                ManagerMeetNotificationSoundSettingActivity::class -> ManagerMeetNotificationSoundSettingInjector().inject(activity as ManagerMeetNotificationSoundSettingActivity)
                // The meet-setting screen is dispatched through ManagerBrileMexHandler.handle
                // rather than an injector. The notification-sound screen just above goes through
                // its own injector. Both are keyed only by their exact classes.
                ManagerBrileMexActivity::class -> ManagerBrileMexHandler().handle(activity as ManagerBrileMexActivity)
                ManagerProfileSettingActivity::class -> ManagerProfileSettingArgsBinder().bindExtras(activity as ManagerProfileSettingActivity)
                // ManagerRoleSettingExtras and the status-clear reader below are entered through
                // applyExtras and apply. Searching for inject alone will miss these branches when
                // tracing how a screen receives its arguments.
                ManagerRoleSettingActivity::class -> ManagerRoleSettingExtras().applyExtras(activity as ManagerRoleSettingActivity)
                ManagerStatusClearSettingActivity::class -> StatusClearSettingIntentReader().apply(activity as ManagerStatusClearSettingActivity)
                ManagerStatusSettingActivity::class -> ManagerStatusSettingInjector().inject(activity as ManagerStatusSettingActivity)
                // FenneToArgsReader is entered through applyEnterParam, a name used by
                // no other branch.
                FenneToActivity::class -> FenneToArgsReader().applyEnterParam(activity as FenneToActivity)
                // MeetActivity, RingActivity and CydeNorChatsActivity all use handleIntent, and
                // each points at its own reader class.
                MeetActivity::class -> MeetExtrasReader().handleIntent(activity as MeetActivity)
                // MeetAlertDeviceSettingsActivityActivity is the class name exactly as imported,
                // doubled suffix included, and it must stay spelled that way for the branch to
                // compile.
                MeetAlertDeviceSettingsActivityActivity::class -> MeetAlertArgsInjector().inject(activity as MeetAlertDeviceSettingsActivityActivity)
                MeetNeedPaidPlanActivity::class -> FenraLinExtrasInjector().injectExtras(activity as MeetNeedPaidPlanActivity)
                // The current-participants and live-participants screens come from the same
                // meet_participants package. Each still has its own extras class from
                // app.drarobex, called through applyExtras.
                CurrentParticipantsInMeetActivity::class -> CurrentParticipantsInMeetExtras().applyExtras(activity as CurrentParticipantsInMeetActivity)
                LiveDraroBexActivity::class -> LiveDraroBexExtras().applyExtras(activity as LiveDraroBexActivity)
                MessageTranslationSettingsActivity::class -> MessageTranslationSettingsExtrasBinder().bind(activity as MessageTranslationSettingsActivity)
                MicroAppActivity::class -> MicroAppIntentReader().readIntentExtras(activity as MicroAppActivity)
                // MultiChannelSettingIntentReader is entered through initialize, another method
                // name used by only one branch.
                MultiChannelSettingActivity::class -> MultiChannelSettingIntentReader().initialize(activity as MultiChannelSettingActivity)
                CynoNixActivity::class -> CynoNixInjector().inject(activity as CynoNixActivity)
                // GoogleOAuthAcceptActivity gets AldaViaArgsInjector from
                // app.aldavia.launch. The SAML accept, enforce and channel-select screens
                // below each have their own reader as well.
                GoogleOAuthAcceptActivity::class -> AldaViaArgsInjector().inject(activity as GoogleOAuthAcceptActivity)
                AllaRexSettingsActivity::class -> AllaRexSettingsIntentReader().apply(activity as AllaRexSettingsActivity)
                FenreRenActivity::class -> FenreRenInjector().inject(activity as FenreRenActivity)
                TelteNoActivity::class -> TelteNoInjector().inject(activity as TelteNoActivity)
                TelteNoSearchActivity::class -> TelteNoSearchInjector().inject(activity as TelteNoSearchActivity)
                OperatorStatusSettingsActivity::class -> OperatorStatusSettingsExtrasBinder().bind(activity as OperatorStatusSettingsActivity)
                ParticipantsActivity::class -> ParticipantsArgumentsBinder().bind(activity as ParticipantsActivity)
                ProfileActivity::class -> ProfileArgumentsApplier().apply(activity as ProfileActivity)
                EvraDexActivity::class -> EvraDexIntentBinder().bindIntent(activity as EvraDexActivity)
                // PushRouterActivity's reader comes from app.push. As in every branch, an
                // exception from it leads to the report and finish below rather than escaping to
                // the caller.
                PushRouterActivity::class -> PushRouterExtraReader().readIntentExtras(activity as PushRouterActivity)
                RecentChatsActivity::class -> RecentChatsIntentReader().applyIntentExtras(activity as RecentChatsActivity)
                RingActivity::class -> RingExtrasReader().handleIntent(activity as RingActivity)
                SamlAcceptActivity::class -> SamlAcceptExtrasReader().readExtras(activity as SamlAcceptActivity)
                // CalnoTiaExtras is imported from pc0 and called through bindExtras, and it
                // appears only in this branch.
                CalnoTiaActivity::class -> CalnoTiaExtras().bindExtras(activity as CalnoTiaActivity)
                SamlChannelSelectActivity::class -> SamlChannelSelectInjector().inject(activity as SamlChannelSelectActivity)
                // bindFromIntent is used by this branch only; ServerUpdateActivity just below goes
                // back to inject.
                BrilaTraActivity::class -> BrilaTraIntentReader().bindFromIntent(activity as BrilaTraActivity)
                ServerUpdateActivity::class -> ServerUpdateInjector().inject(activity as ServerUpdateActivity)
                SessionTimeoutActivity::class -> SessionTimeoutIntentReader().applyIntentExtras(activity as SessionTimeoutActivity)
                SetPasswordActivity::class -> SetPasswordInjector().inject(activity as SetPasswordActivity)
                CydeNorChatsActivity::class -> CydeNorExtrasReader().handleIntent(activity as CydeNorChatsActivity)
                SignInActivity::class -> SignInExtrasReader().readExtras(activity as SignInActivity)
                BrimeTroActivity::class -> BrimeTroArgsBinder().bind(activity as BrimeTroActivity)
                // SplashActivity and SplashErrorActivity share the splash feature package, and
                // their injectors share app.splash. The exact-class match still keeps each screen
                // on its own injector.
                SplashActivity::class -> SplashInjector().inject(activity as SplashActivity)
                SplashErrorActivity::class -> SplashErrorInjector().inject(activity as SplashErrorActivity)
                TeamActivity::class -> TeamActivityExtrasReader().readExtras(activity as TeamActivity)
                // The section-add screen uses SectionExtrasBinder from app.teamchat.section
                // through bindExtras. The SAML enforce, chat auto-assignable and email compose
                // branches use the same method name.
                TeamChatSectionAddChatsActivity::class -> SectionExtrasBinder().bindExtras(activity as TeamChatSectionAddChatsActivity)
                VelviFenChatHistoryActivity::class -> HistoryExtrasReader().readExtras(activity as VelviFenChatHistoryActivity)
                ThreadDetailActivity::class -> ThreadDetailIntentReader().bind(activity as ThreadDetailActivity)
                TranslationEditorActivity::class -> TranslationEditorExtrasReader().readExtras(activity as TranslationEditorActivity)
                // The four tutorial screens each have their own reader, entered through
                // injectArguments, inject, applyIntentExtras and restore. Of these, restore is
                // shared only with the UserActivity branch.
                TutorialChannelProfileStepActivity::class -> TutorialArgsInjector().injectArguments(activity as TutorialChannelProfileStepActivity)
                TutorialIntroActivity::class -> TutorialIntroInjector().inject(activity as TutorialIntroActivity)
                TutorialListActivity::class -> TutorialListIntentReader().applyIntentExtras(activity as TutorialListActivity)
                TutorialStepActivity::class -> TutorialStepExtrasReader().restore(activity as TutorialStepActivity)
                // The two user-chats waiting screens come from different feature packages. They
                // use WaitingActivityInjector and UserChatsWaitingInstallInjector, both through
                // inject.
                UserChatsWaitingBuilderActivity::class -> WaitingActivityInjector().inject(activity as UserChatsWaitingBuilderActivity)
                UserChatsWaitingInstallActivity::class -> UserChatsWaitingInstallInjector().inject(activity as UserChatsWaitingInstallActivity)
                VideoViewerActivity::class -> VideoViewerInjector().inject(activity as VideoViewerActivity)
                WamWebViewActivity::class -> WamWebViewInjector().inject(activity as WamWebViewActivity)
                // From here on the activities come from the presentation packages rather than the
                // feature packages, and the dispatch treats them the same way.
                ChatActivity::class -> ChatIntentReader().applyIntent(activity as ChatActivity)
                ActivitiesActivity::class -> ActivitiesIntentExtractor().applyIntentArguments(activity as ActivitiesActivity)
                AlbumItemsDetailActivity::class -> AlbumItemsDetailExtrasReader().applyIntentExtras(activity as AlbumItemsDetailActivity)
                ObroDexVoiceMailActivity::class -> ObroDexVoiceMailExtrasReader().readExtras(activity as ObroDexVoiceMailActivity)
                ChatAutoAssignableTypesActivity::class -> ChatAutoAssignableArgsBinder().bindExtras(activity as ChatAutoAssignableTypesActivity)
                // The document screens (article, articles, categories, faq, faqs, lounge, topic,
                // topics) each map to a separate reader. Their entry methods differ even within
                // the group, for example applyIntentExtras, readArgs and injectExtras.
                ArticleActivity::class -> ArticleIntentExtras().applyIntentExtras(activity as ArticleActivity)
                ArticlesActivity::class -> ArticlesExtrasReader().inject(activity as ArticlesActivity)
                CategoriesActivity::class -> CategoriesExtrasReader().readExtras(activity as CategoriesActivity)
                FaqActivity::class -> FaqExtrasReader().applyExtras(activity as FaqActivity)
                FaqsActivity::class -> FaqsActivityArgsReader().readArgs(activity as FaqsActivity)
                DocumentLoungeActivity::class -> DocumentLoungeExtrasLoader().inject(activity as DocumentLoungeActivity)
                TopicActivity::class -> TopicExtrasReader().readExtras(activity as TopicActivity)
                TopicsActivity::class -> TopicsIntentReader().restoreFromIntent(activity as TopicsActivity)
                DownloadActivity::class -> DownloadArgsReader().bind(activity as DownloadActivity)
                ElriVioActivity::class -> ElriVioExtras().bindExtras(activity as ElriVioActivity)
                // The full package name is needed because the import of the feature.emoji_selector
                // class already binds the simple name ReactionPrilaDexActivity. The two
                // classes are distinct, so each KClass matches only its own branch, and the cast
                // uses the same full name.
                com.dordavel.channel.desk.android.presentation.feature.priladex.ReactionPrilaDexActivity::class -> ReactionEmojiArgsBinder().bind(activity as com.dordavel.channel.desk.android.presentation.feature.priladex.ReactionPrilaDexActivity)
                RensaRaSelectActivity::class -> RensaRaSelectExtrasReader().read(activity as RensaRaSelectActivity)
                // ImageViewerIntentExtractor and ActivitiesIntentExtractor above both use
                // applyIntentArguments. They come from different packages and each serves only its
                // own activity.
                ImageViewerActivity::class -> ImageViewerIntentExtractor().applyIntentArguments(activity as ImageViewerActivity)
                GaltaNexActivity::class -> GaltaNexExtrasReader().applyIntentExtras(activity as GaltaNexActivity)
                MarkdownViewerActivity::class -> MarkdownViewerExtrasReader().readExtras(activity as MarkdownViewerActivity)
                RentaNorActivity::class -> RentaNorExtrasInjector().injectExtras(activity as RentaNorActivity)
                // SttAndParticipantsActivity is the presentation meet screen and is not the same
                // class as the feature meet participant screens matched earlier, so it gets its
                // own SttExtrasReader.
                SttAndParticipantsActivity::class -> SttExtrasReader().inject(activity as SttAndParticipantsActivity)
                NationalHolidayActivity::class -> NationalHolidayExtrasReader().applyExtras(activity as NationalHolidayActivity)
                PririRixActivity::class -> PririRixExtrasReader().applyExtras(activity as PririRixActivity)
                SavedActivity::class -> SavedIntentReader().restoreFromIntent(activity as SavedActivity)
                // readThreadArguments is used only by this branch. ThreadDetailActivity earlier
                // uses a different reader through bind, and ThreadsActivity just below uses a
                // third.
                ThreadActivity::class -> ThreadArgsReader().readThreadArguments(activity as ThreadActivity)
                ThreadsActivity::class -> ThreadsExtrasBinder().bind(activity as ThreadsActivity)
                // IntentExtrasReader, imported from app.user.launch, is used only for
                // UserActivity. No other import here shares its short name.
                UserActivity::class -> IntentExtrasReader().restore(activity as UserActivity)
                // This is the last branch. An activity matching none of the branches runs no
                // reader, the block completes normally and result is a success, so such screens
                // are neither reported nor finished.
                TorviLinActivity::class -> TorviLinExtrasInjector().injectExtras(activity as TorviLinActivity)
            }
        }
        // Only the failure flag is checked. The report below is a new IllegalStateException whose
        // message carries the extras and whose cause is the caught throwable.
        if (result.isFailure) {
            // intent.extras is null when the launching intent carried no extras. Bundle.EMPTY
            // stands in for it so the map below is empty and the message reads "Unable to setup!!
            // extras: {}".
            val extras = activity.intent.extras ?: Bundle.EMPTY
            // associateWith maps each extra key to its value. For extras chatId = "42" and isNew =
            // true, the map prints as {chatId=42, isNew=true}, and a key holding null prints as
            // key=null.
            val extraKeyValues = extras.keySet().associateWith {
                // Bundle.get returns each value as Any?, and the string template below turns it
                // into text with toString. A Parcelable or array value therefore shows whatever
                // its own toString gives.
                extras.get(it)
            }
            // recordException records this as a non-fatal Crashlytics event, and the process keeps
            // running. FirebaseCrashlytics.getInstance needs the default Firebase app to be
            // initialized. This call is outside runCatching, so anything thrown here reaches the
            // caller.
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Unable to setup!! extras: $extraKeyValues", result.exceptionOrNull()))
            // Closes the screen that could not be set up. finish() only schedules the close, so
            // the caller's code after injectInto still runs. Any state a reader set on the
            // activity before throwing stays there until the activity is destroyed.
            activity.finish()
        }
    }
}
