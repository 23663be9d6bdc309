/*
 * Holds one toast TextRes in a private property that is set at construction.
 */
package app.ui.text

import app.res.ResourceIds

class ToastText(
    private val toast: TextRes = TextRes(id = ResourceIds.toast_text),
)
