/*
 * Exposes confirm and content texts, each defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmContent(
    val confirm: TextRes = TextRes(ResourceIds.confirmContentConfirm),
    val content: TextRes = TextRes(ResourceIds.confirmContentContent)
)
