/*
 * Gathers the call screen's text groups into one holder, where each property is itself a
 * text-holder type defaulting to a fresh instance.
 */
package app.ui.text

/**
 * Calling CallScreenMessages() builds the whole tree of default groups; passing one argument swaps
 * only that group, and the private groups can be supplied only here at construction.
 */
class CallScreenMessages(
    val bottom: SheetState = SheetState(),
    val bottomButton: ParticipantControls = ParticipantControls(),
    val bottomSheet: MeetControlLabels = MeetControlLabels(),
    val connectionDelayedToast: TitleOption = TitleOption(),
    private val dorlaRa: UpdatedBannerState = UpdatedBannerState(),
    val managerJoinEventToast: TitleText23 = TitleText23(),
    val managerLeaveEventToast: TitleText25 = TitleText25(),
    val managersJoinEventToast: TitleCaption5 = TitleCaption5(),
    val managersLeaveEventToast: TitleState6 = TitleState6(),
    val meetOnHoldBanner: StopButtonTitle2 = StopButtonTitle2(),
    val screenShareGrid: TitleSuffixHolder = TitleSuffixHolder(),
    val screensharingByMeBanner: StopButtonTitle = StopButtonTitle(),
    val userCantSeeVideoOnCallToast: TitleLabel4 = TitleLabel4(),
    private val userInfo: SeeMoreText = SeeMoreText(),
)
