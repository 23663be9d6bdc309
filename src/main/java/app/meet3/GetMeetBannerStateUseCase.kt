/*
 * Derives a stream of nullable meet banner states for one chat, where null means no banner. invoke
 * pairs the channel-wide screen-share meet flow with this chat's socket updates, seeded with the
 * starting chat, and decides for each pair whether the chat's live meet differs from the channel
 * meet. transformLatest cancels the previous inner stream whenever a new pair arrives. When a
 * fetch is needed, meetStreamFlow fetches the live meet once, sends a starting state, then folds
 * socket meet and person events into local state and sends a new state or null for each.
 */
package app.meet3

import app.extensions.replaceMatching
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.api.LiveMeet
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.LiveMeetBus
import com.dordavel.channel.desk.android.model.event.LivePersonBus
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.entity.sameAs
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LivePerson
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import repository.ChatStateRepository
import repository.MeetRepository2
import kotlinx.coroutines.reactive.asFlow

/**
 * Produces the meet banner state of a chat, fetching the chat's live meet and
 * following its socket updates while it differs from the current channel meet.
 */
class GetMeetBannerStateUseCase(
    private val socketRepository: ChatStateRepository,
    private val meetRepository: MeetRepository2,
) {

    /**
     * Keeps only chat bus events whose chat relates to initialChat by isSameIdentityOf, and
     * unwraps each to its chat.
     */
    private fun chatSocketFlow(initialChat: Chat): Flow<Chat> {
        return socketRepository.observeEvents()
            .filterIsInstance<ChatBus>()
            .filter { it.chat.isSameIdentityOf(initialChat) }
            .map { it.chat }
    }

    /**
     * channelFlow lets send be called from inside the collect lambda; liveMeet and livePersons are
     * local to one collection, so every new collection refetches and starts fresh.
     */
    private fun meetStreamFlow(channelId: String, chatType: ChatType, chatId: String, meetId: String?): Flow<MeetBannerState?> =
        channelFlow {
            try {
                // If the fetch throws, nothing has been sent yet, and the catch below emits null
                // so the banner stays hidden.
                val response = meetRepository.fetchLiveMeet(channelId, chatType, chatId, meetId.orEmpty())

                // Meet events need the person list to compute the presence flag, and person events
                // need the meet to build a state, so both are kept up to date here.
                var liveMeet: LiveMeet? = response.liveMeet
                var livePersons: List<LivePerson> = response.livePersons

                // Initial banner state from the fetched meet
                send(
                    MeetBannerState(
                        response.liveMeet.id,
                        response.liveMeet.viewType,
                        response.liveMeet.meetDurationStartBaselineMillis,
                        response.livePersons.isNotEmpty()
                    )
                )

                // This collect keeps running until the flow is cancelled, for example by
                // transformLatest when a new channel meet and chat pair arrives.
                socketRepository.observeChanges().asFlow()
                    .collect { bus ->
                        when (bus) {
                            is LiveMeetBus -> {
                                // The id is compared with the meetId passed in, so events for any
                                // other meet leave the state unchanged.
                                if (bus.liveMeet.id != meetId) return@collect
                                val (action, meet) = bus
                                when (action) {
                                    MessageAction.Delete -> {
                                        liveMeet = null
                                        livePersons = listOf()
                                        // Meet ended: clear the banner
                                        send(null)
                                    }

                                    else -> {
                                        // The person list is kept as is, so the presence flag
                                        // reflects only the fetched persons and person events seen
                                        // so far.
                                        liveMeet = meet
                                        send(
                                            MeetBannerState(
                                                meet.id,
                                                meet.viewType,
                                                meet.meetDurationStartBaselineMillis,
                                                livePersons.isNotEmpty()
                                            )
                                        )
                                    }
                                }
                            }

                            is LivePersonBus -> {
                                // Person events for other meets are dropped, matching the meet
                                // filter above.
                                if (bus.livePerson.meetId != meetId) return@collect
                                val (action, person) = bus
                                // Delete removes the persons that match by sameAs, and any other
                                // action replaces them. Example: [A, B] with B deleted gives [A]
                                // and a true flag; then A deleted gives [] and a false flag.
                                val updatedPersons = when (action) {
                                    MessageAction.Delete -> livePersons.filterNot {
                                        it.sameAs(person)
                                    }

                                    else -> livePersons.replaceMatching<LivePerson>(person) {
                                        it.sameAs(person)
                                    }
                                }
                                // After a meet Delete, liveMeet is null, so null is sent and the
                                // banner stays hidden while persons change.
                                send(
                                    liveMeet?.let {
                                        MeetBannerState(
                                            it.id,
                                            it.viewType,
                                            it.meetDurationStartBaselineMillis,
                                            updatedPersons.isNotEmpty()
                                        )
                                    }
                                )
                                // The list is stored only after sending, so the next event builds
                                // on this updated list.
                                livePersons = updatedPersons
                            }

                            else -> return@collect
                        }
                    }
            } catch (e: Throwable) {
                // A failure in the fetch or in event handling ends this stream with a null state.
                send(null)
            }
        }

    /**
     * channelId, chatType and chatId are read once from initialChat; later chat updates only
     * change which meet id is checked.
     */
    operator fun invoke(initialChat: Chat): Flow<MeetBannerState?> {
        val channelId = initialChat.channelId
        val chatType = initialChat.chatType
        val chatId = initialChat.chatId

        // combine waits for both flows to emit once; onStart makes the chat side emit at once, so
        // only the meet flow can delay the first result.
        return combine(
            DeskMeetService.channelMeetFlow,
            chatSocketFlow(initialChat).onStart { emit(initialChat) }
        ) { channelMeet, chat ->
            channelMeet to chat
        }.transformLatest { (channelMeet, chat) ->
            val currentMeetId = channelMeet?.liveMeetBundle?.meetId
            val chatMeetId = chat.liveMeetId

            val needsFetch = when {
                // User chats currently in IVR get no banner
                chat is UserChat && chat.currentInIvr -> false

                // With no channel meet, currentMeetId is null, so any chat meet triggers a fetch.
                // Example: channel meet m1 and chat meet m1 gives null; chat meet m2 streams m2.
                chatMeetId != null && (currentMeetId != chatMeetId) -> true

                else -> false
            }

            // When the pair changes, emitAll stops with the cancelled inner stream, so a running
            // meet stream never outlives its pair.
            emitAll(
                when {
                    !needsFetch -> flowOf(null)

                    else -> {
                        meetStreamFlow(
                            channelId = channelId,
                            chatType = chatType,
                            chatId = chatId,
                            meetId = chatMeetId
                        )
                    }
                }
            )
        }
    }
}
