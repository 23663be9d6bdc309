/*
 * Provides one reusable lazy-list item lambda that draws an empty spacer 16 dp tall, giving a
 * vertical gap between list items.
 */
package app.teamchat.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TeamChatSectionLambdas {
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .height(16.dp),
        )
    }
}
