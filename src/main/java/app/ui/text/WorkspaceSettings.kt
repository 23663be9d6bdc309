/*
 * Collects the text used by the workspace settings screens into one object tree. Single strings
 * such as downloads, header and plugin are TextRes values keyed by ResourceIds constants, while
 * grouped sections such as account, theme, manager and invitation are nested holder classes built
 * with their own defaults. Constructing it with no arguments builds the whole tree eagerly,
 * creating one instance of every nested holder.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Private parameters are still constructor parameters, so a caller can override them by name, but
 * only the public properties can be read back afterwards. For example, theme defaults to a
 * RestartDialog whose title comes from ResourceIds.themeTitle.
 */
class WorkspaceSettings(
    @Suppress("PropertyName","PrivatePropertyName")
    val account: HeaderMessage = HeaderMessage(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val audio_video_meet: HeaderText10 = HeaderText10(),
    private val confirm_dnd_dialog: ConfirmDialog3 = ConfirmDialog3(),
    val device: HeaderLabel = HeaderLabel(),
    private val do_not_disturb: ContinueLabel = ContinueLabel(),
    val downloads: TextRes = TextRes(ResourceIds.settingsDownloads),
    val etc: ChatTitle = ChatTitle(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val header: TextRes = TextRes(ResourceIds.settingsHeader),
    val infomation: HeaderHolder3 = HeaderHolder3(),
    val invite_member: InviteHolder = InviteHolder(),
    val invite_via_email: TitleState3 = TitleState3(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val manage_channels: TextRes = TextRes(ResourceIds.settingsManageChannels),
    val manager: HeaderHolder5 = HeaderHolder5(),
    @Suppress("PropertyName","PrivatePropertyName")
    val manager_do_not_disturb: TextRes = TextRes(ResourceIds.settingsManagerDoNotDisturb),
    @Suppress("PropertyName","PrivatePropertyName")
    private val manager_setting: TeamMemberState3 = TeamMemberState3(),
    val manager_status: ContinueText2 = ContinueText2(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val meet: CallNumberHolder = CallNumberHolder(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val meet_call_routing: AlfDetailsHolder = AlfDetailsHolder(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val multi_channel: BannerState2 = BannerState2(),
    private val plugin: TextRes = TextRes(ResourceIds.settingsPlugin),
    @Suppress("PropertyName","PrivatePropertyName")
    private val send_by_enter: ItemDescriptionText = ItemDescriptionText(),
    val theme: RestartDialog = RestartDialog(),
    @Suppress("PropertyName","PrivatePropertyName")
    private val theme_default: DarkLightModeLabels = DarkLightModeLabels(),
)
