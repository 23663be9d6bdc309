/*
 * Converts between the stored UserEntity and the domain User in both directions, so persistence
 * code can read and write users without exposing the entity type to callers. Every property is
 * copied under the same name, except that the entity's userId becomes the model's id and back
 * again. The two functions mirror each other, so a property added to both classes must be added to
 * both functions or it will be lost on a round trip.
 */
package app.entity

import io.channel.desk.android.domain.model.User

/**
 * Builds a domain User from a stored row. Named arguments keep each value in its right place even
 * if the User constructor reorders its parameters.
 */
fun UserEntity.toUser(): User {
    return User(
        id = userId,
        name = name,
        avatarUrl = avatarUrl,
        channelId = channelId,
        veilId = veilId,
        latitude = latitude,
        longitude = longitude,
        blocked = blocked,
        country = country,
        city = city,
        language = language,
        timeZone = timeZone,
        province = province,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hasPushToken = hasPushToken,
        unsubscribed = unsubscribed,
        unsubscribeEmail = unsubscribeEmail,
        unsubscribeTexting = unsubscribeTexting,
        sessionsCount = sessionsCount,
        lastSeenAt = lastSeenAt,
        tags = tags,
        profile = profile,
        web = web,
        mobile = mobile,
        type = type,
        emailQualified = emailQualified,
        mobileNumberQualified = mobileNumberQualified,
        unifiedId = unifiedId,
        hasChat = hasChat,
        version = version,
        named = named,
        memberId = memberId,
    )
}

/**
 * Inverse of toUser: the model's id is written into userId, so a user converted to an entity and
 * back keeps the same key.
 */
fun User.toUserEntity(): UserEntity {
    return UserEntity(
        userId = id,
        name = name,
        avatarUrl = avatarUrl,
        channelId = channelId,
        veilId = veilId,
        latitude = latitude,
        longitude = longitude,
        blocked = blocked,
        country = country,
        city = city,
        language = language,
        timeZone = timeZone,
        province = province,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hasPushToken = hasPushToken,
        unsubscribed = unsubscribed,
        unsubscribeEmail = unsubscribeEmail,
        unsubscribeTexting = unsubscribeTexting,
        sessionsCount = sessionsCount,
        lastSeenAt = lastSeenAt,
        tags = tags,
        profile = profile,
        web = web,
        mobile = mobile,
        type = type,
        emailQualified = emailQualified,
        mobileNumberQualified = mobileNumberQualified,
        unifiedId = unifiedId,
        hasChat = hasChat,
        version = version,
        named = named,
        memberId = memberId,
    )
}
