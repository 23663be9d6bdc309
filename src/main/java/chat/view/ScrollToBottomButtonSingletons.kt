/*
 * Holds label, built by composableLambdaInstance from key -1628971474, the same key that
 * ScrollToBottomButtonLabel passes to traceEventStart.
 */
package chat.view

import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.internal.composableLambdaInstance

object ScrollToBottomButtonSingletons {
    val label: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1628971474,
        false,
        ScrollToBottomButtonLabel
    ) as Function2<Composer, Int, Unit>
}
