/*
 * Keeps one private title text that defaults to the title_only_title string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TitleOnly7(
    private val title: TextRes = TextRes(R.string.title_only_title)
)
