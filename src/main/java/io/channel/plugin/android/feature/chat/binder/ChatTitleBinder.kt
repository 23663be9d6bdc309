/*
 * Decides which profile images, title text and operating-time info the chat header shows, and
 * passes them to the action callback from a lambda bound to seven stores. The lambda resolves the
 * chat's channel operation through getChannelOperation and builds an OperationTime from it. It
 * then walks a fixed priority list and stops at the first match: the handling bot, the assigned
 * manager, the channel when operator profiles are hidden, two operators, and finally the channel
 * itself. setUserChat swaps the chat these rules read, and unbind releases the subscription.
 */
package io.channel.plugin.android.feature.chat.binder

import callback.ActionType2
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.binder.Binder7
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.view.ChatTitleView
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore

class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: ActionType2<
        List<ProfileEntity?>,
        String?,
        ChatTitleView.OperationTime?
    >
) : Binder() {
    private val binder: StoreBinder = Binder7(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        TeamStore.get().teams,
        ManagerStore.get().managers,
        ManagerStore.get().operators,
        BotStore.get().bots,
        SettingsStore.get().language,
    ).bind {
            channel, channelOperations, teams, managers, operators, bots, language ->

        val channelOperation = getChannelOperation(channelOperations, teams)

        // A chat handled by alf shows the bot's own profile and name, but only when handling
        // carries a bot.
        val isBot = userChat.handlingType == "alf"
        val isOpenAtTime = channelOperation?.inOperation == true
        // Operating time is offered only when the channel has more than one operation.
        val isOperatingTimeVisible = channelOperations.size > 1

        val openAtTime = ChatTitleView.OperationTime.of(
            isOperatingTimeVisible,
            userChat.handling?.type,
            isOpenAtTime,
            ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay),
            AwayOption.fromValue(channelOperation?.awayOption),
            channelOperation?.nextOperatingAt,
            isBot
        )

        val expectedResponseDelay = ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay)
        if (isBot && userChat.handling?.bot != null) {
            val bot = userChat.handling?.bot
            val displayName = bot?.name
            action.invoke(listOf(bot), displayName, openAtTime)
            return@bind
        }

        // An assignee always decides the title. If the assignee is absent from the managers map, a
        // null profile and null name are passed. A manager flagged displayAsChannel is shown as
        // the channel.
        if (userChat.assigneeId != null) {
            val manager = managers[userChat.assigneeId]
            if (manager?.displayAsChannel == true) {
                action.invoke(listOf(channel), channel?.name, openAtTime)
                return@bind
            }

            action.invoke(listOf(manager), manager?.name, openAtTime)
            return@bind
        }

        // Only an explicit false hides operators; a null channel or a null flag falls through to
        // the next rule.
        if (channel?.showOperatorProfile == false) {
            action.invoke(listOf(channel), channel.name, openAtTime)
            return@bind
        }

        // Two operators are shown only while the operation is in operation and its delay is not
        // Delayed. A size of at least 2 keeps subList(0, 2) in range, and the title stays the
        // channel name.
        if (operators.size >= 2 && isOpenAtTime && expectedResponseDelay != ExpectedResponseDelay.Delayed) {
            action.invoke(operators.toList().subList(0, 2), channel?.name, openAtTime)
            return@bind
        }

        // This is the fallback when no rule above applied, for example with fewer than two
        // operators or outside operating hours.
        action.invoke(listOf(channel), channel?.name, openAtTime)
    }

    /**
     * Uses the team's linked operation when both the team and that operation exist in the maps,
     * otherwise the first operation marked defaultOperation, otherwise null.
     */
    private fun getChannelOperation(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>
    ): ChannelOperation? {
        val teamId = userChat.teamId
        val team = teamId?.let { teams[it] }

        val channelOperationId = team?.channelOperationId
        channelOperationId?.let {
            channelOperations[it]?.let { operation ->
                return operation
            }
        }

        return channelOperations.values.firstOrNull { it.defaultOperation }
    }

    /**
     * The field is assigned before revoke, so any later run of the bound lambda reads the new
     * chat's assignee, team and handling.
     */
    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
