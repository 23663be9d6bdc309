/*
 * Holds the single expressions label text, which defaults to R.string.expressions.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class ExpressionsText(
    val expressions: TextRes = TextRes(R.string.expressions)
)
