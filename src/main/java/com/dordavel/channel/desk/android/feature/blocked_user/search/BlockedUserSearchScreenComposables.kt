/*
 * Supplies the header above the blocked-user search list as a composable with an ItemScope
 * receiver, so it can only be called where an ItemScope is available.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import androidx.compose.foundation.layout.t3_2
import androidx.compose.foundation.layout.w3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import dimens.Dimens
import list.ItemScope
import text.Text
import app.ui.text.translate

/**
 * The label text comes from translating the blockedUserSearchLabel key rather than from a
 * hard-coded string.
 */
internal object BlockedUserSearchScreenComposables {
    // Spacing followed by the section label of the search list
    val screenContent: @Composable ItemScope.() -> Unit = {
        w3_2.a(
            t3_2.i(
                Modifier,
                Dimens.dp(16),
            ),
        )
        SectionLabel(
            modifier = t3_2.h(Modifier).addListItemPadding(),
            text = Text.blockedUserSearchLabel.key.translate(),
        )
    }
}
