/*
 * Collects one text holder for each chat screen area, from header and input to modals, tabs and
 * xms. Each default is a new instance built for every construction, so a caller can replace one
 * area by named argument and keep the rest.
 */
package app.ui.text

class ChatScreenConfig(
    val action: ReadAllHolder = ReadAllHolder(),
    val banner: BlockedUserState = BlockedUserState(),
    val blocked: ExpiredNotice = ExpiredNotice(),
    val closeModal: DialogContent = DialogContent(),
    val editor: XmsText = XmsText(),
    val error: UserNotFound = UserNotFound(),
    val event: EmptySeeAllTitle = EmptySeeAllTitle(),
    val header: DisabledHolder = DisabledHolder(),
    val input: PlaceholderConfig = PlaceholderConfig(),
    val message: InvitationGuideHolder = InvitationGuideHolder(),
    val removeModal: ThirdPartyInfo = ThirdPartyInfo(),
    val selectChatTag: TagCreateForm = TagCreateForm(),
    val smsSendConfirmModal: BannerState = BannerState(),
    val tab: ChatInfoModel = ChatInfoModel(),
    val xms: MarketingPreview = MarketingPreview(),
)
