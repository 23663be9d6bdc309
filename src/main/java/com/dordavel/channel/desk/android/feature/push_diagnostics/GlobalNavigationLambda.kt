/*
 * Renders the translated navigation title through a given SingleLineTextScope.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object GlobalNavigationLambda {
    @Composable
    fun renderGlobalNavigation(globalNavigation: SingleLineTextScope){

        // Called explicitly on the passed scope, matching what globalNavigationLambda does through
        // its receiver.
        globalNavigation.Text(
            text = translate(Defaults.defaultVv2.navigationTitle()),
        )
    }
}
