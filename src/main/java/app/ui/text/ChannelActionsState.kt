package app.ui.text

class ChannelActionsState(
    private val createGroup: MobileTitle3 = MobileTitle3(),
    private val downloadMobileApp: CompleteToastTitle = CompleteToastTitle(),
    private val installPlugin: MobileHolder = MobileHolder(),
    private val inviteMember: MobileTitleInput = MobileTitleInput(),
    private val sendMessageToGroup: MobileTitle = MobileTitle(),
    val updateChannelProfile: MobileDialogModel = MobileDialogModel(),
    private val userChatFollowUp: MobileDetailState = MobileDetailState(),
)
