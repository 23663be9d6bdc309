/*
 * Holds label, built by a3.p_2.c from key -1628971474, the same key that ScrollToBottomButtonLabel
 * passes to c0_2.q.
 */
package chat.view

import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

object ScrollToBottomButtonSingletons {
    val label: Function2<Composer, Int, Unit> = a3.p_2.c(
        -1628971474,
        false,
        ScrollToBottomButtonLabel
    ) as Function2<Composer, Int, Unit>
}
