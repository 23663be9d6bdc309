/*
 * Pairs a header text with a SuccessHolder named toast.
 */
package app.ui.text

import app.res.ResourceIds

class ToastMessage(
    val header: TextRes = TextRes(ResourceIds.toastMessageHeader),
    val toast: SuccessHolder = SuccessHolder()
)
