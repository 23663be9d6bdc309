/*
 * Gathers the injector, component and presenter-provider interfaces of the feature screens and
 * dialogs into one abstract type, so a concrete subclass has to supply all of their methods at
 * once. The class declares no members of its own. Because it is abstract, it compiles without
 * implementing anything, and every obligation passes unchanged to whatever class extends it. To
 * wire a new screen, add its import and one entry to the implements list. Removing an entry
 * removes the matching methods from that subclass's contract. The last five entries have no
 * imports and are written with their package prefix.
 */
package app.di2;

import com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditInjector;
import com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsInjector;
import com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsInjector;
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorInjector;
import com.dordavel.channel.desk.android.feature.activities_filter.ActivitiesFilterInjector;
import com.dordavel.channel.desk.android.feature.app_info.AppInfoInjector;
import com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageInjector;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockBaseInjector;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockInjector;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockSettingInjector;
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagInjector;
import com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexInjector;
import com.dordavel.channel.desk.android.feature.assign.activity.AssignActivityInjector;
import com.dordavel.channel.desk.android.feature.assign_to_team.AssignToTeamActivityInjector;
import com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsInjector;
import com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsInjector;
import com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListInjector;
import com.dordavel.channel.desk.android.feature.blocked_user.search.BlockedUserSearchComponent;
import com.dordavel.channel.desk.android.feature.channel_operations.ChannelOperationsComponent;
import com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoComponent;
import com.dordavel.channel.desk.android.feature.channel_setting.ChannelSettingComponent;
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipComponent;
import com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingComponent;
import com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionComponent;
import com.dordavel.channel.desk.android.feature.chat_section_create.NordeTorComponent;
import com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconComponent;
import com.dordavel.channel.desk.android.feature.chat_section_modification.ChatSectionModificationComponent;
import com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToComponent;
import com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaComponent;
import com.dordavel.channel.desk.android.feature.code_block.CodeBlockEditorComponent;
import com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingComponent;
import com.dordavel.channel.desk.android.feature.create_channel.CreateChannelComponent;
import com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagInjector;
import com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatInjector;
import com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactInjector;
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagInjector;
import com.dordavel.channel.desk.android.feature.dial.DialInjector;
import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingInjector;
import com.dordavel.channel.desk.android.feature.edit_manager.EditManagerInjector;
import com.dordavel.channel.desk.android.feature.email.EmailInjector;
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivityComponent;
import com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivityComponent;
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivityComponent;
import com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsComponent;
import com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivityComponent;
import com.dordavel.channel.desk.android.feature.form.FormEditorActivityComponent;
import com.dordavel.channel.desk.android.feature.form.FormOptionEditActivityComponent;
import com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat.DirectChatNotificationActivityComponent;
import com.dordavel.channel.desk.android.feature.global_notification_setting.group.GroupNotificationActivityInjector;
import com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat.UserChatNotificationActivityInjector;
import com.dordavel.channel.desk.android.feature.group_setting.GroupSettingActivityInjector;
import com.dordavel.channel.desk.android.feature.invite.InviteManagerActivityInjector;
import com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivityInjector;
import com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivityInjector;
import com.dordavel.channel.desk.android.feature.join_invited_channel.JoinInvitedChannelActivityInjector;
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityInjector;
import com.dordavel.channel.desk.android.feature.main2.MainActivityInjector;
import com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.SearchingManagerForNorroTraInjector;
import com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingInjector;
import com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldInjector;
import com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats.ManagerIndividualNotificationZalsaNiaInjector;
import com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementInjector;
import com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingInjector;
import com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexInjector;
import com.dordavel.channel.desk.android.feature.manager_notification_define_importance.ManagerNotificationDefineImportanceInjector;
import com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc.ManagerNotificationSoundAndEtcInjector;
import com.dordavel.channel.desk.android.feature.manager_notification_sound_setting.ManagerNotificationSoundSettingInjector;
import com.dordavel.channel.desk.android.feature.manager_notification_teamchat.ManagerNotificationTeamChatInjector;
import com.dordavel.channel.desk.android.feature.manager_notification_userchat.ManagerNotificationUserChatInjector;
import com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingInjector;
import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingInjector;
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsActivityComponent;
import com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivityComponent;
import com.dordavel.channel.desk.android.feature.marketing_settings.FenneToActivityComponent;
import com.dordavel.channel.desk.android.feature.meet.MeetActivityComponent;
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityComponent;
import com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivityComponent;
import com.dordavel.channel.desk.android.feature.meet_participants.CurrentParticipantsInMeetActivityComponent;
import com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivityComponent;
import com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsComponent;
import com.dordavel.channel.desk.android.feature.micro_app.activity.MicroAppActivityComponent;
import com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingComponent;
import com.dordavel.channel.desk.android.feature.none_permission.CynoNixComponent;
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptComponent;
import com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsComponent;
import com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenComponent;
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoActivityInjector;
import com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivityInjector;
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsInjector;
import com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingInjector;
import com.dordavel.channel.desk.android.feature.post_log_all_history.PostLogAllHistoryInjector;
import com.dordavel.channel.desk.android.feature.profile.ProfileInjector;
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexInjector;
import com.dordavel.channel.desk.android.feature.recent_chats.RecentChatsInjector;
import com.dordavel.channel.desk.android.feature.ring.RingActivityInjector;
import com.dordavel.channel.desk.android.feature.saml.accept.SamlAcceptActivityInjector;
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaActivityInjector;
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivityInjector;
import com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivityInjector;
import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivityInjector;
import com.dordavel.channel.desk.android.feature.server_update.ServerUpdateInjector;
import com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutInjector;
import com.dordavel.channel.desk.android.feature.set_password.SetPasswordInjector;
import com.dordavel.channel.desk.android.feature.shareteamchat.CydeNorChatsInjector;
import com.dordavel.channel.desk.android.feature.signin.SignInInjector;
import com.dordavel.channel.desk.android.feature.signup_form.SignUpFormInjector;
import com.dordavel.channel.desk.android.feature.snooze_setting.BrimeTroInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashErrorInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashInjector;
import com.dordavel.channel.desk.android.feature.team.TeamActivityInjector;
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsInjector;
import com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryInjector;
import com.dordavel.channel.desk.android.feature.teammates.TeammatesInjector;
import com.dordavel.channel.desk.android.feature.teams.TeamsInjector;
import com.dordavel.channel.desk.android.feature.thread_notification_setting.ThreadNotificationSettingInjector;
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorInjector;
import com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileInjector;
import com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListInjector;
import com.dordavel.channel.desk.android.feature.tutorial_step.TutorialStepInjector;
import com.dordavel.channel.desk.android.feature.user_chat_all_history.UserChatAllHistoryInjector;
import com.dordavel.channel.desk.android.feature.wam_webview.WamWebviewInjector;
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.article.ArticleActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.articles.ArticlesActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.faq.FaqActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.email.ElriVioInjector;
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectInjector;
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerInjector;
import com.dordavel.channel.desk.android.presentation.feature.indox_settings.GaltaNexInjector;
import com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerInjector;
import com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorInjector;
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.saved.SavedActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.user.UserActivityInjector;
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivityInjector;
import app.language.LanguageSelectDialog;
import microapp.PresenterProvider;
import app.segment.list.UserSegmentSelectDialog;
import search.selector.SearchCommandSelectorEntryPoint;
import app.signup.terms.SignUpComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Java rejects an interface listed twice in one implements clause, so each entry may appear only
 * once. When several interfaces declare a method with the same signature and return type, a single
 * implementation satisfies them all. If the return types conflict, this class no longer compiles.
 * Three entries share the simple name PresenterProvider: the two nested ones stay qualified by
 * their dialog classes, and the bare name resolves to the imported microapp.PresenterProvider.
 * GeneratedComponent is implemented by every base class in this package, so what it declares is common to all
 * of them.
 */
public abstract class FeatureComponentBase implements
    LanguageSelectDialog.PresenterProvider,
    AccountEmailEditInjector,
    BrabeRoSettingsInjector,
    AccountSettingsInjector,
    ActionButtonEditorInjector,
    ActivitiesFilterInjector,
    AppInfoInjector,
    AppInfoPageInjector,
    AppLockInjector,
    AppLockSettingInjector,
    AppLockBaseInjector,
    ApplyChatTagInjector,
    ObteDexInjector,
    AssignActivityInjector,
    AssignToTeamActivityInjector,
    DormeLorSettingsInjector,
    DormeLorTimeSettingsInjector,
    BlockedUserListInjector,
    BlockedUserSearchComponent,
    ChannelOperationsComponent,
    ZenmeZoComponent,
    ChannelSettingComponent,
    ChatClipComponent,
    ChatNotificationSettingComponent,
    ChatNotificationSettingAllMentionComponent,
    NordeTorComponent,
    ChatSectionIconComponent,
    ChatSectionModificationComponent,
    ValreToComponent,
    ZalnoRaComponent,
    CodeBlockEditorComponent,
    UserSegmentSelectDialog.PresenterProvider,
    ContactSettingComponent,
    CreateChannelComponent,
    CreateChatTagInjector,
    CreateDirectChatInjector,
    CreateUserContactInjector,
    CreateUserTagInjector,
    DialInjector,
    DoNotDisturbSettingInjector,
    EditManagerInjector,
    EmailInjector,
    RecipientSettingsActivityComponent,
    EmailVerificationActivityComponent,
    ExcludedLanguagesActivityComponent,
    ExpectedResponseDelaySettingsComponent,
    ForceUpdateActivityComponent,
    FormEditorActivityComponent,
    FormOptionEditActivityComponent,
    DirectChatNotificationActivityComponent,
    GroupNotificationActivityInjector,
    UserChatNotificationActivityInjector,
    GroupSettingActivityInjector,
    InviteManagerActivityInjector,
    MelriRiaActivityInjector,
    JoinGroupActivityInjector,
    JoinInvitedChannelActivityInjector,
    LogoutActivityInjector,
    MainActivityInjector,
    SearchingManagerForNorroTraInjector,
    ManagerAutoAssignCapacitySettingInjector,
    ManagerFrontOpenFieldInjector,
    ManagerIndividualNotificationZalsaNiaInjector,
    ManagerManagementInjector,
    ManagerMeetNotificationSoundSettingInjector,
    ManagerBrileMexInjector,
    ManagerNotificationDefineImportanceInjector,
    ManagerNotificationSoundAndEtcInjector,
    ManagerNotificationSoundSettingInjector,
    ManagerNotificationTeamChatInjector,
    ManagerNotificationUserChatInjector,
    ManagerProfileSettingInjector,
    ManagerRoleSettingInjector,
    ManagerSettingsActivityComponent,
    ManagerStatusSettingActivityComponent,
    FenneToActivityComponent,
    MeetActivityComponent,
    MeetAlertDeviceSettingsActivityComponent,
    MeetNeedPaidPlanActivityComponent,
    CurrentParticipantsInMeetActivityComponent,
    LiveDraroBexActivityComponent,
    MessageTranslationSettingsComponent,
    MicroAppActivityComponent,
    PresenterProvider,
    MultiChannelSettingComponent,
    CynoNixComponent,
    GoogleOAuthAcceptComponent,
    AllaRexSettingsComponent,
    FenreRenComponent,
    TelteNoActivityInjector,
    TelteNoSearchActivityInjector,
    OperatorStatusSettingsInjector,
    PasswordSettingInjector,
    PostLogAllHistoryInjector,
    ProfileInjector,
    EvraDexInjector,
    RecentChatsInjector,
    RingActivityInjector,
    SamlAcceptActivityInjector,
    CalnoTiaActivityInjector,
    SamlChannelSelectActivityInjector,
    BrilaTraActivityInjector,
    SearchLoungeActivityInjector,
    SearchCommandSelectorEntryPoint,
    ServerUpdateInjector,
    SessionTimeoutInjector,
    SetPasswordInjector,
    CydeNorChatsInjector,
    SignInInjector,
    SignUpFormInjector,
    SignUpComponent,
    BrimeTroInjector,
    SplashInjector,
    SplashErrorInjector,
    TeamActivityInjector,
    TeamChatSectionAddChatsInjector,
    VelviFenChatHistoryInjector,
    TeammatesInjector,
    TeamsInjector,
    ThreadNotificationSettingInjector,
    TranslationEditorInjector,
    TutorialChannelProfileInjector,
    TutorialListInjector,
    TutorialStepInjector,
    UserChatAllHistoryInjector,
    WamWebviewInjector,
    ChatActivityInjector,
    ActivitiesActivityInjector,
    AlbumItemsDetailActivityInjector,
    ObroDexVoiceMailActivityInjector,
    ChatAutoAssignableTypesActivityInjector,
    ArticleActivityInjector,
    ArticlesActivityInjector,
    CategoriesActivityInjector,
    FaqActivityInjector,
    FaqsActivityInjector,
    DocumentLoungeActivityInjector,
    TopicActivityInjector,
    TopicsActivityInjector,
    DownloadActivityInjector,
    ElriVioInjector,
    RensaRaSelectInjector,
    ImageViewerInjector,
    GaltaNexInjector,
    MarkdownViewerInjector,
    RentaNorInjector,
    SttActivityInjector,
    NationalHolidayActivityInjector,
    PririRixActivityInjector,
    SavedActivityInjector,
    ThreadActivityInjector,
    ThreadsActivityInjector,
    UserActivityInjector,
    TorviLinActivityInjector,

    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}
