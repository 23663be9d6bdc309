/*
 * Turns the updates of one thread that the socket sends into the thread screen's status text: its
 * reply count, in the app's "thread.replies.count" text.
 */
package threadusecase

import app.thread3.ThreadUpdateUseCase
import app.ui.text.Translations
import app.util2.ResUtils2
import channel.thread.ThreadMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class HandleThreadUpdateUseCase internal constructor(
    private val threadUpdateUseCase: ThreadUpdateUseCase,
) {
    // No metadata gives a single null; otherwise nothing is emitted until the thread first changes.
    fun statusTextFlow(metadata: ThreadMetadata?): Flow<String?> {
        if (metadata == null) return flowOf(null)
        return threadUpdateUseCase.observeThread(metadata.rootMessageId).map { thread ->
            ResUtils2.getStringWithTags(Translations.thread.replies.count.key, "count").format(thread.replyCount)
        }
    }
}
