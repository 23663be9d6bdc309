/*
 * Decides whether a chat banner is shown without limits or as limited, from the chat's age and a
 * stream of billing states. A chat first opened within the last 30 days gets one Allowed value and
 * the billing flow is never collected. For older chats, the user and assignee details are looked
 * up once, up front. Each billing state is then mapped to Allowed when paid, or to Limited with
 * those details during a trial.
 */
package app.userchat3

import app.billing.BillStatus
import app.chat.state4.UserChatMetadata
import app.extensions.orDefault
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.model.api.AppMessenger
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import repository.ManagerRepository
import repository.UserRepository
import kotlin.time.Duration.Companion.days

class UserChatLimitationUseCase(
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(
        metadata: UserChatMetadata,
        userChat: UserChat,
        appMessenger: AppMessenger,
        paidStateFlow: Flow<BillStatus>,
    ): Flow<ChatBannerAccess> {
        // A missing firstOpenedAt becomes the current time, so such a chat counts as brand new and
        // is always Allowed.
        val firstOpenedMillis = userChat.firstOpenedAt.orDefault(TimeUtils2.getNowMillis())
        // Chats first opened within the last 30 days are never limited.
        if (firstOpenedMillis + 30.days.inWholeMilliseconds >= TimeUtils2.getNowMillis()) {
            // Example: a chat opened 10 days ago gives 10 + 30 days, which is 20 days past now, so
            // it returns here; one opened 31 days ago ends one day before now and falls through.
            return flowOf(
                ChatBannerAccess.Allowed(
                    metadata = metadata,
                    userChat = userChat,
                    appMessenger = appMessenger,
                )
            )
        }
        // A user that isn't found leaves both the avatar and blocked as null in Limited.
        val user = userRepository.getUserById(userChat.userId)
        val userAvatarUrl = user?.avatarUrl
        val userBlocked = user?.blocked
        val assigneeId = userChat.assigneeId
        // assigneeExist depends only on assigneeId being set, so it is true even when the manager
        // fetch or its avatar yields null.
        val (assigneeExist, assigneeAvatarUrl) = if (assigneeId != null) {
            true to managerRepository.fetchManager(assigneeId)?.avatarUrl
        } else {
            false to null
        }
        // mapLatest drops work for an older billing state when a newer one arrives; the lookups
        // above are not repeated.
        return paidStateFlow
            .mapLatest { paidState ->

                when (paidState) {
                    BillStatus.Paid -> ChatBannerAccess.Allowed(
                        metadata = metadata,
                        userChat = userChat,
                        appMessenger = appMessenger,
                    )

                    is BillStatus.TrialPeriod -> ChatBannerAccess.Limited(
                        metadata = metadata,
                        firstOpenedAt = firstOpenedMillis,
                        userAvatarUrl = userAvatarUrl,
                        userBlocked = userBlocked,
                        hasAssignee = assigneeExist,
                        assigneeAvatarUrl = assigneeAvatarUrl,
                        freePaidState = paidState,
                    )
                }
            }
    }
}
