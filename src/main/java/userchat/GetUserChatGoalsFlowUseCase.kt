/*
 * Builds a live list of a channel's user chat goals. Each collection loads the current goals once,
 * then folds matching socket events into a map keyed by goal id. It emits the map's values after
 * every change.
 */
package userchat

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.UserChatGoal
import com.dordavel.channel.desk.android.model.event.UserChatGoalBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.scan
import repository.ChatStateRepository
import repository.UserChatGoalRepository

class GetUserChatGoalsFlowUseCase constructor(
    private val userChatGoalRepository: UserChatGoalRepository,
    private val socketRepository: ChatStateRepository
) {

    fun invoke(
        channelId: String
    ): Flow<List<UserChatGoal>> {
        return flow {
            // A null result from the repository counts as no goals, so the first emission is an
            // empty list.
            val userChatGoals = userChatGoalRepository.getUserChatGoals2(channelId) ?: listOf()
            val userChatGoalsMap = userChatGoals.associateBy { it.id }
            val flow =
                socketRepository.observeEvents()
                    .filterIsInstance(UserChatGoalBus::class)
                    .filter { it.userChatGoal.channelId == channelId }
                    .scan(userChatGoalsMap) { accumulator, event ->
                        when (event.messageAction) {
                            // Delete drops the goal by id, and every other action inserts or
                            // replaces it. For example, goals [a, b] then Delete b gives [a], and
                            // a new c then gives [a, c].
                            MessageAction.Delete -> {
                                accumulator.minus(event.userChatGoal.id)
                            }
                            else -> {
                                accumulator.plus(event.userChatGoal.id to event.userChatGoal)
                            }
                        }
                    }
            flow.collect { emit(it.values.toList()) }
        }
    }
}
