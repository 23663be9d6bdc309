/*
 * Bundles six public text resources for service-action labels; each default reads its own
 * ResourceIds entry, and copy() lets callers override any single label.
 */
package app.ui.text

import app.res.ResourceIds

data class ServiceActionLabels(
    val cancel: TextRes = TextRes(ResourceIds.serviceActionCancel),
    val error: TextRes = TextRes(ResourceIds.serviceActionError),
    val payment: TextRes = TextRes(ResourceIds.serviceActionPayment),
    val purchase: TextRes = TextRes(ResourceIds.serviceActionPurchase),
    val request: TextRes = TextRes(ResourceIds.serviceActionRequest),
    val service: TextRes = TextRes(ResourceIds.serviceActionService)
)
