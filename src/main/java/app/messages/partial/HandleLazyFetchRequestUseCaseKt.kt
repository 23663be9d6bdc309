/*
 * Turns a cache key into a fetched entity and publishes it as a message action on the scope's
 * shared event flow. The key type decides which repository is called, and a null result means
 * nothing is emitted. Keys already in referenceDataMap are skipped, and a key whose fetch failed
 * with an HTTP error is recorded there.
 */
package app.messages.partial

import app.keys.CacheKey
import app.message.MessageAction2 as MessageAction
import app.messages.EventScope
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import io.channel.desk.android.domain.enumerate.PersonType
import java.util.concurrent.CancellationException

suspend fun EventScope.handleLazyFetchRequest(key: CacheKey, channelId: String) {
    // Returns without any request for a recorded key, so a key marked after an HTTP failure is
    // never fetched again.
    if (referenceDataMap.contains(key)) return
    // runCatching routes every exception, cancellation included, to the failure branch, so a
    // failed fetch emits nothing and does not reach the caller.
    runCatching {
        when (key) {
            is CacheKey.PersonKey -> {
                // A user fetch always yields an action, while a manager yields none when the
                // repository returns null.
                when (key.personType) {
                    PersonType.Bot -> {
                        botRepository
                        null
                    }
                    PersonType.User -> {
                        val user = userRepository.fetchUserDetail(channelId, key.personId)
                        MessageAction.HandleUser(user)
                    }
                    PersonType.Manager -> {
                        val manager = managerRepository.getManager(channelId, key.personId)
                        manager?.let { MessageAction.HandleManager(it) }
                    }
                    PersonType._Unknown -> null
                }
            }
            is CacheKey.ChannelKey -> {
                val response = channelRepository.fetchChannel(key.channelId)
                MessageAction.HandleChannel(response.channel)
            }
            is CacheKey.TeamKey -> {
                val team = teamRepository.getTeamResponse(channelId, key.teamId).team
                MessageAction.HandleTeam(team)
            }
            is CacheKey.BillSettingKey -> {
                null
            }
            is CacheKey.OperatorStatusKey -> {
                val manager = managerRepository.getManager(channelId, key.managerId)

                // A missing manager, a removed value that is not exactly false, or a null
                // operatorStatusId leaves this null, so nothing is emitted.
                val operatorStatus = manager
                    ?.takeIf { it.removed == false } // removed가 null인 경우도 제외하기 위해 false와 직접 비교합니다.
                    ?.operatorStatusId
                    ?.let { operatorStatusId -> operatorStatusRepository.getOperatorStatusById(operatorStatusId) }

                operatorStatus?.let { MessageAction.HandleOperatorStatus(it) }
            }
            is CacheKey.RootMessageKey -> {
                MessageAction.UpdateMessage(
                    messageRepository.deleteMessage(key.channelId, key.chatType, key.chatId, key.rootMessageId)
                )
            }
            is CacheKey.WorkflowKey -> {
                val workflow = workflowRepository.getWorkflow2(channelId, key.workflowId)
                MessageAction.HandleWorkflow(channelId, workflow)
            }
            is CacheKey.RuleKeys -> {
                val rules = frontAlfRepository.getFrontAlfRules2(channelId, key.ruleIds)
                MessageAction.HandleRules(rules)
            }
            is CacheKey.TaskKey -> {
                val task = frontAlfRepository.getFrontAlfTask2(channelId, key.taskId)
                task?.let { MessageAction.HandleTask(it) }
            }
        }?.also { eventSharedFlow.emit(it) }
    }.onFailure {
        when {
            // Rethrown so that coroutine cancellation still propagates after runCatching caught
            // it.
            it is CancellationException -> throw it
            // Only failures that map to HttpError mark the key, so any other error lets a later
            // request try again.
            ChannelError.newInstance(it) is HttpError -> {
                referenceDataMap.takeUnless { it.contains(key) }?.insertKey(key)
            }
        }
    }
}
