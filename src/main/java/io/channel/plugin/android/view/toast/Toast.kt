/*
 * A short message at the bottom of the screen, with an icon before its text in the given tint.
 */
package io.channel.plugin.android.view.toast

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.model.color.ColorSpec

/**
 * Each call builds a new TextView and a new platform Toast, and nothing is kept between calls.
 */
object Toast {

    /**
     * The one tint colours both the icon and the message text.
     */
    class Image(@DrawableRes val resId: Int, val tint: ColorSpec)

    @JvmStatic
    fun show(context: Context, message: String, image: Image) {
        /**
         * The icon gap is half the padding: 24 px of padding gives a 12 px gap.
         */
        val padding = Utils.dpToPx(context, 12f).toInt()
        val text = TextView(context).apply {
            this.text = message
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding / 2
            setPadding(padding, padding, padding, padding)
            // Both the text and the icon resolve the spec in the caller's context, so they follow
            // that context's theme.
            setTextColor(image.tint.getColor(context))
            setBackgroundColor(ColorSpec.BLACK.getColor(context))
            // The drawable is mutated first so that tinting does not touch other users of the same
            // resource. If the resource gives null, the toast shows the text alone.
            ContextCompat.getDrawable(context, image.resId)?.mutate()?.let {
                DrawableCompat.setTint(it, image.tint.getColor(context))
                setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
        }
        /**
         * Giving a Toast its own view is deprecated in the platform API, so the warning is
         * suppressed here.
         */
        @Suppress("DEPRECATION")
        android.widget.Toast(context).apply {
            view = text
            duration = android.widget.Toast.LENGTH_SHORT
        }.show()
    }
}
