/*
 * Holds a channel's profile, contact, notification and verification settings as a plain data
 * class, not a Room table.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.AppCommerceType
import io.channel.desk.android.domain.enumerate.BizCategory
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.model.NameDesc

/**
 * Only the id, avatar URL, name, state, business category, certified-country list, verification
 * flag and commerce type are required; every other field is nullable and may be absent.
 */
data class ChannelEntity(
    val id: String,
    val avatarUrl: String,
    val name: String,
    val description: String?,
    val country: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val domain: String?, // 도메인
    val systemDomain: String?, // 시스템 도메인
    val homepageUrl: String?, // 웹 링크
    val userInfoUrl: String?, // 유저 인포
    val followUpEmail: Boolean?, // 기회상실 알림(이메일)
    val followUpTexting: Boolean?, // 기회상실 알림(문자)
    val state: ChannelState,
    val bizCategory: BizCategory,
    val nameDescI18nMap: Map<String, NameDesc?>?,
    val defaultPluginId: String?,
    val enableMfa: Boolean?,
    val baseTutorialCompleted: Boolean?,
    val phoneNumber : String?,
    val bizCertificatedCountries : List<String>,
    val isEntVerified : Boolean,
    val dayUntilIndebted: Int?,
    val appCommerceType: AppCommerceType,
)
