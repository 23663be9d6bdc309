/*
 * Converts a channel between the domain Channel and ChannelEntity in both directions. Most
 * properties copy across under the same name, but three are renamed on the way. The two functions
 * must mirror each other for a round trip to give back the same values.
 */
package app.entity

import io.channel.desk.android.domain.model.Channel

/**
 * The entity's name and description become defaultName and defaultDescription, and isEntVerified
 * becomes entVerified; every other property listed keeps its name.
 */
fun ChannelEntity.toChannel(): Channel {
    return Channel(
        id = id,
        avatarUrl = avatarUrl,
        defaultName = name,
        defaultDescription = description,
        country = country,
        createdAt = createdAt,
        updatedAt = updatedAt,
        domain = domain,
        systemDomain = systemDomain,
        homepageUrl = homepageUrl,
        userInfoUrl = userInfoUrl,
        followUpEmail = followUpEmail,
        followUpTexting = followUpTexting,
        state = state,
        bizCategory = bizCategory,
        nameDescI18nMap = nameDescI18nMap,
        defaultPluginId = defaultPluginId,
        enableMfa = enableMfa,
        baseTutorialCompleted = baseTutorialCompleted,
        phoneNumber = phoneNumber,
        bizCertificatedCountries = bizCertificatedCountries,
        entVerified = isEntVerified,
        dayUntilIndebted = dayUntilIndebted,
        appCommerceType = appCommerceType,
    )
}

/**
 * Reverses toChannel: defaultName goes back to name, defaultDescription to description and
 * entVerified to isEntVerified. For every field listed here, converting a Channel to an entity and
 * back gives the same values.
 */
fun Channel.toChannelEntity(): ChannelEntity {
    return ChannelEntity(
        id = id,
        avatarUrl = avatarUrl,
        name = defaultName,
        description = defaultDescription,
        country = country,
        createdAt = createdAt,
        updatedAt = updatedAt,
        domain = domain,
        systemDomain = systemDomain,
        homepageUrl = homepageUrl,
        userInfoUrl = userInfoUrl,
        followUpEmail = followUpEmail,
        followUpTexting = followUpTexting,
        state = state,
        bizCategory = bizCategory,
        nameDescI18nMap = nameDescI18nMap,
        defaultPluginId = defaultPluginId,
        enableMfa = enableMfa,
        baseTutorialCompleted = baseTutorialCompleted,
        phoneNumber = phoneNumber,
        bizCertificatedCountries = bizCertificatedCountries,
        isEntVerified = entVerified,
        dayUntilIndebted = dayUntilIndebted,
        appCommerceType = appCommerceType,
    )
}
