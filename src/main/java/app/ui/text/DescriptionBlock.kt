/*
 * Holds one description text that defaults to the call_forward_description string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class DescriptionBlock(
    val description: TextRes = TextRes(R.string.call_forward_description)
)
