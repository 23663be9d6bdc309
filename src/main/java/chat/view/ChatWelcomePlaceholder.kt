/*
 * Draws nothing. Content runs only the low-bit skip check and the traceEventStart and traceEventEnd pair, both
 * guarded by isTraceInProgress(). invoke casts its two arguments and forwards them.
 */
package chat.view

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ChatWelcomePlaceholder : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1300843626, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ChatWelcomeItemKt.lambda\$-1300843626.<anonymous> (ChatWelcomeItem.kt:28)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
