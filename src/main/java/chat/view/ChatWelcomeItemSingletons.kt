/*
 * Holds three values, each built by a3.p_2.c from an integer key, false and one content object.
 * Each key equals the key that the same object passes to c0_2.q.
 */
package chat.view

import compose.runtime.q_2

import ww0.j0_2

object ChatWelcomeItemSingletons {
    val placeholder: ix0.p_2<q_2, Int, j0_2> = a3.p_2.c(
        -1300843626,
        false,
        ChatWelcomePlaceholder
    ) as ix0.p_2<q_2, Int, j0_2>

    private val spacer: ix0.p_2<q_2, Int, j0_2> = a3.p_2.c(
        1488336324,
        false,
        ChatWelcomeSpacer
    ) as ix0.p_2<q_2, Int, j0_2>

    private val welcomeButton: ix0.p_2<q_2, Int, j0_2> = a3.p_2.c(
        -1005503635,
        false,
        ChatWelcomeButtonContent
    ) as ix0.p_2<q_2, Int, j0_2>
}
