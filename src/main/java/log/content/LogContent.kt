/*
 * Turns a raw Log record into a LogContent that knows how to render its own text in Compose.
 * Implementations list the cache keys they depend on through refs, and a caller can feed each
 * resolved Ref back through withRef to get an enriched copy. The factory reads the log's action
 * string and builds the matching content from positional entries in values, passing the trigger
 * type and id through. A missing log, a missing action, an unknown action or any exception during
 * building all end in UnknownLogContent.
 */
package log.content

import androidx.compose.runtime.Composable
import app.extensions.orThrow
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.PostCallCloseReason
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Log
import app.keys.CacheKey
import app.keys.Ref
import kotlinx.collections.immutable.toImmutableList

interface LogContent {

    /**
     * By default there is nothing to look up, so a caller that collects refs to resolve gets an
     * empty list and loads nothing.
     */
    fun getRefs(): List<CacheKey> = emptyList()

    /**
     * By default any Ref is ignored and the same instance comes back; implementations that list
     * refs override this to copy in the resolved data.
     */
    fun withRef(ref: Ref): LogContent = this

    @Composable fun getText(metadata: LogMetadata): String
    /**
     * The implementations shown override this with a mutable var that starts as false.
     */
    val isPinned: Boolean

    companion object {
        /**
         * personType and personId are read only by the assign branch, as the assignee when the log
         * carries no id of its own.
         */
        fun create(
            log: Log?,
            personType: PersonType,
            personId: String,
        ): LogContent {
            if (log == null) return UnknownLogContent
            // A null values list is treated as empty, so getOrNull gives null and toImmutableList
            // gives empty lists instead of failing.
            val values = log.values ?: emptyList()
            val action =
                log.action ?: return UnknownLogContent
            // The whole dispatch runs inside runCatching, so any exception, such as the explicit
            // throw for an unknown scope, is caught by getOrElse and becomes UnknownLogContent.
            return runCatching {
                when (action) {
                    "changeName" -> {
                        // Only the second entry is read: values [a, b] give newName b, and a
                        // one-entry list gives null.
                        ChangeNameLogContent(newName = values.getOrNull(1))
                    }
                    "startTask" -> {
                        StartFrontAlfTaskContent(
                            taskId = values.getOrNull(0),
                        )
                    }
                    "removeUserTags" -> {
                        RemoveUserTagsLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                            tags = values.toImmutableList(),
                        )
                    }
                    "fallbackCall" -> {
                        FallbackCallLogContent
                    }
                    "interruptWorkflow" -> {
                        InterruptWorkflowLogContent(
                            workflowName = null,
                            personName = null,
                            personKey = values.getOrNull(0),
                            triggerType = log.triggerType,
                            triggerId = log.triggerId
                        )
                    }
                    "cancelAlfByUser" -> {
                        CancelAlfByUserLogContent
                    }
                    "changeScope" -> {
                        // The scope comes from the second entry; any other string or a missing
                        // entry throws, which makes the whole result UnknownLogContent.
                        ChangeScopeLogContent(
                            scope = when (values.getOrNull(1)) {
                                "public" -> Group.Scope.Public
                                "private" -> Group.Scope.Private
                                "all" -> Group.Scope.All
                                else -> throw Exception()
                            }
                        )
                    }
                    "enqueue" -> {
                        QueuedLogContent
                    }
                    "endWorkflow" -> {
                        EndWorkflowLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowName = null,
                            reasonCode = values.getOrNull(0)
                        )
                    }
                    "assign" -> {
                        // Without a logged manager id, the given person is the assignee
                        val (type, id) = values.getOrNull(0)?.let { Pair(PersonType.Manager, it) } ?: Pair(personType, personId)
                        // For values ["m1"] this gives (Manager, "m1"); for empty values it gives
                        // the personType and personId passed to create.
                        AssignLogContent(
                            personType = type,
                            personId = id,
                            assigneeName = null,
                            workflowBotName = null,
                            taskName = null,
                            triggerType = log.triggerType,
                            triggerId = log.triggerId
                        )
                    }
                    "joinMeet" -> {
                        JoinCyneTixContent
                    }
                    "create" -> {
                        // The start date is the first entry; if orThrow throws on a missing value,
                        // runCatching turns the result into UnknownLogContent.
                        CreateChatLogContent(chatName = values.getOrNull(0).orThrow())
                    }
                    "addUserTags" -> {
                        AddUserTagsLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                            tags = values.toImmutableList(),
                        )
                    }
                    "missMeet" -> {
                        // The reason comes from the first entry, which may be null when values is
                        // empty.
                        MissedReasonLogContent(missedReason = MissedReason.fromString(values.getOrNull(0)))
                    }
                    "invite" -> {
                        // managerNames is a list of nulls as long as managerIds, so the two lists
                        // stay parallel by index: three ids give [null, null, null].
                        InviteLogContent(
                            managerIds = values.toImmutableList(),
                            managerNames = values.map { null }.toImmutableList(),
                            workflowBotName = null,
                            taskName = null,
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                        )
                    }
                    "addTags" -> {
                        AddTagsLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                            tags = values.toImmutableList(),
                        )
                    }
                    "unassignTeam" -> {
                        RemoveAssignedTeamLogContent(
                            triggerType = log.triggerType, triggerId = log.triggerId, workflowBotName = null, taskName = null
                        )
                    }
                    "remove" -> {
                        RemoveFollowerLogContent(
                            managerIds = values.toImmutableList(),
                            managerNames = values.map { null }.toImmutableList(),
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                        )
                    }
                    "autoAssign"  -> {
                        AutoAssignLogContent(
                            managerIds = values.toImmutableList(),
                            managerNames = values.map { null }.toImmutableList()
                        )
                    }
                    "snooze" -> {
                        // The first entry is parsed with toLongOrNull, so a missing or non-numeric
                        // value gives a null expiry instead of an exception.
                        SnoozeUserChatLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            expiresAt = values.firstOrNull()?.toLongOrNull(),
                        )
                    }
                    "tryOpenWithAlf" -> {
                        // personName always starts as null here; only the id from the first entry
                        // is taken from the log.
                        EndAlfWithChatOpenLogContent(personName = null, personId = values.getOrNull(0))
                    }
                    "unassign" -> {
                        // The trigger type and id are passed positionally, so their order must
                        // match the constructor.
                        RemoveAssigneeLogContent(
                            log.triggerType, log.triggerId, null, null
                        )
                    }
                    "taskApproval" -> {
                        // The entries are read at indexes 0, 2 and 3, and index 1 is skipped. A
                        // missing manager id or button name becomes an empty string, while a missing
                        // reason stays null.
                        TaskApprovalLogContent(
                            managerId = values.getOrNull(0).orEmpty(),
                            managerName = null,
                            buttonName = values.getOrNull(2).orEmpty(),
                            reason = values.getOrNull(3),
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            taskName = null,
                        )
                    }
                    "updatePriority" -> {
                        UpdatePriorityLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            priority = values.getOrNull(0),
                        )
                    }
                    "tryConnectCall" -> {
                        TryConnectCallWorkflowLogContent(
                            triggerType = log.triggerType, triggerId = log.triggerId, workflowName = null
                        )
                    }
                    "join" -> {
                        JoinChatLogContent
                    }
                    "miss" -> {
                        StateToMissLogContent
                    }
                    "open" -> {
                        OpenUserChatLogContent(log.triggerType, log.triggerId, null, null)
                    }
                    "applyRules" -> {
                        // The values list is passed as it is, with no immutable copy, unlike the
                        // tag and id branches.
                        ApplyFrontAlfRuleContent(values)
                    }
                    "close" -> {
                        CloseUserChatLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                        )
                    }
                    "leave" -> {
                        LeaveChatLogContent
                    }
                    "startWorkflow" -> {
                        StartWorkflowLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowName = null,
                        )
                    }
                    "processBranch" -> {
                        ProcessBranchLogContent(branchName = values.getOrNull(0))
                    }
                    "processByMiss" -> {
                        ProcessByMissCallLogContent(missedReason = MissedReason.fromString(values.getOrNull(0)))
                    }
                    "assignTeam" -> {
                        AssignTeamLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                            teamNames = values.map { null }.toImmutableList(),
                            teamIds = values.toImmutableList()
                        )
                    }
                    "removeTags" -> {
                        RemoveTagsLogContent(
                            triggerType = log.triggerType,
                            triggerId = log.triggerId,
                            workflowBotName = null,
                            taskName = null,
                            tags = values.toImmutableList()
                        )
                    }
                    "melriRia" -> {
                        MelriRiaLogContent(
                            managerIds = values.toImmutableList(),
                            managerNames = values.map { null }.toImmutableList()
                        )
                    }
                    "autoOpen" -> {
                        AutoOpenLogContent
                    }
                    "interruptWorkflowByBot" -> {
                        InterruptWorkflowByBotLogContent(
                            workflowName = null,
                            botName = null,
                            botKey = values.getOrNull(0),
                            triggerType = log.triggerType,
                            triggerId = log.triggerId
                        )
                    }
                    "autoClose" -> {
                        // The close reason is parsed from the first entry; a null result makes the
                        // text fall back to the generic close message.
                        AutoCloseLogContent(postCallCloseReason = PostCallCloseReason.fromString(
                                values.getOrNull(0).orEmpty())
                        )
                    }
                    "leaveMeet" -> {
                        LeaveCyneTixContent
                    }
                    "sendXms" -> {
                        SendXmsLogContent(triggerType = log.triggerType, triggerId = log.triggerId, workflowName = null)
                    }
                    "callbackMeet" -> {
                        CallBackCyneTixContent(values.getOrNull(0))
                    }
                    else -> {
                        UnknownLogContent
                    }
                }
            }.getOrElse { UnknownLogContent }
        }
    }
}
