/*
 * Bundles the text holders for auto-assignment, its bottom sheet, channel operations, operation
 * settings and tabs, each defaulting to a new instance.
 */
package app.ui.text

public class AutoAssignState(
    public val autoAssign: AssignmentSettings = AssignmentSettings(),
    public val autoAssignBottomSheet: HeaderText5 = HeaderText5(),
    public val channelOpertions: BottomSheetHolder2 = BottomSheetHolder2(),
    public val operationSetting: BannerTitleModel = BannerTitleModel(),
    public val tab: ChatMemberSettings = ChatMemberSettings(),
)
