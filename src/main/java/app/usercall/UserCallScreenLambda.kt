/*
 * Draws a call icon, sized through 24f.dp and tinted with the default theme colour, as a
 * composable lambda. invoke reads the float value of the Dp p1, passes it with the composer and
 * the int flags to drawContent, and returns Unit. drawContent may skip all drawing when the flags and
 * composer allow it.
 */
package app.usercall

import androidx.compose.ui.Modifier
import app.icons.CallFilled
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3
import kotlin.Unit
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon

class UserCallScreenLambda private constructor() :
    Function3<@JvmSuppressWildcards Dp, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    override fun invoke(
        p1: Dp,
        p2: Composer,
        p3: Int,
    ): Unit {
        drawContent(p1.value, p2, p3)
        return Unit
    }

    private fun drawContent(
        f2: Float,
        composer: Composer,
        i2: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((i2 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Opens the trace bracket only when isTraceInProgress() is true; the matching check after drawing
        // closes it, so both checks must stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -300773358,
                i2,
                -1,
                "com.example.desk.android.feature.main2.user_call.ComposableSingletons\$UserCallScreenKt.lambda\$-300773358.<anonymous> (UserCallScreen.kt:207)",
            )
        }
        val modifier =
            Modifier.size(24f.dp)
        val valueV3 = BezierTheme.getColorsV3(composer, BezierTheme.DEFAULT_INDEX).value
        // The icon colour is read from BezierTheme at draw time, so it follows the theme that is
        // current in the composition.
        Icon(
            ThemeDefaults.CallFilled.imageVector,
            null,
            modifier,
            valueV3,
            composer,
            432,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * With the constructor private, this is the only instance, and it is the one
         * UserCallSingletons wraps.
         */
        val instance = UserCallScreenLambda()
    }
}
