/*
 * Converts usage limits both ways by passing six fields by position, so reordering either
 * constructor could silently swap the two Double? limits.
 */
package app.entity

import io.channel.desk.android.domain.model.ZalviLixLimit

fun ZalviLixLimitEntity.toZalviLixLimit(): ZalviLixLimit {
    return ZalviLixLimit(id, channelId, feature, system, manual, updatedAt)
}

fun ZalviLixLimit.toZalviLixLimitEntity(): ZalviLixLimitEntity {
    return ZalviLixLimitEntity(id, channelId, feature, system, manual, updatedAt)
}
