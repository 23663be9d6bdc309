/*
 * Draws a speech bubble holding a question mark and serves it through a ThemeProvider.
 * getTypography returns the file-private cachedImageVector when it is set, and otherwise builds,
 * stores and returns a new vector; getStyleId returns the id captured at construction. The image
 * is one filled path with four contours. The bubble's outer edge comes first, then its inner edge
 * wound the other way to hollow it into a ring. Last come the question mark's dot and hook, wound
 * like the outer edge so they fill inside the hollow.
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
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedImageVector: ImageVector? = null

fun ThemeDefaults.getChatQuestionIcon(): ThemeProvider =
    object : ThemeProvider {

        private val chatQuestionIconId = IconResources.chatQuestion

        override val styleId: Int get() = chatQuestionIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            // The 24dp default size matches a 24-unit viewport, and every coordinate below is in
            // those units.
            val targetImageVector = ImageVector.Builder(
                "ChatQuestion",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                // Stroke is null, so only the fill draws and strokeLineWidth, cap and join have no
                // visible effect. The holes come from winding under the default non-zero rule, not
                // from separate paths or even-odd filling.
                path(
                    stroke = null,
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = DefaultFillType,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // The outer bubble edge runs clockwise on screen. It starts at the top near
                    // (10.7,2.1), goes round the right side to the tail at the lower right, then
                    // leftward along the bottom, up the left side and back to the top. It ends at
                    // (10.686,2.093), 0.001 short of the start, with no close(). The fill closes
                    // the contour implicitly, and the next moveTo starts a new one.
                    moveTo(10.687f, 2.093f)

                    curveTo(
                        13.244f,
                        1.736f,
                        15.960f,
                        2.415f,
                        18.020f,
                        4.002f,
                    )

                    // These arcs have equal horizontal and vertical radii, so rotation arguments
                    // such as 306.88 leave the shape unchanged. Only the radius, the two flags and
                    // the end point matter.
                    arcTo(
                        9.95f,
                        9.95f,
                        306.87997f,
                        false,
                        true,
                        21.894f,
                        10.522f,
                    )

                    arcTo(
                        10.1f,
                        10.1f,
                        351.64856f,
                        false,
                        true,
                        21.714f,
                        14.38f,
                    )

                    arcTo(
                        10f,
                        10f,
                        13.982367f,
                        false,
                        true,
                        21.064f,
                        16.21f,
                    )

                    curveTo(
                        20.999f,
                        16.359f,
                        20.920f,
                        16.501f,
                        20.849f,
                        16.646f,
                    )

                    curveTo(
                        20.792f,
                        16.753f,
                        20.787f,
                        16.776f,
                        20.766f,
                        16.843f,
                    )

                    // Two small arcs, radius 0.5 here and 0.63 further on, have the sweep flag
                    // false. They turn against the rim's clockwise direction and form the bends
                    // where the rim meets the tail.
                    arcTo(
                        0.5f,
                        0.5f,
                        196.67844f,
                        false,
                        false,
                        20.766f,
                        17.13f,
                    )

                    lineTo(21.592f, 19.605f)

                    curveTo(
                        21.829f,
                        20.343f,
                        21.698f,
                        20.746f,
                        21.310f,
                        21.23f,
                    )

                    curveTo(
                        21.112f,
                        21.445f,
                        20.840f,
                        21.595f,
                        20.605f,
                        21.656f,
                    )

                    curveTo(
                        20.381f,
                        21.716f,
                        20.085f,
                        21.742f,
                        19.738f,
                        21.633f,
                    )

                    lineTo(17.602f, 20.922f)

                    lineTo(17.188f, 20.783f)

                    curveTo(
                        17.068f,
                        20.743f,
                        17.083f,
                        20.753f,
                        17.018f,
                        20.743f,
                    )

                    arcTo(
                        0.63f,
                        0.63f,
                        271.45468f,
                        false,
                        false,
                        16.698f,
                        20.821f,
                    )

                    arcTo(
                        10f,
                        10f,
                        61.87837f,
                        false,
                        true,
                        13.008f,
                        21.949f,
                    )

                    // Four cubics form the bottom and left of the rim, passing (5.74,19.793),
                    // (2.076,13.157) and (4.106,5.857) before returning to the top.
                    curveTo(
                        10.431f,
                        22.222f,
                        7.748f,
                        21.429f,
                        5.740f,
                        19.793f,
                    )

                    curveTo(
                        3.722f,
                        18.183f,
                        2.325f,
                        15.750f,
                        2.076f,
                        13.157f,
                    )

                    curveTo(
                        1.742f,
                        10.592f,
                        2.522f,
                        7.902f,
                        4.106f,
                        5.857f,
                    )

                    curveTo(
                        5.709f,
                        3.832f,
                        8.096f,
                        2.387f,
                        10.686f,
                        2.093f,
                    )

                    // The inner bubble edge runs counter-clockwise on screen: leftward across the
                    // top, down the left side, rightward along the bottom, into the tail corner
                    // and up the right side. Its opposite winding cancels the outer contour and
                    // leaves a rim about 2 units thick. For example, the bottom lies at y 21.949
                    // outside and 19.959 inside.
                    moveTo(16.814f, 5.6f)

                    curveTo(
                        15.166f,
                        4.33f,
                        13.01f,
                        3.792f,
                        10.948f,
                        4.077f,
                    )

                    curveTo(
                        8.877f,
                        4.307f,
                        6.972f,
                        5.469f,
                        5.684f,
                        7.086f,
                    )

                    curveTo(
                        4.422f,
                        8.73f,
                        3.793f,
                        10.858f,
                        4.064f,
                        12.933f,
                    )

                    curveTo(
                        4.258f,
                        14.999f,
                        5.370f,
                        16.933f,
                        6.992f,
                        18.233f,
                    )

                    // The large arcs on this edge use sweep false, the mirror of the outer rim's
                    // sweep true, because this contour runs the other way round.
                    arcTo(
                        7.99f,
                        7.99f,
                        128.8377f,
                        false,
                        false,
                        12.805f,
                        19.959f,
                    )

                    arcTo(
                        8f,
                        8f,
                        84.11522f,
                        false,
                        false,
                        15.77f,
                        19.049f,
                    )

                    curveTo(
                        16.170f,
                        18.839f,
                        16.641f,
                        18.719f,
                        17.134f,
                        18.746f,
                    )

                    curveTo(
                        17.361f,
                        18.753f,
                        17.664f,
                        18.828f,
                        17.820f,
                        18.885f,
                    )

                    // The tail corner's tip is at (19.42,19.419). The edge then runs back up to
                    // (18.87,17.762), where a radius-2.5 arc rejoins the right side.
                    lineTo(18.235f, 19.023f)

                    lineTo(19.420f, 19.419f)

                    lineTo(18.870f, 17.762f)

                    arcTo(
                        2.5f,
                        2.5f,
                        161.80608f,
                        false,
                        true,
                        18.833f,
                        16.324f,
                    )

                    curveTo(
                        18.888f,
                        16.109f,
                        18.997f,
                        15.862f,
                        19.079f,
                        15.712f,
                    )

                    curveTo(
                        19.136f,
                        15.595f,
                        19.200f,
                        15.483f,
                        19.251f,
                        15.363f,
                    )

                    // reflectiveCurveTo mirrors the previous cubic's second control point
                    // (19.2,15.483) through the current point (19.251,15.363) to get its first
                    // control point, (19.302,15.243). That makes the two curves join without a
                    // corner, so only the second control point and the end point are passed.
                    reflectiveCurveTo(
                        19.582f,
                        14.656f,
                        19.771f,
                        13.9f,
                    )

                    // The last two arcs bring the inner edge back to (16.813,5.599), 0.001 from
                    // where it began, and the fill closes that gap implicitly.
                    arcTo(
                        8.1f,
                        8.1f,
                        13.641674f,
                        false,
                        false,
                        19.913f,
                        10.809f,
                    )

                    arcTo(
                        7.95f,
                        7.95f,
                        351.66058f,
                        false,
                        false,
                        16.813f,
                        5.599f,
                    )

                    // The question-mark dot is a circle of radius 1.243 drawn as two arcs between
                    // (11.941,15.685) and (11.941,18.17). The 2.485 gap is just under the 2.486
                    // diameter, so the arcs fit without scaling. Sweep true makes the dot
                    // clockwise like the outer rim, so it fills inside the hollow.
                    moveTo(11.941f, 15.685f)

                    arcTo(
                        1.243f,
                        1.243f,
                        268.37482f,
                        true,
                        true,
                        11.941f,
                        18.17f,
                    )

                    arcTo(
                        1.243f,
                        1.243f,
                        91.62518f,
                        false,
                        true,
                        11.941f,
                        15.685f,
                    )

                    // The hook is one clockwise contour. The outer edge runs from the top
                    // (11.997,6.023) round the right side to the stem, which drops to y 14.54. The
                    // inner edge then climbs back through (11.997,7.924) to the left tip. The stem
                    // width 12.829 - 10.929 and the band 7.924 - 6.023 both come to 1.9, giving an
                    // even stroke weight.
                    moveTo(11.997f, 6.023f)

                    curveTo(
                        14.151f,
                        6.023f,
                        15.839f,
                        7.544f,
                        15.839f,
                        9.485f,
                    )

                    curveTo(
                        15.839f,
                        11.138f,
                        14.447f,
                        12.017f,
                        13.615f,
                        12.54f,
                    )

                    curveTo(
                        13.379f,
                        12.69f,
                        12.829f,
                        13.114f,
                        12.829f,
                        13.832f,
                    )

                    lineTo(12.829f, 14.540f)

                    lineTo(10.929f, 14.540f)

                    lineTo(10.929f, 13.832f)

                    curveTo(
                        10.929f,
                        12.677f,
                        11.554f,
                        11.592f,
                        12.601f,
                        10.932f,
                    )

                    curveTo(
                        13.468f,
                        10.386f,
                        13.939f,
                        9.993f,
                        13.939f,
                        9.485f,
                    )

                    curveTo(
                        13.939f,
                        8.472f,
                        12.938f,
                        7.924f,
                        11.997f,
                        7.924f,
                    )

                    curveTo(
                        10.963f,
                        7.924f,
                        10.057f,
                        8.654f,
                        10.057f,
                        9.485f,
                    )

                    // The hook's left tip is cut flat, 1.9 units across from (10.057,9.485) to
                    // (8.157,9.485), matching the stem. The last cubic then returns to the top.
                    lineTo(8.157f, 9.485f)

                    curveTo(
                        8.157f,
                        7.609f,
                        9.915f,
                        6.023f,
                        11.998f,
                        6.023f,
                    )
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }
