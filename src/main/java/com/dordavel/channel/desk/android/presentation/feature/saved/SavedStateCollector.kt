/*
 * Loads one page of saved items per trigger, using the cursor held in the current screen state. It
 * sends the new prototypes to the producer, stores the page's messages and chats in the view
 * model, groups saveds by chat, then sends EnableFetch with the next cursor.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.keys.MessageNeighbor
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenStatePrototype
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import usecase2.GetSavedsRequestUseCase

class SavedStateCollector(
    val producer: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>,
    val getSavedsRequestUseCase: GetSavedsRequestUseCase,
    val metadata: SavedsMetadata,
    val viewModel: SavedViewModel

) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val screenState = producer.produceResult()
        if (!screenState.canFetchNext) return
        // A null next cursor means there is no page left to load, so the trigger is ignored.
        val cursor = screenState.next ?: return

        // Cancellation is rethrown; any other failure re-enables fetching from the same cursor
        val result = try {
            producer.send(ChatAction2.Reset)

            val channelId = metadata.channelId
            val response = getSavedsRequestUseCase.fetchPage(
                channelId = channelId,
                since = cursor
            )

            producer.send(
                ChatAction2.AddPrototype(
                    items = response.toItems()
                )
            )

            val chatState = with(viewModel) { response.toState().withApplicableTranslations() }
            // Each await completes before the next step, so messages are stored before chats, and
            // both are stored before grouping.
            viewModel
                .addMessages(chatState, MessageNeighbor.Next(response.next))
                .await()
            viewModel
                .addChats(response.toChats())
                .await()
            viewModel
                .groupSavedsByChat(response, metadata.channelId)

            // This is sent only after every step succeeds. On failure, the handler below sends
            // EnableFetch with the cursor this call started from instead.
            producer.send(ChatAction2.EnableFetch(response.next))

            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.onFailure {
            producer.send(ChatAction2.EnableFetch(cursor))
        }
    }

}
