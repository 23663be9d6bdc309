/*
 * Defines the closed set of commands for a user chat detail screen, each carrying only the data
 * needed to show a dialog or open another screen. Because the interface is sealed, a `when` over
 * it can be exhaustive, so adding a case forces every such match to handle it.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.billing.BillStatus
import app.ui.text.TextRes
import app.user.field.ProfileLabel
import app.listdata.ListDataType
import com.dordavel.channel.desk.android.enumerate.ValueType

sealed interface UserChatDetailAction {
    /**
     * Cases with no payload are data objects, so each is a single shared instance with value
     * equality.
     */
    data object ShowCreateEmailUserChatFailDialog : UserChatDetailAction

    data object ShowBlockedUserInteractionFailedDialog : UserChatDetailAction

    data object ShowInvalidUserSchemaDialog : UserChatDetailAction

    data object StartMainClearTop : UserChatDetailAction

    data class ShowNeedPaidDialog(val paidState: BillStatus) : UserChatDetailAction

    data class StartUserChat(val userChatId: String) : UserChatDetailAction

    /**
     * Either coordinate may be null, so a receiver must handle a missing latitude or longitude.
     */
    data class StartMap(val latitude: Double?, val longitude: Double?) : UserChatDetailAction

    data class StartEditProfile(
        val key: String?,
        val valueType: ValueType,
        val currentValue: String?,
        val label: ProfileLabel?,
        val placeholder: TextRes?,
        val showQualified: Boolean,
        val showUnifyCaution: Boolean,
    ) : UserChatDetailAction

    /**
     * Unlike StartEditProfile, the key is required here, and currentItems may be empty.
     */
    data class StartEditListProfile(
        val key: String,
        val label: String?,
        val currentItems: List<String>,
        val listDataType: ListDataType?,
    ) : UserChatDetailAction

    data class StartEditMultilineProfile(
        val title: String?,
        val key: String,
        val userId: String,
        val currentValue: String?,
    ) : UserChatDetailAction

    data class StartTagSelector(val tags: List<String>) : UserChatDetailAction

    /**
     * Only chatId is required; the email and name may both be null.
     */
    data class StartEmailSend(
        val chatId: String,
        val userEmail: String?,
        val userName: String?,
    ) : UserChatDetailAction
}
