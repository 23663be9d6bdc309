/*
 * Computes which footer the chat screen shows for one user chat, and pushes it to the action
 * callback from a lambda bound to six stores. Both the bound lambda and the public getState(now)
 * go through the private getState. That method asks getFooterCategory for a FooterCategory and
 * converts it with State.fromFooterCategory. getFooterCategory first resolves the chat's channel
 * operation through getChatOperation, then either uses the chat's own footer key or derives one
 * from the chat state, the close timer and the handling type. All these steps read the shared
 * userChat field, which setUserChat replaces; unbind releases the store subscription.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.dordavel.channel.plugin.android.store.binder.Binder6
import io.channel.plugin.android.feature.chat.view.footer.ChatInteractionView
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.plugin.android.model.api.FooterCategory
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.FooterCategoryStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.store.TimerStore
import io.channel.plugin.android.store.WorkflowEntryStore

/**
 * The action receives every state the bound lambda computes, while getState(now) only returns its
 * result to the caller.
 */
class ChatInteractionBinder(
    private var userChat: UserChat,
    private val action: (ChatInteractionView.State) -> Unit
) : Binder() {
    /**
     * The lambda is given all six store values, and the state is computed from the first five of
     * them.
     */
    private val binder: StoreBinder = Binder6(
        ChannelOperationStore.get().channelOperations,
        TeamStore.get().teams,
        WorkflowEntryStore.get().workflowEntry,
        TimerStore.get().now,
        FooterCategoryStore.get().footerCategoryMap,
        SettingsStore.get().language,
    ).bind { channelOperations, teams, entry, now, footerCategoryMap, language ->
        action.invoke(getState(channelOperations, teams, entry, now, footerCategoryMap))
    }

    /**
     * These are keys into footerCategoryMap; DETERMINED_BY_FRONT marks a chat whose key is derived
     * locally rather than read directly.
     */
    private object Const {
        const val BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE = "blockedWithChatUnavailableMessage"
        const val BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON = "blockedClosedChatWithNewChatButton"
        const val BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON = "blockedClosedChatWithoutButton"
        const val INPUT_WITH_TYPE_MESSAGE = "inputWithTypeMessage"
        const val DETERMINED_BY_FRONT = "determinedByFront"

        /**
         * These keys replace the input when the chat's handlingType is workflow or
         * followUpMandatory.
         */
        const val HIDDEN_HANDLING_WORKFLOW = "handlingWorkflow"
        const val HIDDEN_FOLLOW_UP_MANDATORY = "handlingFollowUpMandatory"
    }

    private fun getState (
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        workflowEntry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>,
    ) : ChatInteractionView.State {
        val footerCategory = getFooterCategory(
            channelOperations,
            teams,
            workflowEntry,
            now,
            footerCategoryMap
        )
        return  ChatInteractionView.State.fromFooterCategory(footerCategory)
    }

    /**
     * Prefers the operation linked to the chat's team. If the chat has no team, the team is not in
     * the map, it has no operation id, or that id is missing, it falls back to the first operation
     * flagged defaultOperation, and returns null when there is none.
     */
    private fun getChatOperation(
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
     * Maps handlingType to a key: workflow and followUpMandatory hide the input, and anything
     * else, including null, shows the normal message input.
     */
    private fun overrideInputVisibilityByHandling(userChat: UserChat?): String {
        val handlingType = userChat?.handlingType
        return when (handlingType) {
            "workflow" -> Const.HIDDEN_HANDLING_WORKFLOW
            "followUpMandatory" -> Const.HIDDEN_FOLLOW_UP_MANDATORY
            else -> Const.INPUT_WITH_TYPE_MESSAGE
        }
    }

    private fun getFooterCategory(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        workflowEntry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>,
    ): FooterCategory? {
        // More than one operation is enough to offer a new-chat button on a closed chat.
        val hasMultipleOperation = channelOperations.values.size > 1
        val chatOperation = getChatOperation(channelOperations, teams)

        // Without a resolvable operation no footer is shown at all, even if the chat carries its
        // own footer key.
        chatOperation ?: return null

        val footerCategoryKey = userChat?.footerCategory

        // An explicit key present in the map wins. Any other key that is absent from the map and
        // is not DETERMINED_BY_FRONT yields null instead of a derived category.
        if (footerCategoryMap.containsKey(footerCategoryKey)) {
            return footerCategoryMap[footerCategoryKey]
        } else if (footerCategoryKey != Const.DETERMINED_BY_FRONT) {
            return null
        }

        val footerCategory = when(userChat?.state) {
            UserChatState.Closed -> {
                val closedAt = userChat?.closedAt
                val blockReplyingAfterClosedTimeDuration =
                    chatOperation.blockReplyingAfterClosedTimeDuration
                // A duration of 0 blocks replying as soon as the chat closes. Example: closedAt
                // 1000, duration 500 and now 1600 give 1600 > 1500, so the timer has expired and
                // the chat is blocked; at now 1400 the input stays open. A null duration or a null
                // closedAt never counts as expired.
                val isReplyingTimerNil = blockReplyingAfterClosedTimeDuration == 0L
                val isReplyingTimerExpired =
                    closedAt != null && blockReplyingAfterClosedTimeDuration != null && now > closedAt + blockReplyingAfterClosedTimeDuration
                if (!isReplyingTimerNil && !isReplyingTimerExpired) {
                    overrideInputVisibilityByHandling(userChat)
                } else if (hasMultipleOperation || ChannelSelector.shouldAcceptAction(chatOperation) || workflowEntry != null) {
                    Const.BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON
                } else {
                    Const.BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON
                }
            }
            UserChatState.Initial -> {
                // A chat that has not started can only be written to while the operation accepts
                // actions.
                if (ChannelSelector.shouldAcceptAction(chatOperation)) {
                    Const.INPUT_WITH_TYPE_MESSAGE
                } else {
                    Const.BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE
                }
            }
            else -> overrideInputVisibilityByHandling(userChat)
        }

        // The derived key may still be missing from the map, in which case null is returned.
        return footerCategoryMap[footerCategory]
    }

    /**
     * Reads each store's current value directly and uses the caller's timestamp instead of the
     * timer store.
     */
    fun getState(now: Long): ChatInteractionView.State {
        val entry = WorkflowEntryStore.get().workflowEntry.get()
        return getState(
            ChannelOperationStore.get().channelOperations.get(),
            TeamStore.get().teams.get(),
            entry,
            now,
            FooterCategoryStore.get().footerCategoryMap.get()
        )
    }

    override fun unbind() {
        binder.unbind()
    }

    /**
     * The field is replaced before revoke, so anything the binder runs afterwards reads the new
     * chat.
     */
    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }
}
