/*
 * Declares the suspend entry points for running app commands, Wam actions and Wam events within a
 * chat context, and for removing a user's app. It also exposes a stream of Action2 values through
 * observeState.
 */
package app.command

import chat.command.Action2
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.WamEvent
import kotlinx.coroutines.flow.Flow

public interface CommandHandler {

  public fun observeState(): Flow<Action2>

  /**
   * input defaults to an empty map, so callers without typed parameters can omit it.
   */
  public suspend fun handleCommandAction(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    chatTitle: String,
    rootMessageId: String?,
    broadcast: Boolean,
    isWhisper: Boolean,
    appId: String,
    commandName: String,
    trigger: Trigger,
    input: Map<String, ParamDefinition.TypedValue<*>> = emptyMap(),
    cause: Action2.Cause
  )

  /**
   * Takes the action as an Action.Wam value instead of the appId and commandName pair that
   * handleCommandAction uses.
   */
  public suspend fun handleWamAction(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    chatTitle: String?,
    rootMessageId: String?,
    broadcast: Boolean,
    isWhisper: Boolean,
    wamAction: Action.Wam,
    cause: Action2.Cause
  )

  /**
   * Unlike the two action methods, broadcast and isWhisper are nullable here, and no Action2.Cause
   * is taken.
   */
  public suspend fun handleWamEvent(
    channelId: String,
    managerId: String,
    chatType: ChatType?,
    chatId: String?,
    chatTitle: String?,
    rootMessageId: String?,
    broadcast: Boolean?,
    isWhisper: Boolean?,
    wamEvent: WamEvent,
    appId: String
  )

  /**
   * Needs only channel, manager, app and user ids, with no chat context.
   */
  public suspend fun removeUserApp(channelId: String, managerId: String, appId: String, userId: String)
}
