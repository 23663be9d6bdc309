/*
 * Keeps reusable composable lambdas for the topic screen: navigation-bar title rows and a 10 dp
 * vertical spacer run in a ChatFilter scope.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.component.VerticalSpacer
import app.richtext2.ChatFilter
import app.ui.text.Strings
import app.ui.text.translate
import app.compose.text.SingleLineTextScope
import app.extensions.translateInComposition
import app.unit.Dimens.dp

object TopicScreenSingletons {

    /**
     * Translates a literal string during composition, whereas the public bar resolves the topic
     * title through Strings.
     */
    private val secondNavigationBarLambda: @Composable SingleLineTextScope.() -> Unit = navigation@{
        Row {
            SingleLineTextScope.Text("토픽 정보".translateInComposition(), scope = this@navigation)
        }
    }
    /**
     * The labelled receiver hands Text the outer SingleLineTextScope, not the Row's scope.
     */
    val navigationBarLambda: @Composable SingleLineTextScope.() -> Unit = navigation@{
        Row {
            SingleLineTextScope.Text(
                translate(Strings.navigation.topic.title),
                scope = this@navigation,
            )
        }
    }

    val spacerLambda: @Composable (ChatFilter.() -> Unit) = {
        VerticalSpacer(height = dp(10))
    }
}
