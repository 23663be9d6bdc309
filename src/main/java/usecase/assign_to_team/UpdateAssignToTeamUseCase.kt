/*
 * Either closes a user chat or assigns it to a team, returning the work as a Completable. Without a team
 * id it closes the chat. With one, it loads the chat and the current manager, calls assignTeam,
 * and then logAssignment sends a UserChatAssignToTeam event.
 */
package usecase.assign_to_team

import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.util.mixpanel.UserChatAssignToTeam
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository
import repository.UserChatRepository

class UpdateAssignToTeamUseCase(
    private val userChatRepository: UserChatRepository,
    private val managerRepository: ManagerRepository,
) {
    operator fun invoke(
        channelId: String,
        chatId: String,
        teamId: String?
    ): Completable = if (teamId == null) {
        // A null teamId takes the chat off its team (closeUserChat), and this path logs nothing.
        rxCompletable { userChatRepository.closeUserChat(channelId, chatId) }
    } else {
        // Load the chat and the current manager, assign the team, then log the assignment.
        Maybe.zip(
            rxMaybe { userChatRepository.getUserChat(channelId, chatId) },
            rxMaybe { managerRepository.fetchCurrentManager(channelId) },
            ::Pair
        ).flatMapSingle { pair ->
            rxCompletable { userChatRepository.assignTeam(channelId, chatId, teamId) }
                .andThen(Single.just(pair))
        }.doOnSuccess { logAssignment(chatId, teamId, it) }
            .ignoreElement()
    }

    /**
     * Turns chat fields into strings for the analytics event sent through logMixpanel.
     */
    private fun logAssignment(
        chatId: String,
        teamId: String,
        pair: Pair<UserChat, Manager>,
    ) {
        val (userChat, manager) = pair
        // A null state stays null, while a state without a serial name is logged as "_Unknown".
        val userChatState = userChat.state?.let { it.serialNameOrNull() ?: "_Unknown" }
        val mediumId = userChat.mediumId
        // Unlike state, this value is never null, because a medium type without a serial name
        // becomes "_Unknown".
        val mediumType = userChat.mediumType.serialNameOrNull() ?: "_Unknown"
        // This is null when there is no profile or no "mediumSenderName" entry. Any other value is
        // converted with toString.
        val mediumSenderName = userChat.mediumProfile?.get("mediumSenderName")?.toString()
        val openedAt = TimeUtils2.formatUtcDateTime(userChat.openedAt)
        val firstOpenedAt = TimeUtils2.formatUtcDateTime(userChat.firstOpenedAt)
        logMixpanel(
            UserChatAssignToTeam(
                chatId,
                userChatState,
                mediumId,
                mediumType,
                mediumSenderName,
                teamId,
                openedAt,
                firstOpenedAt,
            )
        )
    }
}
