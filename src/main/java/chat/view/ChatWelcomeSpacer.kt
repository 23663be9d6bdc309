/*
 * Emits nothing itself. Content runs the skip check on the two low bits of i and the
 * isTraceInProgress()-guarded traceEventStart and traceEventEnd pair. invoke forwards its cast
 * arguments to Content.
 */
package chat.view

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ChatWelcomeSpacer : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1488336324, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ChatWelcomeItemKt.lambda\$1488336324.<anonymous> (ChatWelcomeItem.kt:95)"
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
