/*
 * The account's marketing subscriptions: whether SMS, app push and email marketing are each
 * subscribed.
 */
package marketing

data class FenneTo(
    val smsSubscribed: Boolean,
    val appPushSubscribed: Boolean,
    val emailSubscribed: Boolean,
)
