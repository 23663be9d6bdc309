/*
 * Pairs a confirm-button title and a title, each with its own default resource.
 */
package app.ui.text

import app.res.ResourceIds

data class ConfirmTitleText(
    val confirmButtonTitle: TextRes = TextRes(ResourceIds.confirmTitleConfirmButtonTitle),
    val title: TextRes = TextRes(ResourceIds.confirmTitleTitle)
)
