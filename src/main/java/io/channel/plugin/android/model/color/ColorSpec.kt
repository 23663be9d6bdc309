/*
 * A colour as the plug-in's views take it: a colour resource read against the view's own themed
 * context, with an alpha that scales the resource's own (Semantic), or one fixed colour value
 * (Static). The view resolves it when it applies it, so a light or dark theme picks the value.
 */
package io.channel.plugin.android.model.color

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

sealed class ColorSpec {

    @ColorInt
    abstract fun getColor(context: Context): Int

    data class Semantic @JvmOverloads constructor(
        @ColorRes val colorRes: Int,
        val alpha: Double = 1.0,
    ) : ColorSpec() {
        override fun getColor(context: Context): Int {
            val color = ContextCompat.getColor(context, colorRes)
            return if (alpha >= 1.0) {
                color
            } else {
                ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha.coerceAtLeast(0.0)).roundToInt())
            }
        }
    }

    data class Static(@ColorInt val color: Int) : ColorSpec() {
        override fun getColor(context: Context): Int = color
    }

    companion object {
        @JvmField
        val TRANSPARENT: ColorSpec = Static(Color.TRANSPARENT)

        @JvmField
        val BLACK: ColorSpec = Static(Color.BLACK)

        @JvmField
        val WHITE: ColorSpec = Static(Color.WHITE)
    }
}
