/*
 * Holds one title text, which by default is built from a string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class TitleData(
    public val title: TextRes = TextRes(R.string.title)
)
