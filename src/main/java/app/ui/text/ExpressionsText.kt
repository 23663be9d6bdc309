/*
 * Holds the single expressions label text, which defaults to R.string.expressions.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

internal data class ExpressionsText(
    val expressions: TextRes = TextRes(R.string.expressions)
)
