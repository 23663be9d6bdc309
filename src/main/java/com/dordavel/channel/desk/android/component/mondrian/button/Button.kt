/*
 * Builds a card-based button whose look comes from three enums (size, type and color) plus an
 * optional label and two optional icons. Each property setter stores its value first and then
 * calls resolveTheme. resolveTheme rebuilds margins, corner radius, padding, icon and text size
 * and all colors from the current state, so properties can be set in any order. XML attributes are
 * read once in init, with the current property values as defaults, and unknown ids fall back to
 * Blue, M and Primary. Disabling dims the view and makes the click wrapper drop taps.
 */
package com.dordavel.channel.desk.android.component.mondrian.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.base.component.BaseCardView
import com.dordavel.channel.desk.android.databinding.ComponentMondrianButtonBinding
import app.extensions.ifTrue
import app.extensions.orDefault
import app.res.SummaryPanel
import app.resources.ColorIds
import app.util2.FormatUtils2 as FormatUtils
import app.util2.ResUtils2

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView<ComponentMondrianButtonBinding>(context, attrs, defStyleAttr) {

    /**
     * Null hides the label while an empty string still shows it. Null also makes resolveTheme use
     * the same padding on all four sides.
     */
    var text: String? = null
        set(value) {
            field = value
            binding.label.run {
                if (value == null) {
                    isVisible = false
                } else {
                    isVisible = true
                    text = value
                }
            }

            resolveTheme()
        }

    /**
     * 0 hides the icon; any nonzero id also gives the label a start margin of size.contentMargin
     * dp.
     */
    @DrawableRes
    var leftIcon: Int = 0
        set(value) {
            field = value
            binding.icon.run {
                if (value != 0) {
                    isVisible = true
                    setImageDrawable(ResUtils2.getDrawableFromContext(this@Button.context, value))
                } else {
                    isVisible = false
                }
            }

            resolveTheme()
        }

    /**
     * 0 hides the icon; any nonzero id also gives the label an end margin of size.contentMargin
     * dp.
     */
    @DrawableRes
    var rightIcon: Int = 0
        set(value) {
            field = value
            binding.secondaryIcon.run {
                if (value != 0) {
                    isVisible = true
                    setImageDrawable(ResUtils2.getDrawableFromContext(this@Button.context, value))
                } else {
                    isVisible = false
                }
            }

            resolveTheme()
        }

    var size: ButtonSize = ButtonSize.M
        set(value) {
            field = value
            resolveTheme()
        }

    var type: ButtonType2 = ButtonType2.Primary
        set(value) {
            field = value
            resolveTheme()
        }

    var color: ButtonColor2 = ButtonColor2.Blue
        set(value) {
            field = value
            resolveTheme()
        }

    /**
     * Opacity follows the enabled state: 1 when enabled, 0.4 when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = enabled.ifTrue(1f, .4f)
    }

    /**
     * Wraps the listener so that taps are ignored while disabled. Even a null listener installs
     * this wrapper, so the view stays clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            if (isEnabled) {
                l?.onClick(it)
            }
        }
    }

    /**
     * id is the value of the buttonColor XML attribute that fromId maps back to an entry.
     */
    enum class ButtonColor2(val id: Int) {
        Blue(0),
        Red(1),
        Green(2),
        Cobalt(3),
        Monochrome(4),
        AbsoluteWhite(5);

        /**
         * Primary and Floating use the solid color and Secondary uses the matching secondary
         * resource. Tertiary is always white, and AbsoluteWhite is white for every type.
         */
        @ColorRes
        fun getBackgroundRes(
            type: ButtonType2
        ): Int =
            when (type) {
                ButtonType2.Primary,
                ButtonType2.Floating -> {
                    when (this) {
                        Blue -> ColorIds.blueBackground
                        Red -> ColorIds.redBackground
                        Green -> ColorIds.greenBackground
                        Cobalt -> ColorIds.cobaltBackground
                        Monochrome -> ColorIds.monochromeBackground
                        AbsoluteWhite -> ColorIds.whiteBackground
                    }
                }
                ButtonType2.Secondary -> {
                    when (this) {
                        Blue -> ColorIds.blueSecondaryBackground
                        Red -> ColorIds.redSecondaryBackground
                        Green -> ColorIds.greenSecondaryBackground
                        Cobalt -> ColorIds.cobaltSecondaryBackground
                        Monochrome -> ColorIds.monochromeSecondaryBackground
                        AbsoluteWhite -> ColorIds.whiteBackground
                    }
                }
                ButtonType2.Tertiary -> ColorIds.whiteBackground
            }

        /**
         * Primary and Floating always tint icons with primaryIcon. Secondary and Tertiary use the
         * color's own icon resource, except that Monochrome switches to a separate resource at XS
         * and S.
         */
        @ColorRes
        fun getIconRes(
            type: ButtonType2,
            size: ButtonSize
        ): Int =
            when (type) {
                ButtonType2.Primary,
                ButtonType2.Floating -> ColorIds.primaryIcon
                ButtonType2.Secondary,
                ButtonType2.Tertiary -> {
                    when (this) {
                        Blue -> ColorIds.blueIcon
                        Red -> ColorIds.redIcon
                        Green -> ColorIds.greenIcon
                        Cobalt -> ColorIds.cobaltIcon
                        Monochrome -> if (size == ButtonSize.XS
                            ||
                            size == ButtonSize.S
                        ) {
                            ColorIds.monochromeSmallIcon
                        } else {
                            ColorIds.monochromeIcon
                        }
                        AbsoluteWhite -> ColorIds.primaryIcon
                    }
                }
            }

        /**
         * Mirrors getIconRes for label colors: Monochrome Secondary or Tertiary text is
         * secondaryText at XS or S and primaryText at M and above.
         */
        @ColorRes
        fun getTextRes(
            type: ButtonType2,
            size: ButtonSize
        ): Int =
            when (type) {
                ButtonType2.Primary,
                ButtonType2.Floating -> ColorIds.primaryLabel
                ButtonType2.Secondary,
                ButtonType2.Tertiary -> {
                    when (this) {
                        Blue -> ColorIds.blueLabel
                        Red -> ColorIds.redLabel
                        Green -> ColorIds.greenLabel
                        Cobalt -> ColorIds.cobaltLabel
                        Monochrome -> if (size == ButtonSize.XS
                            ||
                            size == ButtonSize.S
                        ) {
                            ColorIds.secondaryText
                        } else {
                            ColorIds.primaryText
                        }
                        AbsoluteWhite -> ColorIds.primaryLabel
                    }
                }
            }

        companion object {
            /**
             * Unknown ids fall back to Blue, so fromId(9) returns Blue.
             */
            fun fromId(id: Int) =
                entries.find {
                    it.id == id
                }.orDefault(Blue)
        }
    }

    /**
     * Every value except id is in dp. textSize is applied in DIP units rather than SP, so it does
     * not follow the user's font scale.
     */
    enum class ButtonSize(
        val id: Int,
        val basePadding: Int,
        val horizontalPadding: Int,
        val imageSize: Int,
        val textSize: Int,
        val contentMargin: Int
    ) {
        XS(0, 4, 6, 16, 13, 4),
        S(1, 5, 6, 20, 14, 4),
        M(2, 8, 8, 24, 15, 4),
        L(3, 10, 10, 24, 16, 5),
        XL(4, 15, 12, 24, 16, 6);

        /**
         * Gives the corner radius in dp that resolveTheme applies. Floating uses larger radii, so
         * M is 20dp when floating and 12dp otherwise.
         */
        fun getHeightFor(
            type: ButtonType2
        ): Int =
            when (type) {
                ButtonType2.Floating ->
                    when (this) {
                        XS -> 12
                        S -> 15
                        M -> 20
                        L -> 22
                        XL -> 27
                    }
                else ->
                    when (this) {
                        XS -> 6
                        S -> 8
                        M -> 12
                        L -> 12
                        XL -> 16
                    }
            }

        companion object {
            /**
             * Unknown ids fall back to M.
             */
            fun fromId(
                id: Int
            ) = entries.find {
                it.id == id
            }.orDefault(M)
        }
    }

    enum class ButtonType2(
        val id: Int
    ) {
        Primary(0),
        Secondary(1),
        Tertiary(2),
        Floating(3);

        companion object {
            /**
             * Unknown ids fall back to Primary.
             */
            fun fromId(id: Int) =
                entries.find {
                    it.id == id
                }.orDefault(Primary)
        }
    }

    /**
     * Each getInt default is the current property value, so a missing attribute keeps the declared
     * default. Every assignment here runs resolveTheme again.
     */
    init {
        with(
            context.theme.obtainStyledAttributes(
                attrs, SummaryPanel.button, 0, 0
            )
        ) {
            // The finally block makes sure the TypedArray is recycled even if a setter throws.
            try {
                size = ButtonSize.fromId(
                    getInt(SummaryPanel.buttonSize, size.id)
                )
                type = ButtonType2.fromId(
                    getInt(SummaryPanel.buttonType, type.id)
                )
                color = ButtonColor2.fromId(
                    getInt(SummaryPanel.buttonColor, color.id)
                )
                // getString returns null when the attribute is absent, and null hides the label.
                text = getString(
                    SummaryPanel.buttonText
                )
                leftIcon = getResourceId(
                    SummaryPanel.buttonLeftIcon,
                    0
                )
                rightIcon = getResourceId(
                    SummaryPanel.buttonRightIcon,
                    0
                )
                // Buttons are enabled unless the attribute says otherwise.
                isEnabled = getBoolean(
                    SummaryPanel.buttonEnabled,
                    true
                )
            } finally {
                recycle()
            }
        }

        // Elevation and its maximum are forced to zero after the attributes are read, so any
        // elevation set on the card in XML is overridden.
        cardElevation = FormatUtils.dpToPxContext(context, 0).toFloat()
        maxCardElevation = FormatUtils.dpToPxContext(context, 0).toFloat()

        // Runs once more after all attributes are applied, so the final look reflects the combined
        // state.
        resolveTheme()
    }

    /**
     * Recomputes every size- and color-dependent visual from text, leftIcon, rightIcon, size, type
     * and color. It only sets values and never toggles them, so calling it again gives the same
     * result.
     */
    private fun resolveTheme() {
        // label margins next to the icons
        (binding.label.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // A missing icon removes the gap; for example, size L with only a left icon gives a
            // 5dp start margin and no end margin.
            marginStart = (leftIcon != 0).ifTrue(FormatUtils.dpToPxContext(context, size.contentMargin), 0)
            marginEnd = (rightIcon != 0).ifTrue(FormatUtils.dpToPxContext(context, size.contentMargin), 0)
        }

        // corner radius
        radius = FormatUtils.dpToPxContext(context, size.getHeightFor(type)).toFloat()

        // content padding
        val basePadding = FormatUtils.dpToPxContext(context, size.basePadding)
        val horizontalPadding = FormatUtils.dpToPxContext(context, size.horizontalPadding)
        // Without text, basePadding is used on every side; with text, the sides use
        // horizontalPadding instead, so size S gives 6dp on the sides and 5dp above and below.
        if (text == null) {
            binding.content.setPadding(
                basePadding,
                basePadding,
                basePadding,
                basePadding
            )
        } else {
            binding.content.setPadding(
                horizontalPadding,
                basePadding,
                horizontalPadding,
                basePadding
            )
        }

        // icon size
        binding.icon.layoutParams.run {
            // Both icons take imageSize even while they are hidden.
            width = FormatUtils.dpToPxContext(context, size.imageSize)
            height = FormatUtils.dpToPxContext(context, size.imageSize)
        }
        binding.secondaryIcon.layoutParams.run {
            width = FormatUtils.dpToPxContext(context, size.imageSize)
            height = FormatUtils.dpToPxContext(context, size.imageSize)
        }

        // text size
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.textSize.toFloat())

        // color
        setCardBackgroundColor(
            ResUtils2.getColorFromContext(
                context,
                color.getBackgroundRes(type)
            )
        )
        // SRC_IN replaces the drawable's colors with the tint and keeps the drawable's alpha
        // shape. Both icons get the same tint.
        binding.icon.setColorFilter(
            ResUtils2.getColorFromContext(
                context,
                color.getIconRes(type, size)
            ),
            PorterDuff.Mode.SRC_IN
        )
        binding.secondaryIcon.setColorFilter(
            ResUtils2.getColorFromContext(
                context,
                color.getIconRes(type, size)
            ),
            PorterDuff.Mode.SRC_IN
        )
        // The label color depends on size as well as type, because Monochrome changes its color at
        // small sizes.
        binding.label.setTextColor(
            ResUtils2.getColorFromContext(
                context,
                color.getTextRes(type, size)
            )
        )
    }
}
