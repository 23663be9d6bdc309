/*
 * A FrameLayout that paints a superellipse-shaped outline in the border color and clips its
 * children to a smaller superellipse inset by its padding, so only the band between the two shapes
 * shows as a border. setSmoothCorners, setPadding and onSizeChanged store state and all call
 * updatePaths, which rebuilds both paths and invalidates. dispatchDraw then fills the outer path
 * and clips to the inner path before drawing children. Both paths stay null until the view has a
 * positive size.
 */
package com.dordavel.channel.desk.android.custom.view.smoothcorner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.util2.NullChecks
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

class SmoothCornerInnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {
    /**
     * Fill paint for the outer shape; it starts transparent, so nothing shows until setBorderColor
     * runs.
     */
    private val borderPaint: Paint

    /**
     * Size last seen by onSizeChanged; it stays 0 until the first size change, and that makes
     * updatePaths skip building paths.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var borderRadius: Float = 0f
    private var borderColor: Int = 0
    private var topLeftRounded: Boolean = true
    private var topRightRounded: Boolean = true
    private var bottomLeftRounded: Boolean = true
    private var bottomRightRounded: Boolean = true
    private var innerPath: Path? = null
    private var outerPath: Path? = null

    init {
        this.borderPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.TRANSPARENT
        }
    }

    private fun createSmoothPath(
        left: Float, top: Float, right: Float, bottom: Float, radius: Float, horizontalOffset: Float, verticalOffset: Float,
        isTopLeftCornerRounded: Boolean, isTopRightCornerRounded: Boolean,
        isBottomLeftCornerRounded: Boolean, isBottomRightCornerRounded: Boolean
    ): Path {
        val circle = Path()
        val w = right - left
        val h = bottom - top
        val hW = w / 2f
        val hH = h / 2f
        // Radius is clamped into [0, smaller half side]: with w=200, h=100 and radius 30, maxHalf
        // is 50 and r stays 30, while radius 80 becomes 50.
        val maxHalf = max(0f, min(hW, hH))
        val r = min(maxHalf, max(radius, 0f))
        // One point per degree of a superellipse; square corners are replaced by straight lines.
        for (i in 0 until 360) {
            val theta = i * 2f * PI / 360.0
            val cosTheta = cos(theta)
            val sinTheta = sin(theta)
            // The exponent 2r/w shapes the curve on each axis. At r=0 the exponent is 0, so every
            // point snaps to 0 or 1 and the shape is a rectangle. With w=h=100 and r=50 the
            // exponent is 1, x=(cos+1)/2 and y=(sin+1)/2, so the shape is a circle. Dividing by
            // 100 turns the percentage into a 0..1 fraction of the box.
            val x = (abs(cosTheta).pow(2.0 * r / w) * 50.0 * sign(cosTheta) + 50.0).toFloat() / 100
            val y = (abs(sinTheta).pow(2.0 * r / h) * 50.0 * sign(sinTheta) + 50.0).toFloat() / 100
            when {
                // The start is always the curve point at angle 0: cos=1 and sin=0 give the
                // right-middle point (offset+w, offset+h/2), even when the adjacent corner is
                // square.
                i == 0 -> circle.moveTo(horizontalOffset + (x * w), verticalOffset + (y * h))
                // Angles grow clockwise on screen because y points down, so 0..89 is the
                // bottom-right quadrant. For a square corner, the first half of each quadrant
                // draws to the corner and the second half to the next edge midpoint.
                !isBottomRightCornerRounded && i < 45 -> circle.lineTo(horizontalOffset + w, verticalOffset + h)
                !isBottomRightCornerRounded && i in 45..89 -> circle.lineTo(horizontalOffset + hW, verticalOffset + h)
                !isBottomLeftCornerRounded && i in 90..134 -> circle.lineTo(horizontalOffset, verticalOffset + h)
                !isBottomLeftCornerRounded && i in 135..179 -> circle.lineTo(horizontalOffset, verticalOffset + hH)
                !isTopLeftCornerRounded && i in 180..224 -> circle.lineTo(horizontalOffset, verticalOffset)
                !isTopLeftCornerRounded && i in 225..269 -> circle.lineTo(horizontalOffset + hW, verticalOffset)
                !isTopRightCornerRounded && i in 270..314 -> circle.lineTo(horizontalOffset + w, verticalOffset)
                !isTopRightCornerRounded && i in 315..359 -> circle.lineTo(horizontalOffset + w, verticalOffset + hH)
                else -> circle.lineTo(horizontalOffset + (x * w), verticalOffset + (y * h))
            }
        }
        // Closing joins the 359-degree point back to the start so the path can be filled and used
        // as a clip.
        circle.close()

        return circle
    }

    private fun updatePaths() {
        // Paths need a real size, because w and h are used as divisors in the exponents.
        if (width <= 0 || height <= 0) {
            return
        }

        outerPath = createSmoothPath(
            0f, 0f, width.toFloat(), height.toFloat(),
            borderRadius, 0f, 0f,
            topLeftRounded, topRightRounded, bottomLeftRounded, bottomRightRounded
        )
        // The inner radius shrinks by the larger of left and bottom padding: radius 24 with
        // padding 4 gives 20. A negative result is clamped to 0 inside createSmoothPath. The
        // padding offsets also shift the inner shape inward.
        innerPath = createSmoothPath(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            width.toFloat() - paddingRight.toFloat(), height.toFloat() - paddingBottom.toFloat(),
            borderRadius - max(paddingLeft, paddingBottom).toFloat(),
            paddingLeft.toFloat(), paddingTop.toFloat(),
            topLeftRounded, topRightRounded, bottomLeftRounded, bottomRightRounded
        )

        invalidate()
    }

    /**
     * Keeps the stored color in step with the paint so the change check in setSmoothCorners
     * compares against what is drawn.
     */
    private fun setBorderColor(color: Int) {
        borderColor = color
        borderPaint.color = color
    }

    fun setSmoothCorners(
        cornerRounding: Float,
        @ColorInt borderColor: Int,
        isTopLeftCornerRounded: Boolean,
        isTopRightCornerRounded: Boolean,
        isBottomLeftCornerRounded: Boolean,
        isBottomRightCornerRounded: Boolean
    ) {
        // Returns early when nothing changed, so paths are not rebuilt and no redraw is requested.
        if (
            borderRadius == cornerRounding
            && this.borderColor == borderColor
            && topLeftRounded == isTopLeftCornerRounded
            && topRightRounded == isTopRightCornerRounded
            && bottomLeftRounded == isBottomLeftCornerRounded
            && bottomRightRounded == isBottomRightCornerRounded
        ) {
            return
        }

        borderRadius = cornerRounding
        setBorderColor(borderColor)
        topLeftRounded = isTopLeftCornerRounded
        topRightRounded = isTopRightCornerRounded
        bottomLeftRounded = isBottomLeftCornerRounded
        bottomRightRounded = isBottomRightCornerRounded

        updatePaths()
    }

    // The inner path is inset by the padding, so a new padding rebuilds the paths.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        updatePaths()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A repeated identical size would only rebuild the same paths.
        if (width == w && height == h) {
            return
        }
        width = w
        height = h

        updatePaths()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The save/restore pair confines the clip to this call, so later drawing outside the view
        // is not clipped.
        canvas.save()
        canvas.translate(0f, 0f)

        // The outer fill is drawn before the clip is set, so it covers the whole outer shape,
        // including the band that lies outside the inner clip.
        NullChecks.invokeIfNonNull(outerPath, borderPaint, { p, paint ->
            canvas.drawPath(p, paint)
        })

        // From here on, only children drawn inside the inner shape are visible.
        innerPath?.let {
            canvas.clipPath(it)
        }

        super.dispatchDraw(canvas)

        canvas.restore()
    }
}
