/*
 * Exposes one placeholder text that defaults to its string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class PlaceholderData(
    public val placeholder: TextRes = TextRes(R.string.placeholder)
)
