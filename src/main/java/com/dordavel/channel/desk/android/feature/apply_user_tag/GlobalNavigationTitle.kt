/*
 * Gives the confirm button its translated label, read during composition.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object GlobalNavigationTitle {
    @Composable
    fun resolveTitle(): String {
        return Defaults.userTag.confirm.translate()
    }
}
