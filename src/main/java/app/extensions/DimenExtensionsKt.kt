/*
 * Converts between dp, sp and px. Outside Compose it uses the Context's display metrics, and
 * inside Compose it uses LocalDensity.
 */
package app.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Scales by densityDpi over the default of 160 and truncates the result. For example, 10 dp at 480
 * dpi gives 30 px.
 */
internal fun Int.dpToPx(context: Context): Int =
    context.resources.displayMetrics.densityDpi.toFloat().div(DisplayMetrics.DENSITY_DEFAULT).times(
        this,
    ).toInt()

@Composable
fun Int.pxToDp(): Float =
    with(LocalDensity.current) {
        this@pxToDp.toDp()
    }.value

fun Int.spToPx(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        context.resources.displayMetrics,
    ).toInt()

@Composable
fun Float.toPx(): Float =
    with(LocalDensity.current) {
        Dp(this@toPx).toPx()
    }
