/*
 * Groups the text resources and nested text holders for a team settings screen into one object.
 * Each constructor parameter defaults to its own resource id or to a default-constructed holder,
 * so a caller can override single entries by name and keep the rest.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every property is a val, so an instance never changes after it is built. Showing a different
 * text means constructing a new instance with that argument replaced.
 */
class TeamSettingsState(
    private val copyId: TitleNote = TitleNote(),
    private val createChannel: TextRes = TextRes(ResourceIds.G2),
    val error: HolidayTodayText = HolidayTodayText(),
    private val frontAwayOperationState: ButtonStateSet = ButtonStateSet(),
    val frontAwayOperationStateSetting: ActiveDisabledState = ActiveDisabledState(),
    val frontAllaRexSetting: OperationScheduleState = OperationScheduleState(),
    val header: TextRes = TextRes(ResourceIds.f3),
    val homepage: PlaceholderText13 = PlaceholderText13(),
    private val homepageUrl: TextRes = TextRes(ResourceIds.h3),
    val id: CopyButtonLabel = CopyButtonLabel(),
    private val inviteManager: TeamMemberText20 = TeamMemberText20(),
    val leaveAndRemove: ConfirmationDialog = ConfirmationDialog(),
    private val memberManagement: TitledResource = TitledResource(),
    private val operation: SubscribeAction = SubscribeAction(),
    val phonenumberEmpty: TextRes = TextRes(ResourceIds.s3),
    val phonenumberTitle: TextRes = TextRes(ResourceIds.t3),
    val pluginLink: LabelledDescription = LabelledDescription(),
    private val profile: TextRes = TextRes(ResourceIds.w3),
    private val team: TextRes = TextRes(ResourceIds.x3),
    private val virtualnumber: VirtualNumberDescription = VirtualNumberDescription()
)
