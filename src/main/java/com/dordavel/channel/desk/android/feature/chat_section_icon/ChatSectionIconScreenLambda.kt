/*
 * Provides the composable that shows the screen's localized title through the receiving
 * GlobalNavigationScope's Title.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as StringResources
import app.ui.text.localizedString

internal object ChatSectionIconScreenLambda {
    val Content: @Composable GlobalNavigationScope.() -> Unit = {
        Title(
            text = localizedString(StringResources.chatSectionIconTitle.resourceId),
        )
    }
}
