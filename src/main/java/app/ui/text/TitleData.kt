/*
 * Holds one title text, which by default is built from a string resource.
 */
package app.ui.text

import app.res.R

class TitleData(
    public val title: TextRes = TextRes(R.string.title)
)
