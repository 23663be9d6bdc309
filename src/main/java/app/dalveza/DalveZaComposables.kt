/*
 * Exposes the voice-wave icon lambda as one shared composable value, cast to a function taking
 * Dimens.
 */
package app.dalveza

import androidx.compose.runtime.Composable
import app.runtime.composableLambdaInstance
import app.unit.Dimens

object DalveZaComposables {
    @Suppress("UNCHECKED_CAST")
    val dalveZaScreenContent: @Composable (Dimens) -> Unit =
        composableLambdaInstance(446175817, false, DalveZaScreenLambda.instance) as @Composable (Dimens) -> Unit
}
