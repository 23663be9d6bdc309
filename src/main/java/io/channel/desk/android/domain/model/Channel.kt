/*
 * Holds one channel's profile and settings as a kotlinx-serializable data class that fills the
 * shared entity interfaces, with JSON keys "name" and "description" read into defaultName and
 * defaultDescription. Read-only properties derive the domain in use and the channel's status from
 * the stored fields.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.desk.android.domain.enumerate.AppCommerceType
import io.channel.desk.android.domain.enumerate.BizCategory
import io.channel.desk.android.domain.enumerate.ChannelState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so it must be present when decoding; any other absent key takes its
 * default, and createdAt starts at 0 rather than null.
 */
@Serializable
data class Channel(
    override val id: String,
    override var avatarUrl: String = "",
    @SerialName("name")
    override var defaultName: String = "",
    @SerialName("description")
    override var defaultDescription: String? = null,
    var country: String? = null,
    var createdAt: Long? = 0,
    var updatedAt: Long? = null,
    var domain: String? = null,
    var systemDomain: String? = null,
    var homepageUrl: String? = null,
    var userInfoUrl: String? = null,
    var followUpEmail: Boolean? = false,
    var followUpTexting: Boolean? = false,
    var state: ChannelState = ChannelState.Active,
    var bizCategory: BizCategory = BizCategory.Etc,
    override var nameDescI18nMap: Map<String, NameDesc?>? = null,
    var defaultPluginId: String? = null,
    var enableMfa: Boolean? = null,
    var baseTutorialCompleted: Boolean? = null,
    var phoneNumber: String? = null,
    var bizCertificatedCountries: List<String> = emptyList(),
    var entVerified: Boolean = false,
    var dayUntilIndebted: Int? = null,
    var appCommerceType: AppCommerceType = AppCommerceType._Unknown,
): NameDescI18nEntity, Entity, ProfileEntity {

    // Custom domain if set, otherwise the system-assigned one
    val currentDomain: String?
        get() {
            // Only null falls through, so an empty domain "" is returned as is and does not yield
            // systemDomain.
            return domain ?: systemDomain
        }

    /**
     * Recomputed on each read from the mutable state, so it follows later changes to state.
     */
    val isAvailable: Boolean
        get() = state.isAvailable

    val isBlocked: Boolean
        get() = state.isBlocked
}
