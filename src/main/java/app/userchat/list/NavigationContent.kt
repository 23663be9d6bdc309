/*
 * Fills the navigation title slot with a vertically centered flex row whose children come from
 * ChatRowContent, which is given both the screen state and the navigation's menu scope.
 */
package app.userchat.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.component.FlexBoxRow
import app.button.GlobalNavigationScope as MenuBuilderScope

internal class NavigationContent(val userChatListState: UserChatListState) {
    @Composable
    fun renderGlobalNavigation(globalNavigation: MenuBuilderScope) {
        FlexBoxRow(verticalAlignment = Alignment.CenterVertically) {
            ChatRowContent(userChatListState, globalNavigation).FlexBoxScope2(this)
        }
    }
}
