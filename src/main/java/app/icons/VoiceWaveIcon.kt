/*
 * Builds a 24 by 24 image of four black vertical bars of different heights and serves it through a
 * ThemeProvider tagged with ResourceIdsB.voiceWave. The getter makes a new provider on each read.
 * They share the file-private cachedImage, so the bars are built once on the first typography read
 * and reused afterwards.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * File-private, and null until the first build.
 */
private var cachedImage: ImageVector? = null

val ThemeDefaults.VoiceWave: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.voiceWave

        override val typography: ImageVector
            get() {
                cachedImage?.let { return it }

                val image = ImageVector.Builder(
                    name = "VoiceWave",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Held in locals so the single path call below can reuse them.
                    val p = SolidColor(Color(0xFF000000))
                    val cap = DefaultStrokeLineCap
                    val join = DefaultStrokeLineJoin
                    path(
                        fill = p,
                        strokeLineCap = cap,
                        strokeLineJoin = join,
                        strokeLineWidth = 1.0f,
                        strokeLineMiter = 4.0f,
                        fillAlpha = 1.0f,
                        pathFillType = DefaultFillType
                    ) {
                        // Every bar is 3 units wide with half-circle ends of radius 1.5. This
                        // first bar spans x 13 to 16 and reaches from y 6 to 18, because each cap
                        // extends 1.5 beyond the straight segment's ends at 7.5 and 16.5.
                        moveTo(13.0f, 7.5f)
                        // From (13, 7.5) to (16, 7.5) is 3 units, exactly twice the radius, so the
                        // arc is a half circle. The sweep flag makes it bulge upward to y 6.
                        arcTo(1.5f, 1.5f, 180.0f, false, true, 16.0f, 7.5f)
                        lineTo(16.0f, 16.5f)
                        arcTo(1.5f, 1.5f, 0.0f, false, true, 13.0f, 16.5f)
                        close()

                        // This is the tallest bar, covering x 8 to 11 and y 3 to 21. The large-arc
                        // flag here and below has no effect, because each end arc is exactly half
                        // a circle.
                        moveTo(8.0f, 4.5f)
                        arcTo(1.5f, 1.5f, 180.0f, true, true, 11.0f, 4.5f)
                        lineTo(11.0f, 19.5f)
                        arcTo(1.5f, 1.5f, 0.0f, false, true, 8.0f, 19.5f)
                        close()

                        // This bar covers x 3 to 6 and y 8 to 16.
                        moveTo(3.0f, 9.5f)
                        arcTo(1.5f, 1.5f, 180.0f, true, true, 6.0f, 9.5f)
                        lineTo(6.0f, 14.5f)
                        arcTo(1.5f, 1.5f, 0.0f, false, true, 3.0f, 14.5f)
                        close()

                        // This is the shortest bar, covering x 18 to 21 and y 9 to 15.
                        moveTo(18.0f, 10.5f)
                        arcTo(1.5f, 1.5f, 180.0f, false, true, 21.0f, 10.5f)
                        lineTo(21.0f, 13.5f)
                        arcTo(1.5f, 1.5f, 0.0f, false, true, 18.0f, 13.5f)
                        close()
                    }
                }.build()

                // Stored so the next read returns it without rebuilding.
                cachedImage = image
                return image
            }
    }
