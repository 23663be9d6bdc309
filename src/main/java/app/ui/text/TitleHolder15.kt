/*
 * Holds one title text that defaults to the title_holder_title string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TitleHolder15(
    public val title: TextRes = TextRes(R.string.title_holder_title)
)
