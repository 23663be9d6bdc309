/*
 * Loads a page of team-chat thread bundles for a channel, sorted descending, and reshapes it into
 * a ThreadsBundle. Each bundle that has both a root-message thread and a chat becomes a
 * ThreadSetBundle with read and unread flags. Chats, messages and saved message ids are gathered
 * in flat lists beside those summaries. The repository's next value and translations are passed
 * through unchanged.
 */
package app.thread4

import app.extensions.isGreaterThan
import app.thread5.ThreadSetBundle
import app.thread5.ThreadsBundle
import repository.ThreadRepository

class GetThreadsRequestUseCase(
    private val threadRepository: ThreadRepository,
) {
    suspend fun getThreads(channelId: String, myManagerId: String, since: String?): ThreadsBundle {
        val getThreads = threadRepository.getThreadBundles(channelId, namespace = "team-chat", sortOrder = "desc", since)

        // ThreadSetBundle 을 생성하는 부분
        val threadSetBundles = getThreads.threadBundles?.mapNotNull {
            // A bundle is left out of threadSetBundles when its root message has no thread or it
            // has no chat. The flat chats and messages lists below still include its data.
            it.rootMessage?.thread?.let { thread ->
                val chat = it.chat ?: return@mapNotNull null
                val rootMessageId = it.rootMessage.id
                // A null message list gives empty ids, so previewCount becomes 0.
                val messageIds = it.messages?.map { message -> message.id } ?: listOf()

                // 마지막으로 읽은 시점
                val readAt = it.session?.readAt

                // 이전 페이지가 있고 읽은 시점이 가장 오래된 메시지보다 이전이라면 hasUnreadInPrev 로 남겨놓기
                val hasUnreadInPrev = it.next != null && readAt != null && it.messages?.map { message -> message.createdAt ?: 0L }?.minOrNull()?.let {
                        // With next set, readAt 100 and oldest preview at 150, this gives true,
                        // while readAt 200 gives false. A missing createdAt counts as 0, which
                        // makes the flag false for any non-negative readAt.
                        oldestCreatedAt -> readAt < oldestCreatedAt
                } ?: false

                // previewCount counts only the fetched preview messages, and replyCount comes from
                // the thread. hasUnread comes from the session's unread count through
                // isGreaterThan(0).
                ThreadSetBundle(
                    rootMessageId = rootMessageId,
                    chatEntity = chat,
                    messageIds = messageIds,
                    readAt = readAt,
                    replyCount = thread.replyCount,
                    previewCount = messageIds.size,
                    hasUnreadInPrev = hasUnreadInPrev,
                    hasUnread = it.session?.unread.isGreaterThan(0),
                    threadId = thread.id,
                    isJoined = thread.isMember(myManagerId),
                    threadSession = it.session
                )
            }
        } ?: listOf()

        val chats = getThreads.threadBundles?.mapNotNull { it.chat } ?: listOf()
        // For each bundle, its root message comes first and its previews follow, in fetched order.
        // A bundle with no root message adds only its previews.
        val messages = getThreads.threadBundles?.flatMap { bundle ->
            listOfNotNull(bundle.rootMessage) + (bundle.messages ?: listOf())
        } ?: listOf()
        // Collecting into a set drops duplicate saved ids.
        val savedMessageIds = getThreads.savedMessages.map { it.messageId }.toSet()

        return ThreadsBundle(
            threadSetBundles = threadSetBundles,
            chats = chats,
            messages = messages,
            savedMessageIds = savedMessageIds,
            next = getThreads.next,
            translatedMessages = getThreads.translatedMessages ?: listOf()
        )
    }
}
