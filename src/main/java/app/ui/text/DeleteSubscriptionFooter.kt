/*
 * Holds the delete-subscription text and its footer, each taken from a separate resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DeleteSubscriptionFooter(
    val deleteSubscription: TextRes = TextRes(ResourceIds.deleteSubscription),
    val footer: TextRes = TextRes(ResourceIds.deleteSubscriptionFooter),
) {
}
