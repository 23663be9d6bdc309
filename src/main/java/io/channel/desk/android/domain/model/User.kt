/*
 * A serializable user record in which most fields default to null, so decoding succeeds when they
 * are absent. It exposes one id and type through the Person, ChannelEntity and UserTypeEntity
 * views. Contact details are derived by looking up keys in the profile value. Lookups into web,
 * mobile and profile turn any exception into null.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.UserTypeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class User(
    override var id: String,
    var name: String = "",
    override var avatarUrl: String = "",
    override var channelId: String,
    var veilId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var blocked: Boolean? = null,
    var country: String? = null,
    var city: String? = null,
    var language: String? = null,
    var timeZone: String? = null,
    var province: String? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var hasPushToken: Boolean? = null,
    var unsubscribed: Boolean? = null,
    var unsubscribeEmail: Boolean? = null,
    var unsubscribeTexting: Boolean? = null,
    var sessionsCount: Int? = null,
    var lastSeenAt: Long? = null,
    var tags: List<String>? = null,
    var profile: AnyMap? = null,
    var web: AnyMap? = null,
    var mobile: AnyMap? = null,
    var type: Type? = null,
    var emailQualified: Boolean? = null,
    var mobileNumberQualified: Boolean? = null,
    var unifiedId: String? = null,
    var hasChat: Boolean? = null,
    var version: Long? = null,
    var named: Boolean? = null,
    val memberId: String? = null,
) : Person, ChannelEntity, UserTypeEntity {
    override val personId: String
        get() = id
    /**
     * Always the constant "user", whatever the type field holds.
     */
    override val personType: String
        get() = "user"

    override val userType: Type?
        get() = this.type

    /**
     * These getters call toString on whatever is stored under the key, so a non-string value comes
     * back as text; a missing key or a null profile gives null.
     */
    val email: String?
        get() = getProfileValue("email")?.toString()
    val profileName: String?
        get() = getProfileValue("name")?.toString()
    val landlineNumber: String?
        get() = getProfileValue("landlineNumber")?.toString()
    val mobileNumber: String?
        get() = getProfileValue("mobileNumber")?.toString()
    /**
     * City "Seoul" with country "KR" gives "Seoul, KR". With no city, the result is the country
     * alone, which may be null.
     */
    val location: String?
        get() {
            return if (city != null) (if (country != null) "$city, $country" else city) else country
        }
    /**
     * memberId is returned only when it differs from veilId. If both are equal, including both
     * null, the result is null.
     */
    val validMemberId: String?
        get() {
            return if (memberId != veilId) memberId else null
        }

    fun getWebProperty(key: String): Any? {
        return runCatching { web?.get(key) }.getOrNull()
    }

    fun getMobileProperty(key: String): Any? {
        return runCatching { mobile?.get(key) }.getOrNull()
    }

    /**
     * Because of runCatching, a failed lookup returns null, just like a missing key.
     */
    fun getProfileValue(key: String): Any? {
        return runCatching { profile?.get(key) }.getOrNull()
    }

    /**
     * The SerialName values map the lowercase wire strings to these constants.
     */
    @Serializable
    enum class Type {
        @SerialName("lead")
        Lead,

        @SerialName("member")
        Member,

        @SerialName("unified")
        Unified,
    }
}
