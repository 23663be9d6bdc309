/*
 * Converts messages between the domain Message and MessageEntity. Every content field copies
 * straight across under the same name, with its nullability kept, and the two directions differ
 * only in the key. Going to the entity, a composite id is built from chatKey and the message id.
 * Going back, that composite id is dropped and messageId becomes Message.id.
 */
package app.entity

import io.channel.desk.android.domain.model.Message

/**
 * Uses messageId, not the entity's composite id, as Message.id, so the chat-key prefix never
 * reaches the domain model. An entity with id "k1-m9" and messageId "m9" yields a Message with id
 * "m9".
 */
fun MessageEntity.toMessage(): Message {
    return Message(
        id = messageId,
        channelId = channelId,
        chatType = chatType,
        chatId = chatId,
        chatKey = chatKey,
        personType = personType,
        personId = personId,
        broadcastedMsg = broadcastedMsg,
        threadMsg = threadMsg,
        meetMsg = meetMsg,
        threadRoot = threadRoot,
        meetRoot = meetRoot,

        rootMessageId = rootMessageId,

        version = version,
        plainText = plainText,
        createdAt = createdAt,
        updatedAt = updatedAt,
        editedAt = editedAt,
        editorKey = editorKey,
        requestId = requestId,

        language = language,
        state = state,
        options = options,
        buttons = buttons,
        files = files,

        workflowButton = workflowButton,
        form = form,

        blocks = blocks,
        webPage = webPage,
        log = log,
        alf = alf,
        reactions = reactions,
        thread = thread,
        meet = meet,
        ivr = ivr,
        removedByWriter = removedByWriter,
        alfThread = alfThread,
        alfProgress = alfProgress,
        alfThreadMsg = alfThreadMsg,
        alfThreadRoot = alfThreadRoot,
        writingType = writingType,
    )
}

fun Message.toMessageEntity(): MessageEntity {
    // Builds the entity id with a string template as chatKey, a hyphen, then id, while messageId
    // keeps the bare id: chatKey "k1" and id "m9" give id "k1-m9" and messageId "m9". The
    // composite id is rebuilt on every call, so an entity converted to a Message and back always
    // gets its id recomputed from chatKey and messageId.
    return MessageEntity(
        id = "${chatKey}-${id}",
        messageId = id,
        channelId = channelId,
        chatType = chatType,
        chatId = chatId,
        chatKey = chatKey,
        personType = personType,
        personId = personId,
        broadcastedMsg = broadcastedMsg,
        threadMsg = threadMsg,
        meetMsg = meetMsg,
        threadRoot = threadRoot,
        meetRoot = meetRoot,

        rootMessageId = rootMessageId,

        version = version,
        plainText = plainText,
        createdAt = createdAt,
        updatedAt = updatedAt,
        editedAt = editedAt,
        editorKey = editorKey,
        requestId = requestId,

        language = language,
        state = state,
        options = options,
        buttons = buttons,
        files = files,

        workflowButton = workflowButton,
        form = form,

        blocks = blocks,
        webPage = webPage,
        log = log,
        alf = alf,
        reactions = reactions,
        thread = thread,
        meet = meet,
        ivr = ivr,
        removedByWriter = removedByWriter,
        alfThread = alfThread,
        alfProgress = alfProgress,
        alfThreadMsg = alfThreadMsg,
        alfThreadRoot = alfThreadRoot,
        writingType = writingType,
    )
}
