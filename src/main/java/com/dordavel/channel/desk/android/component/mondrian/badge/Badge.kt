/*
 * Draws a small label with an optional icon and optional text inside a rounded background, styled
 * by two enums. `Size` gives the dimensions and `Color` gives the color resources. The `init`
 * block reads XML attributes, resolves them to enum constants and pushes the results into the
 * bound child views. Colors and text reach the views only through the `color` and `text` setters,
 * which can also be called later to restyle the badge. Size is applied only once, during
 * construction.
 */
package com.dordavel.channel.desk.android.component.mondrian.badge

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentMondrianBadgeBinding
import app.util2.FormatUtils2
import app.util2.ResUtils2

class Badge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentMondrianBadgeBinding>(context, attrs, defStyleAttr) {
    /**
     * All four dimension values are in dp. `height`, `paddingHorizontal` and `radius` go through
     * `dpToPx`, and `textSize` is applied with the DIP unit.
     */
    enum class Size(
        val id: Int,
        val height: Int,
        val paddingHorizontal: Int,
        val textSize: Int,
        val radius: Int
    ) {
        XS(0, 18, 3, 13, 4),
        S(1, 22, 3, 14, 6),
        M(2, 24, 4, 15, 6),
        L(3, 28, 6, 16, 6);

        companion object {
            /**
             * Unknown ids fall back to S rather than failing. For example, id 3 gives L, and id 9
             * gives S.
             */
            fun fromId(id: Int): Size {
                return values().find { it.id == id } ?: S
            }
        }
    }

    /**
     * Each constant holds color resource ids, not resolved colors. `backgroundColor` fills the
     * background, `imageColor` tints the icon and `textColor` colors the label.
     */
    enum class Color(
        val id: Int,
        @get:ColorRes val backgroundColor: Int,
        @get:ColorRes val imageColor: Int,
        @get:ColorRes val textColor: Int
    ) {
        Normal(
            0,
            R.color.fill_neutral_light,
            R.color.text_neutral_light,
            R.color.text_neutral,
        ),
        Blue(
            1,
            R.color.fill_accent_blue_heavy,
            R.color.text_accent_blue,
            R.color.text_accent_blue
        ),
        Cobalt(
            2,
            R.color.fill_accent_cobalt_heavy,
            R.color.text_accent_cobalt,
            R.color.text_accent_cobalt
        ),
        Green(
            3,
            R.color.fill_accent_green_heavy,
            R.color.text_accent_green,
            R.color.text_accent_green
        ),
        Orange(
            4,
            R.color.fill_accent_orange_heavy,
            R.color.text_accent_orange,
            R.color.text_accent_orange
        ),
        Red(
            5,
            R.color.fill_accent_red_heavy,
            R.color.text_accent_red,
            R.color.text_accent_red
        ),
        Purple(
            6,
            R.color.fill_accent_purple_heavy,
            R.color.text_accent_purple,
            R.color.text_accent_purple
        ),
        MonochromeDark(
            7,
            R.color.fill_neutral_heavier,
            R.color.text_absolute_white,
            R.color.text_absolute_white
        ),
        MonochromeLight(
            8,
            R.color.fill_neutral_light,
            R.color.text_neutral_lighter,
            R.color.text_neutral_lighter
        );

        companion object {
            /**
             * Lookup is by the declared `id`, not by ordinal. Id 7 gives `MonochromeDark`, and any
             * id outside 0–8 gives `Normal`.
             */
            fun fromId(id: Int): Color {
                return values().find { it.id == id } ?: Normal
            }
        }

        /**
         * Maps each constant to the same-named bezier color. Because `when` is used as an
         * expression, adding a constant here fails to compile until it is mapped.
         */
        fun toBezierColor(): io.channel.bezier.component.Badge.Color {
            return when (this) {
                Normal -> io.channel.bezier.component.Badge.Color.Normal
                Blue -> io.channel.bezier.component.Badge.Color.Blue
                Cobalt -> io.channel.bezier.component.Badge.Color.Cobalt
                Green -> io.channel.bezier.component.Badge.Color.Green
                Orange -> io.channel.bezier.component.Badge.Color.Orange
                Red -> io.channel.bezier.component.Badge.Color.Red
                Purple -> io.channel.bezier.component.Badge.Color.Purple
                MonochromeDark -> io.channel.bezier.component.Badge.Color.MonochromeDark
                MonochromeLight -> io.channel.bezier.component.Badge.Color.MonochromeLight
            }
        }
    }
    /**
     * The `null` initializer sets the backing field directly without running this setter. A null
     * value hides the label entirely instead of showing empty text.
     */
    var text: String? = null
        set(value) {
            field = value
            binding.label.run {
                if (value == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    text = value
                }
            }
        }
    /**
     * As with `text`, the initializer skips this setter, so no colors are applied until something
     * assigns `color`, as `init` does.
     */
    var color: Color = Color.Normal
        set(value) {
            field = value

            binding.badgeLayout.backColor = ResUtils2.getColor(context, value.backgroundColor)
            // SRC_IN replaces the icon's color while keeping its alpha, so only its opaque shape
            // shows the tint.
            binding.icon.setColorFilter(
                ResUtils2.getColor(context, value.imageColor),
                PorterDuff.Mode.SRC_IN
            )
            binding.label.setTextColor(ResUtils2.getColor(context, value.textColor))
        }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Badge, 0, 0)
        try {
            // Attribute indices within the Badge styleable
            val sizeId = typedArray.getInt(20, Size.S.id)
            // `color` still holds `Normal` here, so a missing attribute yields id 0, which
            // resolves back to `Normal`.
            val colorId = typedArray.getInt(18, color.id)
            // `getString` returns null when the attribute is absent, which hides the label through
            // the setter.
            text = typedArray.getString(21)

            val drawableId = typedArray.getResourceId(19, 0)

            val size = Size.fromId(sizeId)
            color = Color.fromId(colorId)

            val radius = FormatUtils2.dpToPx(context, size.radius).toFloat()
            binding.badgeLayout.setCornerRadii(radius, radius, radius, radius)
            binding.badgeLayout.layoutParams.apply {
                // Height is only set for margin-capable layout params. Any other params type keeps
                // its existing height.
                if (this is ViewGroup.MarginLayoutParams) {
                    height = FormatUtils2.dpToPx(context, size.height)
                }
            }

            binding.icon.run {
                // A resource id of 0 means no drawable attribute was given, so the icon is removed
                // from layout.
                if (drawableId != 0) {
                    visibility = VISIBLE
                    setImageDrawable(ResUtils2.getDrawable(context, drawableId))
                } else {
                    visibility = GONE
                }
            }

            val paddingHorizontal = FormatUtils2.dpToPx(context, size.paddingHorizontal)
            binding.content.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

            // DIP units keep the text at a fixed size regardless of the user's font scale, unlike
            // SP.
            binding.label.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                size.textSize.toFloat()
            )
        } finally {
            // Runs in `finally` so the TypedArray is released even if reading an attribute throws.
            typedArray.recycle()
        }
    }
}
