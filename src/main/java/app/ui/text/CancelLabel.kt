/*
 * Is itself a TextRes for the cancel label id and also carries a separate nested cancel text.
 */
package app.ui.text

import app.res.ResourceIds

data class CancelLabel(
    val cancel: TextRes = TextRes(ResourceIds.cancelLabelCancel)
) : TextRes(ResourceIds.cancelLabel)
