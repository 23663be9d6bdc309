/*
 * Holds the title and description texts for the expressions delete confirmation.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class TitleDescription3(
    val desc: TextRes = TextRes(R.string.expressions_delete_confirmation_description),
    val title: TextRes = TextRes(R.string.expressions_delete_confirmation_title)
)
