/*
 * Fades a loading indicator in and out at the top-end corner of the enclosing Box, inset 10dp from
 * the top and 12dp from the end, showing content taken from TranslationLoadingIndicatorSingletons.
 */
package chat.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.TranslationLoadingIndicator(visible: Boolean) {
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = 10.dp, end = 12.dp),
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = TranslationLoadingIndicatorSingletons.translationLoadingContent
    )
}
