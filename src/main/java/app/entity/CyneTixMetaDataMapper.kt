/*
 * Converts meeting-log metadata between the storage entity and the domain model, copying all
 * sixteen fields by name in both directions.
 */
package app.entity

import io.channel.desk.android.domain.model.local.CyneTixMetaData

/**
 * Every field is copied unchanged, including the device, locale, country and version details, so
 * reading an entity back gives the same values that were written.
 */
fun CyneTixMetaDataEntity.toCyneTixMetaData(): CyneTixMetaData {
    return CyneTixMetaData(
        id = this.id,
        channelId = this.channelId,
        chatType = this.chatType,
        chatId = this.chatId,
        meetId = this.meetId,
        personType = this.personType,
        personId = this.personId,
        participantIdentity = this.participantIdentity,
        livekitVersion = this.livekitVersion,
        os = this.os,
        appVersion = this.appVersion,
        geoIpCountry = this.geoIpCountry,
        channelCountry = this.channelCountry,
        deviceLocale = this.deviceLocale,
        device = this.device,
        memorySize = this.memorySize,
    )
}

/**
 * A field added to both types must be listed here and in the function above to survive a round
 * trip.
 */
fun CyneTixMetaData.toCyneTixMetaDataEntity(): CyneTixMetaDataEntity {
    return CyneTixMetaDataEntity(
        id = this.id,
        channelId = this.channelId,
        chatType = this.chatType,
        chatId = this.chatId,
        meetId = this.meetId,
        personType = this.personType,
        personId = this.personId,
        participantIdentity = this.participantIdentity,
        livekitVersion = this.livekitVersion,
        os = this.os,
        appVersion = this.appVersion,
        geoIpCountry = this.geoIpCountry,
        channelCountry = this.channelCountry,
        deviceLocale = this.deviceLocale,
        device = this.device,
        memorySize = this.memorySize,
    )
}
