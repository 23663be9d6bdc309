/*
 * Holds three values, each built by a3.p_2.c from an integer key, false and one content object.
 * Each key equals the key that the same object passes to c0_2.q.
 */
package chat.view

import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

object ChatWelcomeItemSingletons {
    val placeholder: Function2<Composer, Int, Unit> = a3.p_2.c(
        -1300843626,
        false,
        ChatWelcomePlaceholder
    ) as Function2<Composer, Int, Unit>

    private val spacer: Function2<Composer, Int, Unit> = a3.p_2.c(
        1488336324,
        false,
        ChatWelcomeSpacer
    ) as Function2<Composer, Int, Unit>

    private val welcomeButton: Function2<Composer, Int, Unit> = a3.p_2.c(
        -1005503635,
        false,
        ChatWelcomeButtonContent
    ) as Function2<Composer, Int, Unit>
}
