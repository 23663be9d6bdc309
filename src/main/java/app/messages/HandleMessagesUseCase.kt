/*
 * Builds a cold flow of MessageItemsBundle snapshots for one channel by wiring actions, socket
 * events and lazy reference fetches together. The shared emitter is both input and output: the
 * first bundle and socket updates are emitted into it, and a collector passes every action to
 * handleMessagesEvent, whose scope calls applyNewItems to send each new item map downstream. Cache
 * keys raised while resolving references travel through cacheKeyChannel to handleLazyFetchRequest.
 * currentItems and the neighbor cursors are local to one collection and change only in
 * applyNewItems.
 */
package app.messages

import app.keys.CacheKey
import app.keys.MessageEvent
import app.keys.MessageItemsBundle
import app.keys.MessageNeighbor
import app.keys.MessageReferenceDataMap
import app.message.MessageAction2
import app.message.MessagesBundle
import app.messages.partial.handleLazyFetchRequest
import app.messages.partial.handleMessagesEvent
import app.messages.partial.handleStateEvent
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import log.content.MessageLogContent
import repository.BillSettingRepository
import repository.BotRepository
import repository.ChannelRepository
import repository.ChatStateRepository
import repository.FrontAlfRepository
import repository.ManagerRepository
import repository.MessageRepository
import repository.OperatorStatusRepository
import repository.TeamRepository
import repository.TranslationRepository
import repository.UserRepository
import repository.WorkflowRepository
import util.graph.DependencyGraph

/**
 * Keeps no state between calls; each invoke builds a fresh graph, reference map, cursors and
 * repository scope.
 */
class HandleMessagesUseCase(
    private val channelRepository: ChannelRepository,
    private val billSettingRepository: BillSettingRepository,
    private val managerRepository: ManagerRepository,
    private val botRepository: BotRepository,
    private val userRepository: UserRepository,
    private val messagesRepository: MessageRepository,
    private val teamRepository: TeamRepository,
    private val socketRepository: ChatStateRepository,
    private val translationRepository: TranslationRepository,
    private val workflowRepository: WorkflowRepository,
    private val operatorStatusRepository: OperatorStatusRepository,
    private val frontAlfRepository: FrontAlfRepository,
) {
    /**
     * Returns the channelFlow without collecting it, so nothing subscribes or emits until a caller
     * collects the result.
     */
    suspend operator fun invoke(
        channelId: String,
        bundle: MessagesBundle,
        emitter: MutableSharedFlow<MessageAction2>,
        isAutoTranslateEnabled: Boolean,
    ) = coroutineScope {
        channelFlow {
            val dependencyGraph = DependencyGraph<String, CacheKey>()
            val referenceData = MessageReferenceDataMap()
            // The unbounded extra buffer keeps emit from suspending for space; with no replay, a
            // key emitted while nothing collects is dropped.
            val cacheKeyChannel = MutableSharedFlow<CacheKey>(extraBufferCapacity = Int.MAX_VALUE)
            // Base map that each action is applied to; replaced wholesale by applyNewItems.
            var currentItems = mapOf<String, MessageLogContent<*>>()

            val repositoryScope = DefaultRepositoryScope(
                managerRepository = managerRepository,
                userRepository = userRepository,
                botRepository = botRepository,
                channelRepository = channelRepository,
                billSettingRepository = billSettingRepository,
                messageRepository = messagesRepository,
                teamRepository = teamRepository,
                workflowRepository = workflowRepository,
                operatorStatusRepository = operatorStatusRepository,
                frontAlfRepository = frontAlfRepository,
            )

            // Cursors persist between events so a one-sided page load changes only its own side.
            var nextNeighbor: String? = null
            var prevNeighbor: String? = null

            // Emission waits for a subscriber because a shared flow without replay drops values
            // nobody collects; take(1) sends the starting bundle once even if the count later goes
            // 1 to 2.
            launch {
                emitter.subscriptionCount
                    .filter { it > 0 }
                    .take(1)
                    .collect {
                        emitter.emit(
                            app.message.MessageAction2.AddMessages(
                                bundle = bundle,
                                addMessagesSortOrder = MessageNeighbor.Both(
                                    next = bundle.next,
                                    prev = bundle.prev
                                ),
                                deferred = null,
                                isAutoTranslateEnabled = isAutoTranslateEnabled
                            )
                        )
                    }
            }

            // Socket messages for other channels are discarded; the rest re-enter the emitter as
            // UpdateMessage so they follow the same path as any other action.
            launch {
                socketRepository.observeEvents()
                    .filterIsInstance<MessageSocketData>()
                    .filter { it.message.channelId == channelId }
                    .collect { event ->
                        emitter.emit(MessageAction2.UpdateMessage(event.message))
                    }
            }

            val scope = object : BaseReferenceDataScope(
                referenceKeyMap = dependencyGraph,
                referenceDataMap = referenceData,
                lazyFetchRequestFlow = cacheKeyChannel,
                repositoryScope = repositoryScope,
            ) {
                // Stores the map, moves cursors by event type, then sends one bundle. Example:
                // after SetMessages(next "a", prev "b"), an AddNextMessages with next "c" sends
                // next "c", prev "b"; AddMessage and UpdateMessage keep both.
                override suspend fun applyNewItems(
                    newItems: Map<String, MessageLogContent<*>>,
                    lastEvent: MessageEvent
                ) {
                    currentItems = newItems
                    when (lastEvent) {
                        is MessageEvent.AddMessage -> {

                        }

                        is MessageEvent.AddNextMessages -> {
                            nextNeighbor = lastEvent.next
                        }

                        is MessageEvent.AddPrevMessages -> {
                            prevNeighbor = lastEvent.prev
                        }

                        is MessageEvent.SetMessages -> {
                            nextNeighbor = lastEvent.next
                            prevNeighbor = lastEvent.prev
                        }

                        MessageEvent.UpdateMessage -> {

                        }
                    }
                    // Sends into this channelFlow, so the bundle reaches whoever collects the flow
                    // returned by invoke.
                    send(
                        MessageItemsBundle(
                            items = newItems,
                            event = lastEvent,
                            prev = prevNeighbor,
                            next = nextNeighbor
                        )
                    )
                }
            }

            // --- メインループ: 外部イベントの処理 ---
            launch {
                // Actions run one at a time inside collect, so each handleMessagesEvent call sees
                // the currentItems left by the previous one.
                emitter.collect { action ->
                    scope.handleMessagesEvent(channelId, action, currentItems)
                }
            }

            launch {
                val eventScope = DefaultEventScope(
                    eventSharedFlow = emitter,
                    referenceDataMap = referenceData,
                    repositoryScope = repositoryScope,
                )

                // Each key gets its own child of the channelFlow scope, so one slow fetch does not
                // hold up later keys, and all stop when collection is cancelled.
                cacheKeyChannel.collect { cacheKey ->
                    this@channelFlow.launch {
                        eventScope.handleLazyFetchRequest(cacheKey, channelId)
                    }
                }
            }

            // ソケットからのイベント処理
            launch {
                // A separate, unfiltered subscription to socket events; every event, for any
                // channel, goes to handleStateEvent along with the emitter.
                val stateEventFlow = socketRepository.observeEvents()
                stateEventFlow.collect { event ->
                    handleStateEvent(
                        event,
                        emitter,
                    )
                }
            }
        }
    }

}
