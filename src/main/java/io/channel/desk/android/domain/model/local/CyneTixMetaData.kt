/*
 * Holds the context stored with meet log events: the channel, chat, meet and person involved, plus
 * app, OS, livekitVersion, locale and device details; only geoIpCountry may be null.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType

data class CyneTixMetaData(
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
    val memorySize: String
)
