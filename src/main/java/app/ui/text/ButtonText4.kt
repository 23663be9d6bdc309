/*
 * Holds one button text that defaults to the settings_search string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class ButtonText4(
    val button: TextRes = TextRes(R.string.settings_search)
)
