/*
 * Holds one text, emptyDescription, whose default is the shared common_done string id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class EmptyDescriptionText(
    val emptyDescription: TextRes = TextRes(R.string.common_done)
)
