/*
 * Holds two composable lambdas in an object, so each is created once and the same instance is
 * reused wherever it is passed.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.NavigationBackIcon

object CydeNorChatsSingletons {
    val navigationIcon: @Composable (() -> Unit) -> Unit = {
        NavigationBackIcon()
    }

    /**
     * Adds a 16dp vertical gap as a lazy-list item.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
