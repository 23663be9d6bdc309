/*
 * Reads the list query, group id and title from the back-stack entry's arguments and shows the
 * user chat list full-screen with them.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class UserChatListScreen(
    private val navController: NavHostController
) {
    @Composable
    fun Content(contentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // A missing query falls back to All. valueOf below throws for any string that is not an
        // exact constant name.
        val query = it.arguments?.getString("userChatListQuery")
            ?: "All"

        app.userchat.list.UserChatListScreen(
            rootNavController = navController,
            userChatListState = app.userchat.list.UserChatListState(
                userChatQuery = app.userchat.list.UserChatFilterType.valueOf(query),
                userChatListId = it.arguments?.getString("userChatListId"),
                title = URLDecoder.decode(
                    it.arguments?.getString("title") ?: "",
                    StandardCharsets.UTF_8.name()
                )
            ),
            modifier = Modifier.fillMaxSize()
        )
    }
}
