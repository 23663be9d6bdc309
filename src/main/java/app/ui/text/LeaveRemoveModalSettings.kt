/*
 * Bundles the leave and remove modal texts as a TitleWrapper2 and a ConfirmTitleText2, each
 * constructed fresh by default.
 */
package app.ui.text

class LeaveRemoveModalSettings(
	val leaveModal: TitleWrapper2 = TitleWrapper2(),
	val removeModal: ConfirmTitleText2 = ConfirmTitleText2()
)
