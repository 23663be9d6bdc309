/*
 * Holds label, built by a3.p_2.c from key -1628971474, the same key that ScrollToBottomButtonLabel
 * passes to c0_2.q.
 */
package chat.view

import compose.runtime.q_2

import ww0.j0_2

object ScrollToBottomButtonSingletons {
    val label: ix0.p_2<q_2, Int, j0_2> = a3.p_2.c(
        -1628971474,
        false,
        ScrollToBottomButtonLabel
    ) as ix0.p_2<q_2, Int, j0_2>
}
