/*
 * Holds the reference objects that messages point to, with each kind in its own map keyed by id,
 * plus a set of saved message ids. contains checks whether a CacheKey's id is already a key in the
 * matching map, and insertKey records that id with a null value, so presence is tracked apart from
 * loaded values. The putBundle extensions later fill the maps with real objects under the same
 * ids.
 */
package app.keys

import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow

/**
 * The maps are mutable and exposed directly; a null value records only that the id was inserted.
 * savedMessageIds is never consulted by contains.
 */
data class MessageReferenceDataMap(
  val managers: HashMap<String, Manager?> = HashMap(),
  val bots: HashMap<String, Bot?> = hashMapOf(),
  val users: HashMap<String, User?> = hashMapOf(),
  val rootMessages: HashMap<String, Message?> = hashMapOf(),
  val channels: HashMap<String, Channel?> = hashMapOf(),
  val billSetting: HashMap<String, BillSetting?> = hashMapOf(),
  val teams: HashMap<String, Team?> = hashMapOf(),
  val workflows: HashMap<String, Workflow?> = hashMapOf(),
  val operatorStatuses: HashMap<String, OperatorStatus?> = hashMapOf(),
  val savedMessageIds: HashSet<String> = hashSetOf(),
  val rules: HashMap<String, FrontAlfRule?> = hashMapOf(),
  val tasks: HashMap<String, FrontAlfTask?> = hashMapOf(),
) {

  /**
   * Uses containsKey rather than a non-null lookup, so an id that insertKey stored with a null
   * value counts as present. For example, after insertKey(TeamKey t1), this returns true while
   * teams[t1] is still null.
   */
  operator fun contains(key: CacheKey): Boolean {
    return when (key) {
      is CacheKey.PersonKey -> {
        when (key.personType) {
          PersonType.Manager -> managers.containsKey(key.personId)
          PersonType.Bot -> bots.containsKey(key.personId)
          PersonType.User -> users.containsKey(key.personId)
          // Unknown person types are never reported present.
          PersonType._Unknown -> false
        }
      }
      is CacheKey.BillSettingKey -> billSetting.containsKey(key.channelId)
      is CacheKey.ChannelKey -> channels.containsKey(key.channelId)
      is CacheKey.OperatorStatusKey -> operatorStatuses.containsKey(key.managerId)
      is CacheKey.RootMessageKey -> rootMessages.containsKey(key.rootMessageId)
      is CacheKey.TeamKey -> teams.containsKey(key.teamId)
      is CacheKey.WorkflowKey -> workflows.containsKey(key.workflowId)
      is CacheKey.TaskKey -> tasks.containsKey(key.taskId)
      is CacheKey.RuleKeys -> {
        val ruleIds = key.ruleIds
        // An empty rule id list needs no lookups, so it counts as present.
        if (ruleIds != null && ruleIds.isEmpty()) {
          return true
        }
        // Every listed rule must be present, and one absent id makes the whole key missing: ids r1
        // and r2 with only r1 stored give false.
        for (ruleId in ruleIds) {
          if (!rules.containsKey(ruleId)) {
            return false
          }
        }
        return true
      }
    }
  }

  /**
   * Marks a key as present by storing null under its id, which overwrites any object already
   * stored there. Unknown person types and RuleKeys insert nothing, so a non-empty RuleKeys stays
   * missing until every rule id is in rules.
   */
  fun insertKey(key: CacheKey) {
    when (key) {
      is CacheKey.PersonKey -> {
        when (key.personType) {
          PersonType.Manager -> managers[key.personId] = null
          PersonType.Bot -> bots[key.personId] = null
          PersonType.User -> users[key.personId] = null
          PersonType._Unknown -> {}
        }
      }
      is CacheKey.BillSettingKey -> billSetting[key.channelId] = null
      is CacheKey.ChannelKey -> channels[key.channelId] = null
      is CacheKey.OperatorStatusKey -> operatorStatuses[key.managerId] = null
      is CacheKey.RootMessageKey -> rootMessages[key.rootMessageId] = null
      is CacheKey.TeamKey -> teams[key.teamId] = null
      is CacheKey.WorkflowKey -> workflows[key.workflowId] = null
      is CacheKey.RuleKeys -> {
      }
      is CacheKey.TaskKey -> tasks[key.taskId] = null
    }
  }
}
