/*
 * Maps bots both ways between the storage entity and the domain model, copying each field by name
 * with no transformation.
 */
package app.entity

import io.channel.desk.android.domain.model.Bot

/**
 * Named arguments keep the copy correct even if constructor parameter order changes.
 */
fun BotEntity.toBot(): Bot {
    return Bot(
        id = id,
        channelId = channelId,
        defaultName = defaultName,
        defaultDescription = defaultDescription,
        nameDescI18nMap = nameDescI18nMap,
        avatarUrl = avatarUrl,
        isAi = isAi,
    )
}

fun Bot.toBotEntity(): BotEntity {
    return BotEntity(
        id = id,
        channelId = channelId,
        defaultName = defaultName,
        defaultDescription = defaultDescription,
        nameDescI18nMap = nameDescI18nMap,
        avatarUrl = avatarUrl,
        isAi = isAi,
    )
}
