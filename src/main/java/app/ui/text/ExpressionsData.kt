/*
 * Holds one expressions text that defaults to its string resource.
 */
package app.ui.text

import app.res.R

class ExpressionsData(
    public val expressions: TextRes = TextRes(R.string.expressions)
)
