/*
 * Holds three values. The placeholder and the spacer are built by composableLambdaInstance from an
 * integer key, false and one content object; each key equals the key that the same object passes
 * to traceEventStart. The welcome button is a composable lambda.
 */
package chat.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.internal.composableLambdaInstance

object ChatWelcomeItemSingletons {
    val placeholder: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1300843626,
        false,
        ChatWelcomePlaceholder
    ) as Function2<Composer, Int, Unit>

    private val spacer: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1488336324,
        false,
        ChatWelcomeSpacer
    ) as Function2<Composer, Int, Unit>

    private val welcomeButton: @Composable () -> Unit = ChatWelcomeButtonContent
}
