/*
 * Converts between AccountEntity and the domain Account, one function per direction, by copying
 * every field by name, so an AccountEntity taken to Account and back keeps all seventeen fields.
 */
package app.entity

import io.channel.desk.android.domain.model.Account

/**
 * Nullable values such as enableMfa, google and touchedAt pass through unchanged with no defaults
 * substituted, so a null stays null in the domain model.
 */
fun AccountEntity.toAccount(): Account = Account(
    id = id,
    email = email,
    name = name,
    mobileNumber = mobileNumber,
    enableMfa = enableMfa,
    emailVerified = emailVerified,
    unsubscribeEmail = unsubscribeEmail,
    unsubscribeTexting = unsubscribeTexting,
    unsubscribeAppPush = unsubscribeAppPush,
    emailModifiable = emailModifiable,
    google = google,
    passwordInitialized = passwordInitialized,
    mktSubscribedAt = mktSubscribedAt,
    nightPushSoundAllowed = nightPushSoundAllowed,
    touchedAt = touchedAt,
    passiveTranslationEnabled = passiveTranslationEnabled,
    passiveTranslationExcludedLanguages = passiveTranslationExcludedLanguages,
)

/**
 * A field added to both types needs a line here and in toAccount, or its value is lost in that
 * direction.
 */
fun Account.toAccountEntity(): AccountEntity = AccountEntity(
    id = id,
    email = email,
    name = name,
    mobileNumber = mobileNumber,
    enableMfa = enableMfa,
    emailVerified = emailVerified,
    unsubscribeEmail = unsubscribeEmail,
    unsubscribeTexting = unsubscribeTexting,
    unsubscribeAppPush = unsubscribeAppPush,
    emailModifiable = emailModifiable,
    google = google,
    passwordInitialized = passwordInitialized,
    mktSubscribedAt = mktSubscribedAt,
    nightPushSoundAllowed = nightPushSoundAllowed,
    touchedAt = touchedAt,
    passiveTranslationEnabled = passiveTranslationEnabled,
    passiveTranslationExcludedLanguages = passiveTranslationExcludedLanguages,
)
