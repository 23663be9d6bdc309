/*
 * Lists the changes the meet bottom sheet can be told to make: hide it, list medium choices, or
 * show one of two meet-selection sheets; being sealed, a when over it can be exhaustive without an
 * else.
 */
package app.userchat2

import app.userinfo.MediumItem
import kotlinx.collections.immutable.ImmutableList

sealed interface MeetSheetAction {
    data object Hide : MeetSheetAction
    data class ShowMediumSelector(
        val mediumSelectorItems: ImmutableList<MediumItem>,
    ) : MeetSheetAction

    data class ShowSelectingMeetInUserChatBottomSheet(
        val mobileNumber: String?,
        val landlineNumber: String?,
        val hasMultipleCallNumbers: Boolean,
        val hideFrontMeetItems: Boolean,
    ) : MeetSheetAction

    /**
     * Unlike the variant above, this one carries only visibility flags, not the numbers
     * themselves.
     */
    data class ShowSelectingMeetNotPaidInUserChatBottomSheet(
        val showMobileNumberItem: Boolean,
        val showLandlineNumberItem: Boolean,
        val hideFrontMeetItems: Boolean,
    ) : MeetSheetAction
}
