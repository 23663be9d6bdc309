/*
 * Holds composable lambdas for parts of the direct chat creation screen: a translated navigation
 * title, the invite-manager empty view, selected-manager chips built from two fixed sample
 * managers, and the whole content in its empty state.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object DirectChatScreenLambdas {
    /**
     * This runs as an extension on GlobalNavigationScope, so Title is the scope's own.
     */
    val globalNavigationLambda: @Composable GlobalNavigationScope.() -> Unit = {
        Title(text = translate(Defaults.createDirectChatTitle.key))
    }

    private val actionButtonLambda: @Composable () -> Unit = {
        InviteManagerEmptyView {}
    }

    private val managerListLambda: @Composable () -> Unit = {
        val list = listOf(
            ManagerSelectionUiModel("1", "매니저 1", "manager1@mail.example", "", "smile"),
            ManagerSelectionUiModel("2", "매니저 2", "manager2@mail.example", "", null),
        )
        SelectedManagerChipsSection(list) {}
    }
    /**
     * Every callback is a no-op, so this content renders the empty state but reacts to nothing.
     */
    private val emptyStateLambda: @Composable () -> Unit = {
        CreateDirectChatContent(
            state = CreateDirectChatUiState.EMPTY,
            onQueryChange = {},
            onManagerClick = {},
            onRemoveManager = {},
            onDoneClick = {},
            onBack = {},
            onInvite = {},
        )
    }
}
