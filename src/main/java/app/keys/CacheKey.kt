package app.keys

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType

/**
 * Every variant is a data class, so two keys are equal and hash alike only when their type and all
 * fields match, which lets them act as map or cache keys.
 */
sealed interface CacheKey {
    data class TaskKey(val taskId: String) : CacheKey
    data class ChannelKey(val channelId: String) : CacheKey
    data class WorkflowKey(val workflowId: String) : CacheKey
    /**
     * The same personId under a different person type gives a different key.
     */
    data class PersonKey(val personType: PersonType, val personId: String) : CacheKey
    data class OperatorStatusKey(val managerId: String) : CacheKey
    data class TeamKey(val teamId: String) : CacheKey
    data class BillSettingKey(val channelId: String) : CacheKey
    data class RootMessageKey(
        val channelId: String,
        val chatType: ChatType,
        val chatId: String,
        val rootMessageId: String,
    ): CacheKey
    /**
     * List equality depends on order, so the same rule ids in another order make a different key.
     */
    data class RuleKeys(val ruleIds: List<String>) : CacheKey
}
