/*
 * Keeps two stored composable lambdas so the invalid-schema dialog gets the same instances every
 * time it is composed.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable

internal object InvalidUserSchemaSingletons {
    val primaryContent: @Composable () -> Unit = {
        InvalidUserSchemaPrimaryLambda.render()
    }
    val secondaryContent: @Composable () -> Unit = {
        InvalidUserSchemaSecondaryLambda.render()
    }
}
