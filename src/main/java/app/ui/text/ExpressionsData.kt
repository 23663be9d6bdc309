/*
 * Holds one expressions text that defaults to its string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class ExpressionsData(
    public val expressions: TextRes = TextRes(R.string.expressions)
)
