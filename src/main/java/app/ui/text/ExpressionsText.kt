/*
 * Holds the single expressions label text, which defaults to R.string.expressions.
 */
package app.ui.text

import app.res.R

internal data class ExpressionsText(
    val expressions: TextRes = TextRes(R.string.expressions)
)
