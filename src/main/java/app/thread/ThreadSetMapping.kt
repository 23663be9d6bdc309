/*
 * Turns thread bundles into prototype items, then turns prototypes into finished items. Bundle
 * fields are copied across, and the parts that depend on messages start empty. A prototype becomes
 * a ThreadSetItem only after its root message is filled in.
 */
package app.thread

import app.thread5.ThreadsBundle
import java.util.UUID

fun ThreadsBundle.toPrototypeItems(): List<ThreadSetPrototypeItem> {
    // Each bundle gets a new random uuid, so mapping the same bundle twice gives items with
    // different uuids.
    return this.threadSetBundles.map { bundle ->
        ThreadSetPrototypeItem(
            uuid = UUID.randomUUID().toString(),
            chatType = bundle.chatEntity.chatType,
            chatId = bundle.chatEntity.chatId,
            chatProfileItem = null,
            rootMessageId = bundle.rootMessageId,
            rootMessageItem = null,
            messageIds = bundle.messageIds,
            messageItems = null,
            readAt = bundle.readAt,
            replyCount = bundle.replyCount,
            previewCount = bundle.previewCount,
            hasUnreadInPrev = bundle.hasUnreadInPrev,
            hasUnread = bundle.hasUnread,
            temporaryRead = false,
            threadId = bundle.threadId,
            isJoined = bundle.isJoined,
            threadSession = bundle.threadSession
        )
    }
}

fun ThreadSetPrototypeItem.toThreadSetItem(): ThreadSetItem? {
    // Without a root message no ThreadSetItem can be built, so the caller gets null.
    if (rootMessageItem == null) return null
    // A null reply list becomes empty. Replies are sorted by createdAt, so times 30, 10 and 20
    // become 10, 20 and 30.
    val safeMessageItems = (messageItems ?: emptyList())
        .sortedBy { it.createdAt }

    return ThreadSetItem(
        uuid = uuid,
        chatType = chatType,
        chatId = chatId,
        rootMessageId = rootMessageId,
        chatProfileItem = chatProfileItem,
        rootMessageItem = rootMessageItem,
        messageItems = safeMessageItems,
        readAt = readAt,
        replyCount = replyCount,
        previewCount = previewCount,
        hasUnreadInPrev = hasUnreadInPrev,
        hasUnread = hasUnread,
        temporaryRead = temporaryRead,
        isJoined = isJoined,
        threadSession = threadSession
    )
}
