/*
 * Keeps a stream of tag item lists current by running three coroutines inside one producer scope,
 * each feeding a different source into shared state. All three share one chatTags map and two Ref
 * holders, one for opened badges and one for opened chat tags. Each change edits or replaces one
 * of these, then calls buildTagItems on all three and sends the result, so every emission reflects
 * the latest state of every source. run must be given the producer scope the consumer reads from,
 * because the workers are launched as its children and stop when it is cancelled.
 */
package app.chat.lounge

import app.chat.state2.ChatTagNode
import app.extensions.orDefault
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.event.ChatTagBus
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef holders let a worker swap in a whole new immutable map that the other workers
 * then read, while chatTags is one mutable map edited in place.
 */
class TagItemsCollectCoroutine(
    private val viewModel: UserChatsLoungeViewModel,
    private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    private val chatTags: MutableMap<String, ChatTag>,
    private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>
) {
    /**
     * Listens to opened badge socket events and rebuilds the tag items only for badges that target
     * chat tags.
     */
    class TagItemsFlowCoroutine(
        private val viewModel: UserChatsLoungeViewModel,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
        private val channel: ProducerScope<List<ChatTagNode>>,
        private val chatTags: MutableMap<String, ChatTag>,
        private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>
    ) {
        suspend fun run() {
            // The filter drops events whose target differs from this exact string, so badges for
            // other kinds of target never reach the stored map here.
            viewModel.openedBadgeSocketUseCase.execute()
                .filter { it.target == "DeskUserChatTag" }
                .collect { bus ->
                    // Only newer badges replace the stored one and rebuild the tag items
                    if (bus.openedBadge.updatedAt >
                        (openedBadges.element[bus.openedBadge.key]?.updatedAt).orDefault(0L)
                    ) {
                        // The += builds a new map with this key added or replaced and stores it
                        // back into the Ref. Example: if the stored updatedAt is 100, an event at
                        // 150 replaces it but an event at 100 is ignored, because the check is
                        // strictly greater; an absent key counts as 0.
                        openedBadges.element += (bus.openedBadge.key to bus.openedBadge)

                        // send suspends while the channel buffer is full, so a slow consumer also
                        // holds back this collector.
                        channel.send(
                            buildTagItems(
                                chatTags,
                                openedBadges,
                                openedChatTags
                            )
                        )
                    }
                }
        }
    }

    /**
     * Hands the chat tag socket stream to a ChatTagBusCollector, which keeps all of the per-event
     * handling.
     */
    class ChatTagUpdateCoroutine(
        private val viewModel: UserChatsLoungeViewModel,
        private val chatTags: MutableMap<String, ChatTag>,
        private val channel: ProducerScope<List<ChatTagNode>>,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
        private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>
    ) {
        suspend fun run() {
            viewModel.chatTagSocketUseCase.execute().collect(
                ChatTagBusCollector(
                    chatTags,
                    channel,
                    openedBadges,
                    openedChatTags
                )
            )
        }
    }

    class ChatTagBusCollector(
        private val chatTags: MutableMap<String, ChatTag>,
        private val channel: ProducerScope<List<ChatTagNode>>,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
        private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>
    ) : FlowCollector<ChatTagBus> {
        override suspend fun emit(bus: ChatTagBus) {
            val chatTag = bus.chatTag
            when (bus.messageAction) {
                // Removing a key that is not present changes nothing, yet a list is still sent
                // below.
                MessageAction.Delete -> chatTags.remove(chatTag.key)
                else -> {
                    // Every action other than Delete upserts, so a create and an update are
                    // treated alike and the newest object replaces the older one.
                    chatTags[chatTag.key] = chatTag
                }
            }
            channel.send(
                buildTagItems(
                    chatTags,
                    openedBadges,
                    openedChatTags
                )
            )
        }
    }

    /**
     * Feeds the view model's opened chat tag lists into a ChatTagOpenListCollector.
     */
    class ChatTagOpenUpdateCoroutine(
        private val viewModel: UserChatsLoungeViewModel,
        private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>,
        private val channel: ProducerScope<List<ChatTagNode>>,
        private val chatTags: MutableMap<String, ChatTag>,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>,
    ) {
        suspend fun run() {
            viewModel.openedChatTagKeysFlow.collect(
                ChatTagOpenListCollector(
                    openedChatTags,
                    channel,
                    chatTags,
                    openedBadges
                )
            )
        }
    }

    class ChatTagOpenListCollector(
        private val openedChatTags: Ref.ObjectRef<Map<String, ChatTagOpen>>,
        private val channel: ProducerScope<List<ChatTagNode>>,
        private val chatTags: MutableMap<String, ChatTag>,
        private val openedBadges: Ref.ObjectRef<Map<String, OpenedBadge>>
    ) : FlowCollector<List<ChatTagOpen>> {
        override suspend fun emit(chatTagOpens: List<ChatTagOpen>) {
            // Each list replaces the whole map rather than merging into it, so an empty list
            // clears every entry; with associateBy, the last entry wins when keys repeat.
            openedChatTags.element = chatTagOpens.associateBy { it.key }
            channel.send(
                buildTagItems(
                    chatTags,
                    openedBadges,
                    openedChatTags
                )
            )
        }
    }

    /**
     * Returns as soon as the three launches are made, without waiting for them; launch order does
     * not fix which one emits first.
     */
    suspend fun run(channel: ProducerScope<List<ChatTagNode>>) {
        channel.launch {
            TagItemsFlowCoroutine(
                viewModel,
                openedBadges,
                channel,
                chatTags,
                openedChatTags
            ).run()
        }

        channel.launch {
            ChatTagUpdateCoroutine(
                viewModel,
                chatTags,
                channel,
                openedBadges,
                openedChatTags
            ).run()
        }

        channel.launch {
            ChatTagOpenUpdateCoroutine(
                viewModel,
                openedChatTags,
                channel,
                chatTags,
                openedBadges
            ).run()
        }
    }
}
