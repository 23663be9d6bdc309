/*
 * A sealed set of requests from the user info screen: toasts, dialogs, links, chats, maps, event
 * lists and profile editors. Because the interface is sealed, an exhaustive when over it must
 * handle every case, so adding a subtype forces those handlers to change. Each case carries only
 * the values its target needs, and nullable fields mean that value may be absent.
 */
package userinfo

import app.billing.BillStatus
import app.listdata.ListDataType
import app.ui.text.TextRes
import app.user.field.ProfileLabel
import com.dordavel.channel.desk.android.enumerate.ValueType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

sealed interface UserInfoEvent {
    data class ShowErrorToast(val message: String) : UserInfoEvent

    data class StartUri(val uri: String) : UserInfoEvent

    data class StartUrl(val url: String) : UserInfoEvent

    /**
     * Only chatId is required; the email and name may be null.
     */
    data class StartEmailSend(val chatId: String, val userEmail: String?, val userName: String?) : UserInfoEvent

    data class StartUserChat(val userChat: UserChat) : UserInfoEvent

    /**
     * Each data object is a single instance whose toString prints its name.
     */
    data object ShowCreateNewUserChatFailDialog : UserInfoEvent

    data object ShowInvalidUserSchemaDialog : UserInfoEvent

    data object ShowBlockedUserInteractionFailedDialog : UserInfoEvent

    data class ShowUserChatUserActionDialog(val channel: Channel, val user: User) : UserInfoEvent

    data class ShowNeedPaidDialog(val paidState: BillStatus) : UserInfoEvent

    data class StartEventList(val userId: String, val eventId: String?) : UserInfoEvent

    /**
     * Either coordinate may be null, so the receiver must handle a missing point.
     */
    data class StartMap(val latitude: Double?, val longitude: Double?) : UserInfoEvent

    data class StartTagSelector(val userId: String, val tags: List<String>) : UserInfoEvent

    data class StartEditMultilineProfile(
        val title: String?,
        val key: String,
        val userId: String,
        val currentValue: String?
    ) : UserInfoEvent

    /**
     * Unlike the other edit events, key may be null; the label, placeholder and both flags have
     * defaults, so callers name only what they change.
     */
    data class StartEditProfile(
        val key: String?,
        val userId: String,
        val valueType: ValueType,
        val currentValue: String?,
        val label: ProfileLabel? = null,
        val placeholder: TextRes? = null,
        val showQualified: Boolean = false,
        val showUnifyCaution: Boolean = false
    ) : UserInfoEvent

    /**
     * currentItems seeds the editor, and listDataType may be null.
     */
    data class StartEditListProfile(
        val key: String,
        val label: String?,
        val userId: String,
        val currentItems: List<String>,
        val listDataType: ListDataType?
    ) : UserInfoEvent

    class UnimplementedEvent() : UserInfoEvent {
        val message: String
            get() = throw NullPointerException()
    }
}
