/*
 * Emits nothing itself. Content runs the skip check on the two low bits of i and the
 * c0_2.m()-guarded c0_2.q and c0_2.p pair. invoke forwards its cast arguments to Content.
 */
package chat.view

import compose.runtime.c0_2
import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ChatWelcomeSpacer : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.i()) {
            composer.M()
            return
        }
        if (c0_2.m()) {
            c0_2.q(
                1488336324, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ChatWelcomeItemKt.lambda\$1488336324.<anonymous> (ChatWelcomeItem.kt:95)"
            )
        }
        if (c0_2.m()) {
            c0_2.p()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
