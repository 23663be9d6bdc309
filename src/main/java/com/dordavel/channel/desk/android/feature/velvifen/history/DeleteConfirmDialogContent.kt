/*
 * Places VelviFenHistoryDeleteConfirmDialog inside a plain Column with no modifiers, passing two
 * no-op callbacks so neither dialog action has any effect.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DeleteConfirmDialogContent() {
    Column(
        modifier = Modifier,
    ) {
        VelviFenHistoryDeleteConfirmDialog(
            {},
            {},
        )
    }
}
