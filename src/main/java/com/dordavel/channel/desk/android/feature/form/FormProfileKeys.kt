/*
 * Lists profile key paths for the form feature: user profile fields under user.profile, plus the
 * csat and csatComment fields under userChat.profile.
 */
package com.dordavel.channel.desk.android.feature.form

/**
 * Both lists are read-only and internal to this module.
 */
internal val profileKeys = listOf(
    "user.profile.name",
    "user.profile.avatarUrl",
    "user.profile.mobileNumber",
    "user.profile.landlineNumber",
    "user.profile.email",
    "user.profile.description",
    "user.profile.referrer", //유입출처
    "user.profile.utmCampaign",
    "user.profile.utmContent",
    "user.profile.utmMedium",
    "user.profile.utmSource",
    "user.profile.utmTerm",
    "user.profile.lastCheckoutCompletedAt",
)

internal val csatKeys = listOf(
    "userChat.profile.csat",
    "userChat.profile.csatComment",
)
