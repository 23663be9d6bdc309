/*
 * Holds shared composable lambdas that each render a translated string from a
 * Defaults.textStyles() property chain. Because they live in an object, each lambda is created
 * once and the same instance is reused on every call.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object ElriVioScreenSingletons {
    /**
     * This lambda uses a SingleLineTextScope receiver and passes its string to text(), with no
     * color set here.
     */
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        text(Defaults.textStyles().defaultN2.defaultN2.defaultL2.translate())
    }

    /**
     * The remaining lambdas differ only in their property chain, and each draws a material Text in
     * BezierTheme.colors.text.
     */
    val composableLambda174: @Composable () -> Unit = @Composable {
        Text(
            text = Defaults.textStyles().defaultL2.defaultN2.defaultL2.defaultN2.translate(),
            color = BezierTheme.colors.text
        )
    }

    val composableLambda180: @Composable () -> Unit = @Composable {
        Text(
            text = Defaults.textStyles().defaultL2.defaultN2.defaultL2.defaultL2.translate(),
            color = BezierTheme.colors.text
        )
    }

    val composableLambda210: @Composable () -> Unit = @Composable {
        Text(
            text = Defaults.textStyles().defaultL2.defaultN2.defaultB02.defaultN2.translate(),
            color = BezierTheme.colors.text
        )
    }

    val composableLambda216: @Composable () -> Unit = @Composable {
        Text(
            text = Defaults.textStyles().defaultL2.defaultN2.defaultB02.defaultL2.translate(),
            color = BezierTheme.colors.text
        )
    }
}
