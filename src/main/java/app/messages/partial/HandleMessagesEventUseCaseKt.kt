/*
 * Turns MessageAction events into an updated map of message items keyed by message id, and passes
 * each result to the scope's applyNewItems with a matching MessageEvent. handleMessagesEvent is
 * the single entry point. Add and edit events build items with createMessageItem, fill in their
 * referenced entities with processMessageReference and, for chat items, derive group translation
 * states with groupMessages. processMessageReference reads referenceDataMap, falls back to the
 * repositories and records each item's keys in referenceKeyMap. The Handle* entity events later
 * ask that map for dependents and patch them through createMissingReferences, while unresolved
 * keys are emitted on lazyFetchRequestFlow.
 */
package app.messages.partial

import app.chat.messages.Translation2 as Translation
import util.graph.createUpdateExpression
import app.keys.CacheKey
import app.keys.MessageEvent
import app.keys.Ref
import app.keys.Ref.BillSettingRef
import app.keys.Ref.BotRef
import app.keys.Ref.ChannelRef
import app.keys.Ref.ManagerRef
import app.keys.Ref.MessageRef
import app.keys.Ref.OperatorStatusRef
import app.keys.Ref.RuleRef
import app.keys.Ref.TaskRef
import app.keys.Ref.TeamRef
import app.keys.Ref.UserRef
import app.keys.Ref.WorkflowRef
import app.keys.putAllBundles
import app.keys.putBundle
import app.keys.toMessageEvent
import app.message.MessageAction2 as MessageAction
import app.messages.ReferenceDataScope
import app.extensions.runSuspendIfNull
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.model.api.FrontAlfRule
import com.dordavel.channel.desk.android.model.api.FrontAlfTask
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Team
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.Workflow
import io.channel.desk.android.domain.model.ir.toIr
import io.channel.desk.android.domain.model.ir.visitor.transformer.LocalizedManagerMentionTransformer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.content.AssignTeamLogContent
import log.content.ChatMessageItem
import log.content.LogItem
import log.content.MessageLogContent
import log.content.MessageTranslationState
import log.content.TeamTrigger

/**
 * Resolves every recipient key of one item to its entity and folds each one into the item through
 * update, returning the final item. The input is never changed; result is rebound after each
 * update. For most kinds the lookup checks the cache first and then the repository, and a fetched
 * entity is written back to referenceDataMap so later items in the same batch hit the cache. Keys
 * are handled one after another, so repository calls for uncached keys run in sequence.
 */
private suspend fun processMessageReference(
    scope: ReferenceDataScope,
    channelId: String,
    item: MessageLogContent<*>,
): MessageLogContent<*> {
    var result = item
    // 아이템의 참조를 keymap 에 업데이트
    val dependencyExpression = createUpdateExpression(item.messageId, item.recipients.toSet())
    scope.referenceKeyMap.update(dependencyExpression)

    item.recipients.forEach { key ->
        when (key) {
            is CacheKey.ChannelKey -> {
                // On a cache miss the repository is asked, and a fetched channel is cached under
                // its own id.
                val channel = scope.referenceDataMap.channels[key.channelId] ?: scope.channelRepository.getChannel(key.channelId)?.also {
                    scope.referenceDataMap.channels[it.id] = it
                }
                channel?.let { result = result.update(ChannelRef(it)) }
                // The emit block goes to runSuspendIfNull on the possibly-null channel, so an
                // unresolved key is offered to lazyFetchRequestFlow and the item continues without
                // a ChannelRef.
                channel.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
            }
            is CacheKey.BillSettingKey -> {
                // Any repository error becomes null, except CancellationException, which is
                // rethrown so coroutine cancellation is not swallowed by runCatching.
                val setting = scope.referenceDataMap.billSetting[key.channelId] ?: key.channelId.runCatching {
                    scope.billSettingRepository.getBillSetting2(this)?.also {
                        scope.referenceDataMap.billSetting[it.channelId] = it
                    }
                }.getOrElse { error ->
                    if (error is CancellationException) throw error else null
                }
                setting?.let { result = result.update(BillSettingRef(it.channelId, it)) }
                setting.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
            }
            is CacheKey.OperatorStatusKey -> {
                // Operator statuses are only read from the cache here; no repository is called for
                // this kind of key.
                val status = scope.referenceDataMap.operatorStatuses[key.managerId]
                status?.let { result = result.update(OperatorStatusRef(it)) }
                status.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
            }
            is CacheKey.PersonKey -> {
                when (key.personType) {
                    PersonType.Manager -> {
                        // Manager lookup has no runCatching, so a repository exception leaves this
                        // function and reaches the caller.
                        val manager = scope.referenceDataMap.managers[key.personId] ?: scope.managerRepository.getManager(channelId, key.personId)
                            ?.also {
                                scope.referenceDataMap.managers[it.id] = it
                            }
                        manager?.let { result = result.update(ManagerRef(it)) }
                        manager.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
                    }
                    PersonType.Bot -> {
                        // Bot and user repository calls switch to Dispatchers.IO. The bot branch
                        // has no lazy-fetch emit, so a missing bot simply leaves the item without
                        // a BotRef.
                        val bot = scope.referenceDataMap.bots[key.personId] ?: withContext(Dispatchers.IO) {
                            scope.botRepository.getBot(key.personId)?.also {
                                scope.referenceDataMap.bots[it.id] = it
                            }
                        }
                        bot?.let { result = result.update(BotRef(it)) }
                    }
                    PersonType.User -> {
                        val user = scope.referenceDataMap.users[key.personId] ?: withContext(Dispatchers.IO) {
                            scope.userRepository.getUserById(key.personId)?.also {
                                scope.referenceDataMap.users[it.id] = it
                            }
                        }
                        user?.let { result = result.update(UserRef(it)) }
                        user.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
                    }
                    // Unknown person types add nothing to the item.
                    PersonType._Unknown -> {

                    }
                }
            }
            is CacheKey.RootMessageKey -> {
                // Root messages and teams are cache-only and queue nothing when absent. For log
                // items, handleMessagesEvent fetches teams into the cache before this runs, so a
                // TeamKey can usually be resolved.
                val rootMsg = scope.referenceDataMap.rootMessages[key.rootMessageId]
                rootMsg?.let { result = result.update(MessageRef(it)) }
            }
            is CacheKey.TeamKey -> {
                val team = scope.referenceDataMap.teams[key.teamId]
                team?.let { result = result.update(TeamRef(it)) }
            }
            is CacheKey.WorkflowKey -> {
                val workflow = scope.referenceDataMap.workflows[key.workflowId] ?: key.workflowId.runCatching {
                    // The getWorkflow2 result is used without a null check; any thrown error
                    // becomes null in getOrElse below.
                    scope.workflowRepository.getWorkflow2(channelId, this).also {
                        scope.referenceDataMap.workflows[it.id] = it
                    }
                }.getOrElse { error ->
                    if (error is CancellationException) throw error else null
                }
                workflow?.let { result = result.update(WorkflowRef(it)) }
                workflow.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
            }
            is CacheKey.RuleKeys -> {
                // Only ids with no cache entry are requested. For example, with ruleIds [a, b, c]
                // where a is cached, b and c are fetched in one batched call. If only b comes
                // back, c is stored as null and the RuleRef gets [a, b].
                val missingRuleIds = key.ruleIds.filter { ruleId ->
                    scope.referenceDataMap.rules.containsKey(ruleId).not()
                }
                if (missingRuleIds.isNotEmpty()) {
                    runCatching {
                        val fetchedRules = scope.frontAlfRepository.getFrontAlfRules2(channelId, missingRuleIds)
                        fetchedRules.forEach { rule ->
                            scope.referenceDataMap.rules[rule.id] = rule
                        }
                        val fetchedIds = fetchedRules.map { it.id }.toSet()
                        missingRuleIds.forEach { ruleId ->
                            if (fetchedIds.contains(ruleId).not()) {
                                // Storing null for ids the server did not return keeps containsKey
                                // true, so those ids are not requested again for the next item.
                                scope.referenceDataMap.rules[ruleId] = null
                            }
                        }
                    }.onFailure { error ->
                        if (error is CancellationException) throw error
                        // On failure the whole key is queued, and return@forEach moves on to the
                        // next recipient key. No RuleRef is added for this key, not even for rules
                        // that were already cached.
                        scope.lazyFetchRequestFlow.emit(key)
                        return@forEach
                    }
                }
                // Only non-null cache entries reach the RuleRef; when none remain the item is left
                // as it was.
                val rules = key.ruleIds.mapNotNull { ruleId ->
                    scope.referenceDataMap.rules[ruleId]
                }
                if (rules.isNotEmpty()) {
                    result = result.update(RuleRef(rules))
                }
            }
            is CacheKey.TaskKey -> {
                // Same cache, fetch and cache-write pattern as workflows; a failed fetch becomes
                // null and the key is queued for a lazy fetch.
                val task = scope.referenceDataMap.tasks[key.taskId] ?: key.taskId.runCatching {
                    scope.frontAlfRepository.getFrontAlfTask2(channelId, this)?.also {
                        scope.referenceDataMap.tasks[it.id] = it
                    }
                }.getOrElse { error ->
                    if (error is CancellationException) throw error else null
                }
                task?.let { result = result.update(TaskRef(it)) }
                task.runSuspendIfNull { scope.lazyFetchRequestFlow.emit(key) }
            }
        }
    }

    return result
}

// 누락된 참조 데이터 생성 공통 로직
private suspend fun createMissingReferences(
    scope: ReferenceDataScope,
    items: Map<String, MessageLogContent<*>>, 
    messageIds: Set<String>,
    onCreateReference: () -> Ref
) {
    // tempItems is rebound, not mutated, so the caller's map is never changed. onCreateReference
    // runs once, and only when at least one message depends on the key, so the cache write it
    // performs is skipped when messageIds is empty. Ids missing from items are skipped, yet
    // applyNewItems still runs once the set is non-empty.
    var tempItems = items
    if (messageIds.isNotEmpty()) {
        val updatedRef = onCreateReference()
        
        messageIds.forEach { messageId ->
            tempItems[messageId]?.let { messageContent ->
                val updatedContent = messageContent.update(updatedRef)
                tempItems = tempItems + (messageId to updatedContent)
            }
        }
        scope.applyNewItems(tempItems, MessageEvent.UpdateMessage)
    }
}

private fun createMessageItem(
    scope: ReferenceDataScope,
    message: Message,
    key: String?,
): MessageLogContent<*> {
    // Log messages become LogItem. Chat messages become ChatMessageItem carrying the given key and
    // a saved flag read from savedMessageIds, so HandleUpdateSaved must keep that set current
    // before new items are built.
    val item = if (message.isLog()) {
        LogItem.Factory.create(message.id)
    } else {
        ChatMessageItem.Factory.create(message.id, key).copy(
            saved = scope.referenceDataMap.savedMessageIds.contains(message.id)
        )
    }
    return item.applyMessage(message)
}

private fun groupMessages(
    messages: Map<String, MessageLogContent<*>>,
    isAutoTranslateEnabled: Boolean,
): Map<String, MessageLogContent<*>> {
    // Sorts chat items by createdAt and splits them into runs: an item starts a new group unless
    // isSameMessage matches the one before it. Only each group head gets a new translationState.
    // Tail items and non-chat items such as LogItem are returned unchanged.
    val chatItems = messages.values.filterIsInstance<ChatMessageItem>().sortedBy { it.createdAt }
    if (chatItems.isEmpty()) return messages

    val grouped = messages.toMutableMap()
    var headItem: ChatMessageItem? = null
    var tailTranslatedCount = 0
    var anyNonSourceLanguage = false

    // Picks the head state in order. No translatable item in the group gives HideState. A head
    // already in RollbackState stays there. With auto-translate on, any Translated preview gives
    // RollbackState, otherwise HideState. With auto-translate off the result is TranslateState.
    // For example, a head plus two tails where one tail has a translatable language and
    // auto-translate is off gives count 1 and TranslateState.
    fun applyTail() {
        val head = headItem ?: return
        val newState = when {
            tailTranslatedCount == 0 -> MessageTranslationState.Hide
            head.translatableState is MessageTranslationState.Rollback -> MessageTranslationState.Rollback
            isAutoTranslateEnabled && anyNonSourceLanguage -> MessageTranslationState.Rollback
            isAutoTranslateEnabled -> MessageTranslationState.Hide
            else -> MessageTranslationState.Translate
        }
        grouped[head.messageId] = head.copy(translatableState = newState)
    }

    // The counts include the head itself, and getOrNull(-1) makes the first item always start a
    // group.
    chatItems.forEachIndexed { index, chatItem ->
        val isSameGroup = chatItem.isSameMessage(chatItems.getOrNull(index - 1))
        if (!isSameGroup) {
            applyTail()
            headItem = chatItem
            tailTranslatedCount = if (chatItem.hasTranslation) 1 else 0
            anyNonSourceLanguage = chatItem.preview is Translation.Translated
        } else {
            if (chatItem.hasTranslation) tailTranslatedCount += 1
            if (chatItem.preview is Translation.Translated) anyNonSourceLanguage = true
        }
        // The last group has no following head to trigger applyTail, so it is flushed here.
        if (index == chatItems.lastIndex) {
            applyTail()
        }
    }

    return grouped
}

/**
 * A chat item counts as translatable when its language is set and FormatUtils.isLanguage rejects
 * that language.
 */
private val ChatMessageItem.hasTranslation: Boolean
    get() = language != null && FormatUtils2.isLanguage(language).not()

/**
 * Each create*Update helper writes the entity into referenceDataMap and wraps it in the matching
 * Ref. They run only inside createMissingReferences, so the cache write happens only when
 * dependents exist.
 */
private fun createManagerUpdate(scope: ReferenceDataScope, manager: Manager): Ref {
    scope.referenceDataMap.managers[manager.id] = manager
    return ManagerRef(manager)
}

private fun createBotUpdate(scope: ReferenceDataScope, bot: Bot): Ref {
    scope.referenceDataMap.bots[bot.id] = bot
    return BotRef(bot)
}

private fun createUserUpdate(scope: ReferenceDataScope, user: User): Ref {
    scope.referenceDataMap.users[user.id] = user
    return UserRef(user)
}

private fun createChannelUpdate(scope: ReferenceDataScope, channel: Channel): Ref {
    scope.referenceDataMap.channels[channel.id] = channel
    return ChannelRef(channel)
}

/**
 * Bill settings are cached under the event's channelId, matching the key that
 * processMessageReference reads.
 */
private fun createSettingUpdate(scope: ReferenceDataScope, event: MessageAction.HandleBillSetting): Ref {
    scope.referenceDataMap.billSetting[event.channelId] = event.billSetting
    return BillSettingRef(event.channelId, event.billSetting)
}

private fun createTeamUpdate(scope: ReferenceDataScope, team: Team): Ref {
    scope.referenceDataMap.teams[team.id] = team
    return TeamRef(team)
}

private fun createWorkflowUpdate(scope: ReferenceDataScope, workflow: Workflow): Ref {
    scope.referenceDataMap.workflows[workflow.id] = workflow
    return WorkflowRef(workflow)
}

private fun createOperatorStatusUpdate(scope: ReferenceDataScope, status: OperatorStatus): Ref {
    scope.referenceDataMap.operatorStatuses[status.managerId] = status
    return OperatorStatusRef(status)
}

private fun createTaskUpdate(scope: ReferenceDataScope, task: FrontAlfTask): Ref {
    scope.referenceDataMap.tasks[task.id] = task
    return TaskRef(task)
}

/**
 * Later rules with the same id win in associateBy, and putAll overwrites null entries that were
 * stored for ids the server did not return.
 */
private fun createRuleUpdate(scope: ReferenceDataScope, rules: List<FrontAlfRule>): Ref {
    scope.referenceDataMap.rules.putAll(rules.associateBy { it.id })
    return RuleRef(rules)
}

/**
 * Only Translated values change: their node is rewritten so manager mentions use the given
 * id-to-name map. Any other Translation is returned as is.
 */
private fun Translation.toLocalized(
    mentionedManagerIdAndNames: Map<String, String>,
): Translation {
    val translated = this as? Translation.Translated ?: return this
    val node = translated.node.transform(
        LocalizedManagerMentionTransformer(mentionedManagerIdAndNames),
    )
    return translated.copy(node = node)
}

/**
 * Dispatches one MessageAction. Every branch builds a new map from items rather than changing it,
 * and most branches end in applyNewItems. The UpdateMessage, HandleUpdateSaved,
 * HandleEditSendFailed and HandleToggleAlfReferenceExpanded branches call it only when their
 * target item exists.
 */
internal suspend fun ReferenceDataScope.handleMessagesEvent(
    channelId: String,
    event: MessageAction, 
    items: Map<String, MessageLogContent<*>>,
) {
    when (event) {
        is MessageAction.AddMessage -> {
            // The bundle's entities go into the cache before the item is resolved, so
            // processMessageReference finds them without repository calls.
            referenceDataMap.putBundle(event.bundle)
            val bundle = event.bundle
            // The key of an item already in the map takes priority over the bundle's key, so a
            // re-added message keeps its existing key.
            val pendingKey = items[bundle.message.id]?.key
            val item = createMessageItem(this, bundle.message, pendingKey ?: bundle.key)
            val previewedItem = when (item) {
                is ChatMessageItem -> {
                    // Keeping the existing preview and translationState stops a re-added message
                    // from losing a translation it already shows.
                    val existed = items[bundle.message.id] as? ChatMessageItem
                    if (existed != null) item.copy(translationState = existed.preview, translatableState = existed.translatableState)
                    else item
                }
                is LogItem -> {
                    val trigger = item.trigger
                    // Teams named by a team trigger are fetched into the cache here because the
                    // TeamKey branch of processMessageReference only reads the cache. Failures
                    // other than cancellation are ignored.
                    if (trigger is TeamTrigger) {
                        runCatching {
                            val team = teamRepository.fetchTeam(trigger.teamId)
                            team?.let {
                                referenceDataMap.teams[it.id] = it
                            }
                        }.onFailure { error ->
                            if (error is CancellationException) throw error
                        }
                    }
                    when (item.content) {
                        is AssignTeamLogContent -> {
                            // One runCatching wraps the whole loop, so a failure on one team id
                            // skips the remaining ids.
                            runCatching {
                                item.content.teamIds.forEach { teamId ->
                                    val team = teamRepository.fetchTeam(teamId)
                                    team?.let {
                                        referenceDataMap.teams[teamId] = it
                                    }
                                }
                            }.onFailure { error ->
                                if (error is CancellationException) throw error
                            }
                        }
                        else -> {
                        }
                    }
                    item
                }
                else -> item
            }
            val itemRefreshed = processMessageReference(this, channelId, previewedItem)
            val messages = items + (itemRefreshed.messageId to itemRefreshed)
            // Group translation states are recomputed only when auto-translate is off; with it on,
            // the merged map is applied unchanged.
            val groupedMessages = if (event.isAutoTranslateEnabled) {
                messages
            } else {
                groupMessages(messages, isAutoTranslateEnabled = false)
            }
            applyNewItems(groupedMessages, MessageEvent.AddMessage(event.deferred))
        }
        is MessageAction.AddMessages -> {
            val bundle = event.bundle
            // All bundle entities are cached first, so reference resolution for the whole batch
            // can mostly use the cache.
            referenceDataMap.putAllBundles(bundle)

            // map on a List is inline, so the suspending team fetches and processMessageReference
            // calls run one item at a time. associateBy keeps the last item when two share a
            // message id.
            var messages: Map<String, MessageLogContent<*>> = bundle.messages.values.map { message ->
                createMessageItem(this, message, null)
            }
                .map { item ->
                    when (item) {
                        is ChatMessageItem -> {
                            item
                        }
                        is LogItem -> {
                            val trigger = item.trigger
                            if (trigger is TeamTrigger) {
                                runCatching {
                                    val team = teamRepository.fetchTeam(trigger.teamId)
                                    team?.let {
                                        referenceDataMap.teams[it.id] = it
                                    }
                                }.onFailure { error ->
                                    if (error is CancellationException) throw error
                                }
                            }
                            when (item.content) {
                                is AssignTeamLogContent -> {
                                    runCatching {
                                        item.content.teamIds.forEach { teamId ->
                                            val team = teamRepository.fetchTeam(teamId)
                                            team?.let {
                                                referenceDataMap.teams[teamId] = it
                                            }
                                        }
                                    }.onFailure { error ->
                                        if (error is CancellationException) throw error
                                    }
                                }
                                else -> Unit
                            }
                            item
                        }
                        else -> item
                    }
                }
                .map { item ->
                    processMessageReference(this, channelId, item)
                }
                .associateBy { it.messageId }

            // Translations are applied only to chat items whose language differs from the current
            // language. Items in the current language keep their original preview even when the
            // bundle carries a translation for them.
            if (event.isAutoTranslateEnabled && bundle.translatedMessages.isNotEmpty()) {
                val currentLanguage = FormatUtils2.getDeviceLanguage()
                val translations = bundle.translatedMessages.associateBy { it.messageId }
                val localizedMessages = messages.toMutableMap()

                translations.forEach { (id, translation) ->
                    val message = localizedMessages[id]
                    // The preview is built by converting the translated blocks to IR and
                    // localizing manager mentions with this item's id-to-name map.
                    if (message is ChatMessageItem && message.language != currentLanguage) {
                        localizedMessages[id] = message.copy(
                            translationState = Translation.Translated(
                                node = translation.blocks.toIr().transform(
                                    LocalizedManagerMentionTransformer(message.mentionedManagerIdAndNames),
                                ),
                                language = currentLanguage,
                                false,
                            ),
                        )
                    }
                }

                messages = localizedMessages
            }

            // groupMessages sees only this batch, so group boundaries and head states are decided
            // without the items already in the map. Batch entries replace existing entries with
            // the same id.
            val updatedItems = items + groupMessages(messages, event.isAutoTranslateEnabled)
            // The local event shadows the parameter from here on, turning the sort order and
            // deferred into the MessageEvent to apply.
            val event = event.addMessagesSortOrder.toMessageEvent(event.deferred)
            applyNewItems(updatedItems, event)
        }
        is MessageAction.UpdateMessage -> {
            var currentItems = items
            val message = event.message
            var isUpdated = false

            // 메시지별 레퍼런스 업데이트
            val rootMessageKey = CacheKey.RootMessageKey(
                message.channelId,
                message.chatType,
                message.chatId,
                message.id,
            )
            // Items quoting this message as their root receive the new MessageRef first, before
            // the message's own item is refreshed below.
            val messageRefDependants = referenceKeyMap.getDependents(rootMessageKey)
            messageRefDependants.forEach { messageId ->
                currentItems[messageId]?.let { messageContent ->
                    val updatedContent = messageContent.update(MessageRef(message))
                    currentItems = currentItems + (messageId to updatedContent)
                    isUpdated = true
                }
            }

            // 메시지 자체 업데이트
            currentItems[message.id]?.let { messageContent ->
                val updatedMessageContent = messageContent.applyMessage(message)
                // After the new message data is applied, references are resolved again because the
                // recipient keys may have changed. This also re-registers the item's keys in
                // referenceKeyMap.
                val refreshedContent = processMessageReference(
                    this,
                    channelId,
                    updatedMessageContent,
                )
                currentItems = currentItems + (message.id to refreshedContent)
                isUpdated = true
            }

            // If neither the message nor any dependent is loaded, nothing is applied.
            if (isUpdated) {
                applyNewItems(currentItems, MessageEvent.UpdateMessage)
            }
        }
        is MessageAction.UpdateTranslatedMessagesFromHeader -> {
            // Ids that are missing or not chat items are skipped, but the header is still switched
            // and applyNewItems always runs.
            val currentItems = items.toMutableMap()

            event.translatedMessages.forEach { (messageId, translation) ->
                val item = items[messageId] as? ChatMessageItem ?: return@forEach
                currentItems[messageId] = item.copy(
                    translationState = translation.toLocalized(item.mentionedManagerIdAndNames),
                )
            }

            // The header goes to RollbackState regardless of its previous state or of whether any
            // translation was applied.
            val headerItem = currentItems[event.headerMessageId] as? ChatMessageItem
            if (headerItem != null){
                currentItems[event.headerMessageId] = headerItem.copy(
                    translatableState = MessageTranslationState.Rollback,
                )
            }
            applyNewItems(currentItems, MessageEvent.UpdateMessage)
        }
        is MessageAction.HandleTranslatable -> {
            val currentItems = items.toMutableMap()
            val item = currentItems[event.messageId] as? ChatMessageItem
            if (item != null){
                // The state is taken directly from the event; if the item is missing, the
                // unchanged map is still applied.
                currentItems[event.messageId] = item.copy(translatableState = event.translatableHeaderState)
            }
            applyNewItems(currentItems, MessageEvent.UpdateMessage)
        }
        is MessageAction.HandleManager -> {
            // Only items registered for this manager's PersonKey are patched; the manager is
            // cached through createManagerUpdate only when such items exist.
            val dependants = referenceKeyMap.getDependents(CacheKey.PersonKey(PersonType.Manager, event.manager.id))
            createMissingReferences(this, items, dependants, ) {
                createManagerUpdate(this, event.manager)
            }
        }
        is MessageAction.HandleBot -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.PersonKey(PersonType.Bot, event.bot.id))
            createMissingReferences(this, items, dependants) {
                createBotUpdate(this, event.bot)
            }
        }
        is MessageAction.HandleUser -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.PersonKey(PersonType.User, event.user.id))
            createMissingReferences(this, items, dependants) {
                createUserUpdate(this, event.user)
            }
        }
        is MessageAction.HandleChannel -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.ChannelKey(event.channel.id))
            createMissingReferences(this, items, dependants) {
                createChannelUpdate(this, event.channel)
            }
        }
        is MessageAction.HandleBillSetting -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.BillSettingKey(event.channelId))
            createMissingReferences(this, items, dependants) {
                createSettingUpdate(this, event)
            }
        }
        is MessageAction.HandleTeam -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.TeamKey(event.team.id))
            createMissingReferences(this, items, dependants) {
                createTeamUpdate(this, event.team)
            }
        }
        is MessageAction.HandleUpdateSaved -> {
            val messageItem = items[event.messageId] as? ChatMessageItem
            if (messageItem != null) {
                if (event.isSaved) {
                    // The saved set is changed only when the item is a loaded chat item, so later
                    // createMessageItem calls read the same flag that was applied here.
                    referenceDataMap.savedMessageIds.add(event.messageId)
                } else {
                    referenceDataMap.savedMessageIds.remove(event.messageId)
                }

                val newItems = items + (event.messageId to messageItem.copy(
                    saved = event.isSaved,
                ))
                applyNewItems(newItems, MessageEvent.UpdateMessage)
            }
        }
        is MessageAction.HandleEditSendFailed -> {
            val messageItem = items[event.messageId] as? ChatMessageItem
            if (messageItem != null) {
                // Each edited value from the event wins, and null means keep the item's current
                // value. The failure flag is always taken from the event.
                val rollbackIrNode = event.editedIrNode ?: messageItem.irNode
                val rollbackFiles = event.editedFiles ?: messageItem.files
                val rollbackButtons = event.editedButtons ?: messageItem.buttons
                val isEditSendFailed = event.sendFailed
                val rollbackRemoved = event.removed ?: messageItem.removed

                // The preview is cleared so a translation of the edited content is not shown over
                // the rolled-back content.
                val newItems = items + (event.messageId to messageItem.copy(
                    removed = rollbackRemoved,
                    irNode = rollbackIrNode,
                    files = rollbackFiles,
                    linkButtons = rollbackButtons,
                    translationState = null,
                    sendFailed = isEditSendFailed,
                ))
                applyNewItems(newItems, MessageEvent.UpdateMessage)
            }
        }
        is MessageAction.HandleToggleAlfReferenceExpanded -> {
            val messageItem = items[event.messageId] as? ChatMessageItem
            if (messageItem != null) {
                // Toggles the current flag, so two identical events cancel each other.
                val newItems = items + (event.messageId to messageItem.copy(
                    alfReferenceExpanded = !messageItem.alfReferenceExpanded,
                ))
                applyNewItems(newItems, MessageEvent.UpdateMessage)
            }
        }
        is MessageAction.HandleUpdateTranslation -> {
            // Replaces previews for the given ids only; translation states are left alone.
            val messages = items.toMutableMap()

            event.translations.forEach { (id, translation) ->
                val item = items[id] as? ChatMessageItem ?: return@forEach
                messages[id] = item.copy(
                    translationState = translation?.toLocalized(item.mentionedManagerIdAndNames),
                )
            }

            applyNewItems(messages, MessageEvent.UpdateMessage)
        }
        is MessageAction.HandleAutoTranslation -> {
            val messages = items.toMutableMap()
            // Only Translated results are counted; other Translation values still replace the
            // preview but do not affect group states.
            val translatedIds = mutableSetOf<String>()

            event.translations.forEach { (id, translation) ->
                val item = items[id] as? ChatMessageItem ?: return@forEach
                messages[id] = item.copy(
                    translationState = translation.toLocalized(item.mentionedManagerIdAndNames),
                )
                if (translation is Translation.Translated) {
                    translatedIds.add(id)
                }
            }

            // 그룹 헤더가 번역 제공 대상이어도 tail에 translatable 조각이 하나라도 있으면 RollbackState 유지
            if (translatedIds.isNotEmpty()) {
                // Groups are rebuilt over the whole updated map with the same createdAt order and
                // isSameMessage rule as groupMessages. Each translated id marks the head of its
                // group.
                val chatItems = messages.values.filterIsInstance<ChatMessageItem>()
                    .sortedBy { it.createdAt }
                val groupHeadIds = mutableSetOf<String>()
                var currentHeadId: String? = null
                chatItems.forEachIndexed { index, chatItem ->
                    if (!chatItem.isSameMessage(chatItems.getOrNull(index - 1))) {
                        currentHeadId = chatItem.messageId
                    }
                    if (chatItem.messageId in translatedIds) {
                        currentHeadId?.let { groupHeadIds.add(it) }
                    }
                }
                // Only heads in HideState are promoted to RollbackState. For example, a head in
                // TranslateState whose tail item was just translated stays in TranslateState.
                groupHeadIds.forEach { messageId ->
                    val item = messages[messageId] as? ChatMessageItem ?: return@forEach
                    if (item.translatableState == MessageTranslationState.Hide) {
                        messages[messageId] = item.copy(
                            translatableState = MessageTranslationState.Rollback,
                        )
                    }
                }
            }

            applyNewItems(messages, MessageEvent.UpdateMessage)
        }
        is MessageAction.HandleWorkflow -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.WorkflowKey(event.workflow.id))
            createMissingReferences(this, items, dependants) {
                createWorkflowUpdate(this, event.workflow)
            }
        }
        is MessageAction.HandleOperatorStatus -> {
            // The dependents lookup uses the status's managerId, matching the OperatorStatusKey
            // that processMessageReference registers.
            val dependants = referenceKeyMap.getDependents(CacheKey.OperatorStatusKey(event.operatorStatus.managerId))
            createMissingReferences(this, items, dependants) {
                createOperatorStatusUpdate(this, event.operatorStatus)
            }
        }
        is MessageAction.HandleTask -> {
            val dependants = referenceKeyMap.getDependents(CacheKey.TaskKey(event.task.id))
            createMissingReferences(this, items, dependants) {
                createTaskUpdate(this, event.task)
            }
        }
        is MessageAction.HandleRules -> {
            val ruleIds = event.rules.map { it.id }
            // A single RuleKeys built from all incoming rule ids is used for the lookup, and the
            // whole list is cached and wrapped into one RuleRef for every dependent.
            val dependants = referenceKeyMap.getDependents(CacheKey.RuleKeys(ruleIds))
            createMissingReferences(this, items, dependants) {
                createRuleUpdate(this, event.rules)
            }
        }
    }
}
