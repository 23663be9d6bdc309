/*
 * Exposes one toast text that defaults to its string resource.
 */
package app.ui.text

import app.res.R

class ToastData(
    public val toast: TextRes = TextRes(R.string.toast)
)
