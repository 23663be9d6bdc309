/*
 * Translates managers between the stored entity and the domain model in both directions, setting
 * every constructor parameter by named argument. Only two fields change name on the way: the
 * entity's name and description become the domain's defaultName and defaultDescription, and back
 * again. Every other argument is handed over as read, with no conversion or check done by the
 * mapper itself. The two functions are meant as mirror images, so a field handled by one but not
 * the other is lost when a manager is converted and converted back.
 */
package app.entity

import io.channel.desk.android.domain.model.Manager

// Entity to Domain mapper
fun ManagerEntity.toManager(): Manager {
    // Named arguments bind each value to its field whatever the constructor's parameter order,
    // unlike the positional mappers beside this one. channelId and roleId are written with this
    // only for emphasis; without a local of the same name they resolve to the receiver's
    // properties either way. When a field is added to both classes it has to be listed here too;
    // if the constructor gives it a default value, leaving it out still compiles and the stored
    // value is silently replaced by that default.
    return Manager(
        id = id,
        channelId = this.channelId,
        defaultName = name,
        defaultDescription = description,
        avatarUrl = avatarUrl,
        originalAvatarUrl = originalAvatarUrl,
        roleId = this.roleId,
        accountId = accountId,
        email = email,
        mobileNumber = mobileNumber,
        removed = removed,
        updatedAt = updatedAt,
        receiveUnassignedAlert = receiveUnassignedAlert,
        receiveMissedChatAlert = receiveMissedChatAlert,
        receiveMobilePushWhenOnline = receiveMobilePushWhenOnline,
        pcInboxMeetAlert = pcInboxMeetAlert,
        mobileInboxMeetAlert = mobileInboxMeetAlert,
        phoneInboxMeetAlert = phoneInboxMeetAlert,
        pcTeamChatMeetAlert = pcTeamChatMeetAlert,
        mobileTeamChatMeetAlert = mobileTeamChatMeetAlert,
        operatorScore = operatorScore,
        operatorEmailReminder = operatorEmailReminder,
        displayAsChannel = displayAsChannel,
        showDescriptionToFront = showDescriptionToFront,
        showMobileNumberToFront = showMobileNumberToFront,
        showEmailToFront = showEmailToFront,
        autoAssignCapacity = autoAssignCapacity,
        profile = profile,
        nameDescI18nMap = nameDescI18nMap,
        defaultGroupWatch = defaultGroupWatch,
        defaultDirectChatWatch = defaultDirectChatWatch,
        defaultUserChatWatch = defaultUserChatWatch,
        chatAlertSound = chatAlertSound,
        meetAlertSound = meetAlertSound,
        defaultAllMentionImportant = defaultAllMentionImportant,
        userMessageImportant = userMessageImportant,
        operatorTimeRanges = operatorTimeRanges,
        operatorScheduling = operatorScheduling,
        statusEmoji = statusEmoji,
        statusText = statusText,
        statusClearAt = statusClearAt,
        managerDoNotDisturb = doNotDisturb,
        managerDoNotDisturbClearAt = doNotDisturbClearAt,
        enableReactedMessageIndex = enableReactedMessageIndex,
        enableTeamMentionedMessageIndex = enableTeamMentionedMessageIndex,
        operator = operator,
        operatorUpdatedAt = operatorUpdatedAt,
        assignableUserChatTypes = assignableUserChatTypes,
        operatorStatusId = operatorStatusId,
        enableAutoAssignOnSync = enableAutoAssignOnSync,
        defaultUserChatLogFolded = defaultUserChatLogFolded
    )
}

// Domain to Entity mapper
fun Manager.toManagerEntity(): ManagerEntity {
    // Mirrors the mapper above field for field, and the two argument lists must stay in step when
    // either class gains or loses a property. The domain's defaultName and defaultDescription are
    // written back into the entity's name and description, the only renamed pair, so a change to
    // one side of that pair needs the matching change in both functions.
    return ManagerEntity(
        id = id,
        channelId = channelId,
        name = defaultName,
        description = defaultDescription,
        avatarUrl = avatarUrl,
        originalAvatarUrl = originalAvatarUrl,
        roleId = this.roleId,
        accountId = accountId,
        email = email,
        mobileNumber = mobileNumber,
        removed = removed,
        updatedAt = updatedAt,
        receiveUnassignedAlert = receiveUnassignedAlert,
        receiveMissedChatAlert = receiveMissedChatAlert,
        receiveMobilePushWhenOnline = receiveMobilePushWhenOnline,
        pcInboxMeetAlert = pcInboxMeetAlert,
        mobileInboxMeetAlert = mobileInboxMeetAlert,
        phoneInboxMeetAlert = phoneInboxMeetAlert,
        pcTeamChatMeetAlert = pcTeamChatMeetAlert,
        mobileTeamChatMeetAlert = mobileTeamChatMeetAlert,
        operatorScore = operatorScore,
        operatorEmailReminder = operatorEmailReminder,
        displayAsChannel = displayAsChannel,
        showDescriptionToFront = showDescriptionToFront,
        showMobileNumberToFront = showMobileNumberToFront,
        showEmailToFront = showEmailToFront,
        autoAssignCapacity = autoAssignCapacity,
        profile = profile,
        nameDescI18nMap = nameDescI18nMap,
        defaultGroupWatch = defaultGroupWatch,
        defaultDirectChatWatch = defaultDirectChatWatch,
        defaultUserChatWatch = defaultUserChatWatch,
        chatAlertSound = chatAlertSound,
        meetAlertSound = meetAlertSound,
        defaultAllMentionImportant = defaultAllMentionImportant,
        userMessageImportant = userMessageImportant,
        operatorTimeRanges = operatorTimeRanges,
        operatorScheduling = operatorScheduling,
        statusEmoji = statusEmoji,
        statusText = statusText,
        statusClearAt = statusClearAt,
        doNotDisturb = managerDoNotDisturb,
        doNotDisturbClearAt = managerDoNotDisturbClearAt,
        enableReactedMessageIndex = enableReactedMessageIndex,
        enableTeamMentionedMessageIndex = enableTeamMentionedMessageIndex,
        operator = operator,
        operatorUpdatedAt = operatorUpdatedAt,
        assignableUserChatTypes = assignableUserChatTypes,
        operatorStatusId = operatorStatusId,
        enableAutoAssignOnSync = enableAutoAssignOnSync,
        defaultUserChatLogFolded = defaultUserChatLogFolded
    )
}
