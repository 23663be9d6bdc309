/*
 * Converts scaled pixels to pixels with the context's display metrics and font scale.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object DimenUtils {

    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).roundToInt()
}
