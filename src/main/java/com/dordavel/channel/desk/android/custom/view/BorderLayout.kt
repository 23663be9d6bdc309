/*
 * Draws a rounded card with a border by stacking two cards: an outer card filled with the border
 * color, and an inner content card inset by per-side margins and filled with the background color.
 * The strip of the outer card left visible around the inner card forms the border. Radii, margins
 * and colors come from XML attributes in init or from the setters, and every change goes through
 * applyCardStyle, which rebuilds both cards' shape models and colors. Children are routed into
 * frameContent. dispatchDraw clips the outer card to the area outside the inner card's shape, then
 * draws the inner card on top.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewBorderLayoutBinding
import app.extensions.orDefault
import app.res.SummaryPanel
import app.resources.ColorIds
import app.util2.ResUtils2
import kotlin.math.max

open class BorderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewBorderLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Assigning this runs applyCardStyle through the setter, but the initializer itself bypasses
     * the setter.
     */
    var borderColor: Int = ResUtils2.getColorFromContext(context, ColorIds.borderDefault)
        set(value) {
            field = value
            applyCardStyle()
        }

    var backColor: Int = ResUtils2.getColorFromContext(context, ColorIds.backgroundDefault)
        set(value) {
            field = value
            applyCardStyle()
        }

    /**
     * These three objects are reused on every dispatchDraw call instead of being allocated each
     * frame.
     */
    private val shapeHelper = ShapeAppearancePathProvider()
    private val clipPath = Path()
    private val contentBounds = RectF()

    /**
     * Radii are in pixels, and applyCardStyle clamps any negative value to 0.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Margins are truncated to whole pixels for the layout params, but their float values are used
     * when shrinking the inner radii.
     */
    private var leftMargin = 0f
    private var topMargin = 0f
    private var rightMargin = 0f
    private var bottomMargin = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, SummaryPanel.BorderLayout, 0, 0).apply {
            try {
                val radius = getDimension(SummaryPanel.BorderLayout_radius, 0f)
                // NaN is the default so that an unset corner attribute can be told apart from an
                // explicit 0; for example, radius 8 with radiusTopLeft unset gives 8, while
                // radiusTopLeft set to 0 keeps 0.
                topLeftRadius = getDimension(SummaryPanel.BorderLayout_radiusTopLeft, Float.NaN).takeIf { !it.isNaN() }.orDefault(radius)
                topRightRadius = getDimension(SummaryPanel.BorderLayout_radiusTopRight, Float.NaN).takeIf { !it.isNaN() }.orDefault(radius)
                bottomLeftRadius = getDimension(SummaryPanel.BorderLayout_radiusBottomLeft, Float.NaN).takeIf { !it.isNaN() }.orDefault(radius)
                bottomRightRadius = getDimension(SummaryPanel.BorderLayout_radiusBottomRight, Float.NaN).takeIf { !it.isNaN() }.orDefault(radius)

                val margin = getDimension(SummaryPanel.BorderLayout_margin, 0f)
                leftMargin = getDimension(SummaryPanel.BorderLayout_marginLeft, Float.NaN).takeIf { !it.isNaN() }.orDefault(margin)
                topMargin = getDimension(SummaryPanel.BorderLayout_marginTop, Float.NaN).takeIf { !it.isNaN() }.orDefault(margin)
                rightMargin = getDimension(SummaryPanel.BorderLayout_marginRight, Float.NaN).takeIf { !it.isNaN() }.orDefault(margin)
                bottomMargin = getDimension(SummaryPanel.BorderLayout_marginBottom, Float.NaN).takeIf { !it.isNaN() }.orDefault(margin)

                // Both color assignments also call applyCardStyle through their setters, so the
                // radii and margins read above must already be in place.
                borderColor = getColor(SummaryPanel.BorderLayout_borderColor, borderColor)
                backColor = getColor(SummaryPanel.BorderLayout_backColor, backColor)

                applyCardStyle()
            } finally {
                recycle()
            }
        }
    }

    /**
     * Example of the inner radius: topLeftRadius 12, topMargin 2 and leftMargin 4 give an inner
     * top-left radius of 12 - 4 = 8; with margins of 16 the result clamps to 0.
     */
    private fun applyCardStyle()
    {
        binding.cardBorderOut.setShapeAppearanceModel(
            binding.cardBorderOut.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, max(0f, topLeftRadius))
                .setTopRightCorner(CornerFamily.ROUNDED, max(0f, topRightRadius))
                .setBottomLeftCorner(CornerFamily.ROUNDED, max(0f, bottomLeftRadius))
                .setBottomRightCorner(CornerFamily.ROUNDED, max(0f, bottomRightRadius))
                .build()
        )
        // The outer card's fill is the border color, and only the margin strip around the inner
        // card shows it.
        binding.cardBorderOut.setCardBackgroundColor(borderColor)

        (binding.cardBorderIn.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            leftMargin.toInt(), topMargin.toInt(), rightMargin.toInt(), bottomMargin.toInt()
        )
        binding.cardBorderIn.requestLayout()

        // Inner corners shrink by the larger of the two adjoining margins.
        binding.cardBorderIn.shapeAppearanceModel =
            binding.cardBorderIn.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, max(0f, topLeftRadius - max(topMargin, leftMargin)))
                .setTopRightCorner(CornerFamily.ROUNDED, max(0f, topRightRadius - max(topMargin, rightMargin)))
                .setBottomLeftCorner(CornerFamily.ROUNDED, max(0f, bottomLeftRadius - max(bottomMargin, leftMargin)))
                .setBottomRightCorner(CornerFamily.ROUNDED, max(0f, bottomRightRadius - max(bottomMargin, rightMargin)))
                .build()
        binding.cardBorderIn.setCardBackgroundColor(backColor)
        // Forces a redraw so that the new shape and color appear right away.
        binding.cardBorderIn.invalidate()
    }

    /**
     * Children added to this layout go into frameContent instead of the component root; index -1
     * appends them at the end.
     */
    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams){
        binding.frameContent.addView(child, -1, params)
    }

    /**
     * Gives all four corners the same radius, replacing any per-corner values.
     */
    fun setBorderRadius(radius: Float)
    {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
        applyCardStyle()
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float)
    {
        topLeftRadius = topLeft
        topRightRadius = topRight
        bottomLeftRadius = bottomLeft
        bottomRightRadius = bottomRight
        applyCardStyle()
    }

    /**
     * Values are in pixels, and each change also changes the inner corner radii.
     */
    fun setMargins(left: Float, top: Float, right: Float, bottom: Float)
    {
        leftMargin = left
        topMargin = top
        rightMargin = right
        bottomMargin = bottom
        applyCardStyle()
    }

    override fun dispatchDraw(canvas: Canvas){
        val innerCard = binding.cardBorderIn
        val outerCard = binding.cardBorderOut
        val time = drawingTime
        // The bounds are the inner card's layout position in this view's coordinates, which is
        // where calculatePath builds the shape.
        contentBounds.set(innerCard.left.toFloat(), innerCard.top.toFloat(), innerCard.right.toFloat(), innerCard.bottom.toFloat())
        // A scale of 1 makes the path match the inner card's corner sizes exactly.
        shapeHelper.calculatePath(innerCard.shapeAppearanceModel, 1f, contentBounds, clipPath)
        // The back card is drawn only outside the content card's shape.
        canvas.save()
        // Clipping out the inner shape stops the border color from being painted under the
        // content's rounded corners.
        canvas.clipOutPath(clipPath)
        drawChild(canvas, outerCard, time)
        canvas.restore()
        // The inner card is drawn without the clip, on top of the outer card.
        drawChild(canvas, innerCard, time)
    }
}
