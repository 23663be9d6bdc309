/*
 * Supplies the header above the blocked-user search list as a composable with an ItemScope
 * receiver, so it can only be called where an ItemScope is available.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.unit.Dimens
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import app.ui.text.TranslationKeys as Text
import app.ui.text.translate
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

/**
 * The label text comes from translating the blockedUserSearchLabel key rather than from a
 * hard-coded string.
 */
internal object BlockedUserSearchScreenComposables {
    // Spacing followed by the section label of the search list
    val screenContent: @Composable ItemScope.() -> Unit = {
        Spacer(
            Modifier.height(Dimens.dp(16),),
        )
        SectionLabel(
            modifier = Modifier.fillMaxWidth().addListItemPadding(),
            text = Text.blockedUserSearchLabel.key.translate(),
        )
    }
}
