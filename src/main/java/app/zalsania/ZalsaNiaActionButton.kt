/*
 * Shows the team chats onboarding banner as a lazy-list item, inset 10 dp on each side, and runs
 * onAction when the banner's action button fires.
 */
package app.zalsania

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.teamchat.components.ZalsaNiaSectionOnboardingBanner

internal class ZalsaNiaActionButton(private val onAction: () -> Unit) {

    @Composable
    fun LazyItemScope.renderItem() {
        val sizeModifier = Modifier.padding(horizontal = 10.dp)
        
        // The wrapper lambda reads onAction only at click time.
        ZalsaNiaSectionOnboardingBanner(onClick = { onAction() }, modifier = sizeModifier)
    }
}
