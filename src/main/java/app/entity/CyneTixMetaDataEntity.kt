/*
 * Describes who took part in a meet and on what client, pairing chat and participant identity with
 * device, locale, app and version details; only geoIpCountry may be missing.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType

data class CyneTixMetaDataEntity(
    val id: String,
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val meetId: String,
    val personType: PersonType,
    val personId: String,
    val participantIdentity: String,

    val livekitVersion: String,
    val os: String,
    val appVersion: String,
    val geoIpCountry: String?,
    val channelCountry: String,
    val deviceLocale: String,
    val device: String,
    val memorySize: String,
)
