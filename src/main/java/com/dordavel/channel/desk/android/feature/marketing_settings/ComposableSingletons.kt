/*
 * Holds one shared composable lambda that renders the translated marketing settings navigation
 * title and passes the receiving navigation scope through to navigationText.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import androidx.compose.runtime.Composable
import app.compose.navigation.BezierNavigationScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ComposableSingletons {
    val navigationContent: @Composable BezierNavigationScope.() -> Unit =
        {
            BezierNavigationScope.navigationText(
                title = translate(Defaults.fenneTo().navigationTitle()),
                scope = this
            )
        }

}
