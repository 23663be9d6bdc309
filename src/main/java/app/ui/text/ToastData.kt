/*
 * Exposes one toast text that defaults to its string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class ToastData(
    public val toast: TextRes = TextRes(R.string.toast)
)
