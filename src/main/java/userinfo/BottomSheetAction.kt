/*
 * Defines the closed set of actions a user-info bottom sheet can emit. Each case is an immutable
 * value that carries just the data its handler needs, such as ids, the User, the
 * ChannelBillSetting or a UserAttribute. Because the interface is sealed, a `when` over these
 * actions can be exhaustive, so adding a case forces every such `when` to handle it.
 */
package userinfo

import com.dordavel.channel.desk.android.model.error.ChannelError

import app.billing.ChannelBillSetting
import app.desk.attribute.UserAttribute
import app.userinfo.MediumItem
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.User

/**
 * Sealed, so every implementation must sit in this module and package, and the compiler knows the
 * full list.
 */
sealed interface BottomSheetAction {
    /**
     * eventId is nullable, so this case can be sent with no event.
     */
    data class OnEventClick(
        val userId: String,
        val eventId: String?
    ) : BottomSheetAction

    data class OnSeeMoreClick(
        val channel: Channel,
        val user: User
    ) : BottomSheetAction

    /**
     * Holds one Boolean named as the current state; flipping it is left to whoever handles the
     * action.
     */
    data class OnToggleUserSchemaExpand(
        val current: Boolean
    ) : BottomSheetAction

    data class OnPrimitiveMediumClick(
        val channelBillSetting: ChannelBillSetting,
        val managerId: String,
        val user: User,
        val mediumSelectorItem: MediumItem.Primitive
    ) : BottomSheetAction

    data class OnMeetButtonClick(
        val channelId: String,
        val managerId: String,
        val user: User
    ) : BottomSheetAction

    /**
     * Payload-free cases are data objects: single instances with value equality and a readable
     * toString.
     */
    data object OnEventSummaryRetryClick : BottomSheetAction

    data object OnUserSchemaRetryClick : BottomSheetAction

    data class OnUserSchemaClick(
        val channelBillSetting: ChannelBillSetting,
        val managerId: String,
        val user: User,
        val userSchema: UserAttribute
    ) : BottomSheetAction

    /**
     * Errors travel as an action, so they flow through the same path as clicks.
     */
    data class OnError(
        val channelError: ChannelError
    ) : BottomSheetAction

    data object HideBottomSheet : BottomSheetAction

    data class OnTopNameClick(
        val userId: String,
        val name: String
    ) : BottomSheetAction

    /**
     * One case for both values of block, told apart only by the flag.
     */
    data class OnUserBlockClick(
        val channelId: String,
        val userId: String,
        val block: Boolean
    ) : BottomSheetAction

    data class OnCreateNewUserChatClick(
        val channelBillSetting: ChannelBillSetting,
        val userId: String
    ) : BottomSheetAction

    data class OnStartFrontMeet(
        val channelId: String,
        val managerId: String,
        val meetMode: MeetMode
    ) : BottomSheetAction

    /**
     * Differs from OnStartFrontMeet in payload: a contact number String instead of a MeetMode.
     */
    data class OnStartObroDex(
        val channelId: String,
        val managerId: String,
        val userContactNumber: String
    ) : BottomSheetAction

    data class OnMaskingSchemaViewClick(
        val channelId: String
    ) : BottomSheetAction

    data class OnOtherChatClick(
        val channelBillSetting: ChannelBillSetting,
        val managerId: String,
        val user: User
    ) : BottomSheetAction

    data class OnSolmeNexEditActionClick(
        val user: User,
        val userSchema: UserAttribute
    ) : BottomSheetAction

    data class OnIntegrationUrlClick(
        val integrationUrl: String
    ) : BottomSheetAction

    data class OnEmailClick(
        val channelBillSetting: ChannelBillSetting,
        val user: User
    ) : BottomSheetAction

    data class OnLinkClick(
        val link: String
    ) : BottomSheetAction
}
