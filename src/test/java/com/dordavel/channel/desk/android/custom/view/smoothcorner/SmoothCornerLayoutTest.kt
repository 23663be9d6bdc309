/*
 * Renders a SmoothCornerLayout into a bitmap after giving it padding between two layout passes. It
 * then checks by pixel color that the blue background is clipped to rounded content inside the red
 * border.
 */
package com.dordavel.channel.desk.android.custom.view.smoothcorner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmoothCornerLayoutTest {

    /** Padding set after layout rounds the content's corners inside the border, not at the edge. */
    @Test
    fun paddingSetAfterLayoutLeavesTheBorderAroundTheContent() {
        val layout = SmoothCornerLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        layout.borderRadius = 40f
        layout.borderColor = Color.RED
        layout.backColor = Color.BLUE
        layout.addView(View(layout.context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100))
        // Measures exactly 100 by 100 pixels and lays out at the origin; it runs both before and
        // after the padding change.
        val laidOut = {
            val exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
            layout.measure(exactly, exactly)
            layout.layout(0, 0, 100, 100)
        }
        laidOut()

        // Padding of 20 on every side leaves content from 20 to 80 on each axis.
        layout.setContentPadding(20f, 20f, 20f, 20f)
        laidOut()

        val drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { layout.draw(Canvas(it)) }
        // The content's top-left corner is rounded away, so the border shows there.
        assertEquals(Color.RED, drawn.getPixel(21, 21))
        // The center lies well inside the content, so the background color is drawn there.
        assertEquals(Color.BLUE, drawn.getPixel(50, 50))
    }
}
