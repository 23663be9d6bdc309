/*
 * Pairs a load-error text from a resource id with a nested title holder.
 */
package app.ui.text

import app.res.ResourceIds

class LoadErrorTitle(
    val loadError: TextRes = TextRes(ResourceIds.loadError),
    val title: OrderHistoryText = OrderHistoryText(),
) {
}
