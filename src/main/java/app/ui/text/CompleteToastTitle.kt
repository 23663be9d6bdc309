/*
 * Keeps private complete-toast and title resources, each built from a fixed id by default.
 */
package app.ui.text

import app.res.ResourceIds

data class CompleteToastTitle(
    private val completeToast: TextRes = TextRes(ResourceIds.completeToastTitleCompleteToast),
    private val title: TextRes = TextRes(ResourceIds.completeToastTitleTitle)
)
