/*
 * A container that reads corner radius, per-corner rounding flags, padding, and border and
 * background colors from theme attributes, then pushes them into the bound content view (a
 * SmoothCornerInnerView) and the layout background. Every setter and setContentPadding ends in
 * applyStyle, which reapplies the whole style at once. Children added to this component are placed
 * into binding.layout.
 */
package com.dordavel.channel.desk.android.custom.view.smoothcorner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import app.extensions.orDefault
import app.res.SummaryPanel
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewSmoothCornerLayoutBinding

/**
 * [SmoothCornerLayout] lets us adjust the corner rounding, border color, border width and background color.
 *
 * To achieve this, it uses [SmoothCornerInnerView], which draws the border and clips the content to the inner curve.
 */
class SmoothCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewSmoothCornerLayoutBinding>(context, attrs, defStyleAttr) {
    /**
     * Each assignment reapplies the full style, including the assignments made while init is still
     * reading attributes.
     */
    var borderRadius: Float = 0f
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Color used to draw the border between inner and outer paddings. If {@code 0},
     * no border will be displayed.
     */
    @ColorInt
    var borderColor: Int = 0
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Color used to draw border `background`.
     */
    var backColor: Int = 0
        set(value) {
            field = value
            applyStyle()
        }


    private var topLeftRounded: Boolean = true
    private var topRightRounded: Boolean = true
    private var bottomLeftRounded: Boolean = true
    private var bottomRightRounded: Boolean = true

    /**
     * Padding is kept in pixels as floats and truncated to Int when applied, so 7.9 becomes 7.
     */
    private var paddingLeft: Float = 0f
    private var paddingTop: Float = 0f
    private var paddingRight: Float = 0f
    private var paddingBottom: Float = 0f

    init {
        val a = context.theme.obtainStyledAttributes(attrs, SummaryPanel.styleable, 0, 0)
        try {
            with (a) {
                // This assignment already triggers applyStyle before the remaining attributes are
                // read. The applyStyle call after the block applies the complete set.
                borderRadius = getDimension(SummaryPanel.borderRadiusAttr, 0f)
                topLeftRounded = getBoolean(SummaryPanel.topLeftRoundedAttr, topLeftRounded)
                topRightRounded = getBoolean(SummaryPanel.topRightRoundedAttr, topRightRounded)
                bottomLeftRounded = getBoolean(SummaryPanel.bottomLeftRoundedAttr, bottomLeftRounded)
                bottomRightRounded = getBoolean(SummaryPanel.bottomRightRoundedAttr, bottomRightRounded)

                val defaultPadding = getDimension(SummaryPanel.defaultPaddingAttr, 0f)
                // Using NaN as the fallback lets an absent attribute be told apart from an
                // explicit 0. takeUnless turns that NaN into null before orDefault(defaultPadding)
                // is applied.
                paddingLeft = getDimension(SummaryPanel.paddingLeftAttr, Float.NaN)
                    .let { it.takeUnless { it.isNaN() } }
                    .orDefault(defaultPadding)
                paddingTop = getDimension(SummaryPanel.paddingTopAttr, Float.NaN)
                    .let { it.takeUnless { it.isNaN() } }
                    .orDefault(defaultPadding)
                paddingRight = getDimension(SummaryPanel.paddingRightAttr, Float.NaN)
                    .let { it.takeUnless { it.isNaN() } }
                    .orDefault(defaultPadding)
                paddingBottom = getDimension(SummaryPanel.paddingBottomAttr, Float.NaN)
                    .let { it.takeUnless { it.isNaN() } }
                    .orDefault(defaultPadding)

                // Passing the current value as the fallback keeps 0 when the attribute is absent.
                borderColor = getColor(SummaryPanel.borderColorAttr, borderColor)
                backColor = getColor(SummaryPanel.backColorAttr, backColor)
            }

            applyStyle()
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if reading an
            // attribute throws.
            a?.recycle()
        }
    }

    private fun applyStyle() {
        binding.content.setSmoothCorners(
            borderRadius, borderColor,
            topLeftRounded, topRightRounded,
            bottomLeftRounded, bottomRightRounded
        )

        // The content view reads this padding when it builds its inner clip path.
        binding.content.setPadding(
            paddingLeft.toInt(), paddingTop.toInt(),
            paddingRight.toInt(), paddingBottom.toInt()
        )
        binding.layout.setBackgroundColor(backColor)
    }

    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        // The int argument of this addView overload is the index. MATCH_PARENT equals -1, which
        // appends the child after any existing ones.
        binding.layout.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, params)
    }

    /**
     * Set padding inside the [SmoothCornerLayout] in pixel
     */
    fun setContentPadding(left: Float, top: Float, right: Float, bottom: Float) {
        // All four sides are overwritten together before the style is reapplied.
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
        applyStyle()
    }
}
