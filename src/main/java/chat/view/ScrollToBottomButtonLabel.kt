/*
 * Composes the scroll-to-bottom text. Content resolves the string through stringResource and reads
 * the buttonText color from AppTheme. It passes both to Text with size 14.sp. invoke casts
 * its two arguments and forwards them.
 */
package chat.view



import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

import strings.StringResourceKt
import app.ui.text.Strings

import app.ui.theme.BezierTheme as AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.material3.Text


internal object ScrollToBottomButtonLabel : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1628971474, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ScrollToBottomButtonKt.lambda\$-1628971474.<anonymous> (ScrollToBottomButton.kt:90)"
            )
        }
        val text = StringResourceKt.stringResource(Strings.INSTANCE.scrollToBottom(), composer, 6)
        val size = 14.sp
        // Text takes text, the theme color and the size by position. The other slots get null,
        // 0L or false, and TextOverflow.Ellipsis and 1 are passed as well.
        Text(
            text, null, AppTheme.INSTANCE.colors(composer, AppTheme.stability).buttonText(), null, size, null, null, null,
            0L, null, null, 0L, TextOverflow.Ellipsis, false,
            1, 0, null, null, composer, 24576, 24960, 241642
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
