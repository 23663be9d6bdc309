/*
 * Supplies a 24 by 24 eye image. Each read of View gives a new ThemeProvider object, whose
 * typography getter builds one black ImageVector into _view on first use and returns it on later
 * reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var _view: ImageVector? = null

public val ThemeDefaults.View: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockH3
        override val typography: ImageVector
            get() {
                val current = _view
                if (current != null) return current

                val icon = ImageVector.Builder(
                    name = "View",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // Pupil (eye center)
                        moveTo(12.221f, 9.397f)
                        // The two arcs of radius 4.107 join points 8.214 apart, exactly one
                        // diameter. So each arc is a half circle, and together they form a full
                        // pupil centred at (12.221, 13.504).
                        arcTo(4.107f, 4.107f, 270f, isMoreThanHalf = true, isPositiveArc = true, 12.221f, 17.611f)
                        arcTo(4.107f, 4.107f, 90f, isMoreThanHalf = false, isPositiveArc = true, 12.221f, 9.397f)

                        // Outline of eye
                        moveTo(2.62f, 11.571f)
                        // The outline is an open arch band, not a closed eye. The outer curve
                        // peaks at y 6.0: its endpoints and controls (11.571, 4.143, 4.143,
                        // 11.571) weighted 1-3-3-1 over 8. The inner curve peaks at 8.0. The band
                        // is therefore 2 units thick at the top and stays clear of the pupil,
                        // whose top is at 9.397. The short curves at each end round the tips.
                        curveTo(7.28f, 4.143f, 17.16f, 4.143f, 21.822f, 11.571f)
                        curveTo(22.115f, 12.039f, 21.928f, 12.648f, 21.441f, 12.908f)
                        curveTo(20.954f, 13.168f, 20.351f, 12.978f, 20.051f, 12.514f)
                        curveTo(16.167f, 6.495f, 8.275f, 6.495f, 4.391f, 12.514f)
                        curveTo(4.091f, 12.977f, 3.488f, 13.168f, 3.001f, 12.908f)
                        curveTo(2.513f, 12.648f, 2.326f, 12.038f, 2.62f, 11.571f)
                    }
                }.build()

                _view = icon
                return icon
            }
    }
