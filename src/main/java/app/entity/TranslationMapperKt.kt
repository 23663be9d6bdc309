/*
 * Converts translations between the entity and domain model.
 */
package app.entity

import io.channel.desk.android.domain.model.Translation

fun TranslationEntity.toTranslation(): Translation {
    return Translation(getMessageId(), getLanguage(), getState(), getBlocks())
}

fun Translation.toTranslationEntity(): TranslationEntity {
    // A null message id or language is stored as an empty string.
    return TranslationEntity(messageId ?: "", language ?: "", state, blocks)
}
