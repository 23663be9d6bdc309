/*
 * Converts between the stored UserChatEntity and the domain UserChat, in both directions. Each
 * property goes to the constructor parameter of the same name, with no conversion and no
 * defaulting. The two functions must stay in step: a property added to one class needs a line in
 * both functions, or it is lost or takes its default value when crossing over.
 */
package app.entity

import io.channel.desk.android.domain.model.UserChat

/**
 * Reading path: every value passes through unchanged, so nullability and types must already match
 * on both sides. Reference values such as managerIds and tags end up shared by the entity and the
 * model, not duplicated.
 */
internal fun UserChatEntity.toUserChat(): UserChat {
    return UserChat(
        id = id,
        channelId = channelId,
        managerIds = managerIds,
        title = title,
        userId = userId,
        state = state,
        deskMessageId = deskMessageId,
        deskUpdatedAt = deskUpdatedAt,
        openedAt = openedAt,
        resolutionTime = resolutionTime,
        description = description,
        assigneeId = assigneeId,
        firstOpenedAt = firstOpenedAt,
        waitingTime = waitingTime,
        avgReplyTime = avgReplyTime,
        operationWaitingTime = operationWaitingTime,
        operationAvgReplyTime = operationAvgReplyTime,
        operationResolutionTime = operationResolutionTime,
        source = source,
        managed = managed,
        teamId = teamId,
        tags = tags,
        goalCheckedAt = goalCheckedAt,
        goalState = goalState,
        goalEventName = goalEventName,
        subtextType = subtextType,
        liveMeetId = liveMeetId,
        missedReason = missedReason,
        closedAt = closedAt,
        priority = priority,
        profile = profile,
        alfStateKey = alfStateKey,
        handling = handling,
        mediumId = mediumId,
        mediumKey = mediumKey,
        mediumProfile = mediumProfile,
        mediumType = mediumType,
        xerId = xerId,
        version = version,
    )
}

/**
 * Inverse of toUserChat, used for writing. The arguments are named, so the different order of the
 * medium and handling fields does not change which parameter each value reaches.
 */
internal fun UserChat.toUserChatEntity(): UserChatEntity {
    return UserChatEntity(
        id = id,
        channelId = channelId,
        managerIds = managerIds,
        title = title,
        userId = userId,
        state = state,
        deskMessageId = deskMessageId,
        deskUpdatedAt = deskUpdatedAt,
        openedAt = openedAt,
        resolutionTime = resolutionTime,
        description = description,
        assigneeId = assigneeId,
        firstOpenedAt = firstOpenedAt,
        waitingTime = waitingTime,
        avgReplyTime = avgReplyTime,
        operationWaitingTime = operationWaitingTime,
        operationAvgReplyTime = operationAvgReplyTime,
        operationResolutionTime = operationResolutionTime,
        source = source,
        managed = managed,
        teamId = teamId,
        tags = tags,
        goalCheckedAt = goalCheckedAt,
        goalState = goalState,
        goalEventName = goalEventName,
        subtextType = subtextType,
        liveMeetId = liveMeetId,
        missedReason = missedReason,
        closedAt = closedAt,
        priority = priority,
        profile = profile,
        alfStateKey = alfStateKey,
        mediumType = mediumType,
        mediumId = mediumId,
        mediumKey = mediumKey,
        mediumProfile = mediumProfile,
        handling = handling,
        xerId = xerId,
        version = version,
    )
}
