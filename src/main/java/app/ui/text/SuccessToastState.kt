/*
 * Keeps a private success toast text built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class SuccessToastState(
    private val successToast: TextRes = TextRes(ResourceIds.successToast),
)
