/*
 * The account's marketing subscriptions that the settings screen turns on and off, each with the
 * server field (key) that the account update sends it under.
 */
package marketingmodel

enum class SubscriptionType(val key: String) {
    UnsubscribeSms("unsubscribeTexting"),
    UnsubscribeAppPush("unsubscribeAppPush"),
    UnsubscribeEmail("unsubscribeEmail"),
}
