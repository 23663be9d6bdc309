/*
 * A serializable account record; defaults let it be built or decoded with fields missing, and
 * every field except id can be changed.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.Serializable

/**
 * passwordInitialized is the only flag that defaults to true.
 */
@Serializable
data class Account(
    override val id: String = "",
    var email: String = "",
    var name: String? = null,
    var mobileNumber: String? = null,
    var enableMfa: Boolean? = null,
    var emailVerified: Boolean? = null,
    var unsubscribeEmail: Boolean = false,
    var unsubscribeTexting: Boolean = false,
    var unsubscribeAppPush: Boolean = false,
    var emailModifiable: Boolean = false,
    var google: Boolean? = null,
    var passwordInitialized: Boolean = true,
    var mktSubscribedAt: Long? = null,
    var nightPushSoundAllowed: Boolean = false,
    var touchedAt: Long? = null,
    var passiveTranslationEnabled: Boolean = false,
    var passiveTranslationExcludedLanguages: List<String>? = null
) : Entity {
    /**
     * True if any channel stays subscribed; false only when email, texting and app push are all
     * unsubscribed.
     */
    fun isMarketingAllowed() = !unsubscribeEmail || !unsubscribeTexting || !unsubscribeAppPush
}
