/*
 * Holds an account's profile, verification, opt-out and translation settings, mirroring the domain
 * Account so AccountMapper.kt can copy each field directly.
 */
package app.entity

data class AccountEntity(
    val id: String,
    val email: String,
    val name: String?,
    val mobileNumber: String?,
    val enableMfa: Boolean?,
    val emailVerified: Boolean?,
    val unsubscribeEmail: Boolean,
    val unsubscribeTexting: Boolean,
    val unsubscribeAppPush: Boolean,
    val emailModifiable: Boolean,
    val google: Boolean?,
    val passwordInitialized: Boolean,
    val mktSubscribedAt: Long?,
    val nightPushSoundAllowed: Boolean,
    val touchedAt: Long?,
    val passiveTranslationEnabled: Boolean,
    val passiveTranslationExcludedLanguages: List<String>?
)
