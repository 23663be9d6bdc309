/*
 * Holds one shared lambda, built once at first access by passing UserCallScreenLambda.instance to
 * composableLambdaInstance under key -300773358.
 */
package app.usercall

import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3
import kotlin.Unit
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambdaInstance

object UserCallSingletons {
    @Suppress("UNCHECKED_CAST")
    val userCallScreenLambda: Function3<Dp, Composer, Int, Unit> =
        composableLambdaInstance(-300773358, false, UserCallScreenLambda.instance) as Function3<Dp, Composer, Int, Unit>
}
