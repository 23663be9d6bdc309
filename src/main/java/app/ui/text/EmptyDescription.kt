/*
 * Keeps one private text that defaults to the empty_description string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class EmptyDescription(
    private val emptyDescription: TextRes = TextRes(R.string.empty_description)
)
