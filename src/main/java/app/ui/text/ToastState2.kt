/*
 * Holds one private toast text resource, built from its own resource id unless passed in.
 */
package app.ui.text

import app.res.ResourceIds

class ToastState2(
    private val toast: TextRes = TextRes(ResourceIds.toastState2Toast)
)
