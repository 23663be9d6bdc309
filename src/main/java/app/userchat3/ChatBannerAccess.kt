/*
 * A closed choice between limited and allowed banner access, each carrying chat metadata. Because
 * the interface is sealed, a when over it is exhaustive, so a new case forces every consumer to
 * handle it.
 */
package app.userchat3

import app.billing.BillStatus
import app.chat.state4.UserChatMetadata
import com.dordavel.channel.desk.android.model.api.AppMessenger
import io.channel.desk.android.domain.model.UserChat

sealed interface ChatBannerAccess {
    /**
     * Holds avatar, blocked and assignee details with a trial-period bill status instead of the
     * full chat.
     */
    data class Limited(
        val metadata: UserChatMetadata,
        val firstOpenedAt: Long,
        val userAvatarUrl: String?,
        val userBlocked: Boolean?,
        val hasAssignee: Boolean,
        val assigneeAvatarUrl: String?,
        val freePaidState: BillStatus.TrialPeriod,
    ) : ChatBannerAccess

    /**
     * Carries the full UserChat; appMessenger may be null.
     */
    data class Allowed(
        val metadata: UserChatMetadata,
        val userChat: UserChat,
        val appMessenger: AppMessenger?,
    ) : ChatBannerAccess
}
