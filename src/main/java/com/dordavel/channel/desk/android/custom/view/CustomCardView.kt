/*
 * A MaterialCardView that clips its own drawing to the outline of its shapeAppearanceModel, so
 * content painted in onDraw follows the card's corners.
 */
package com.dordavel.channel.desk.android.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.google.android.material.R

class CustomCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.materialCardViewStyle
): MaterialCardView(context, attrs, defStyle) {
    /**
     * ShapeAppearancePathProvider is restricted to the Material library, hence the lint
     * suppression; provider and path are kept as fields so no new objects are allocated per frame.
     */
    @SuppressLint("RestrictedApi")
    val pathProvider = ShapeAppearancePathProvider()

    val path = Path()

    @SuppressLint("RestrictedApi")
    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current bounds and shape, with interpolation
        // 1f meaning the full corner sizes, so size or shape changes are always reflected.
        pathProvider.calculatePath(
            shapeAppearanceModel,
            1f,
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            path
        )
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
