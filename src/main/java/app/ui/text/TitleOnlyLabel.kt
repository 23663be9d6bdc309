/*
 * Holds one title text whose default is the generic R.string.edit id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class TitleOnlyLabel(
    val title: TextRes = TextRes(R.string.edit)
)
