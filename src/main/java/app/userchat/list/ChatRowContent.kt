/*
 * Lays out the navigation title row: the list title, bold at 18sp and ellipsized when too long,
 * drawn through the navigation scope's title text. A "Me" badge follows it, but only for the Me
 * query. Both children get their sizing through the flex box scope, with the title passing 1f
 * where the badge passes 0f.
 */
package app.userchat.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import app.component.FlexBoxScope
import app.button.GlobalNavigationScope as MenuBuilderScope
import io.channel.bezier.component.Badge as MeBadge

internal class ChatRowContent(val userChatListState: UserChatListState, val navigationScope: MenuBuilderScope) {

    @Composable
    fun FlexBoxScope2(flexBoxScope: FlexBoxScope) {
        val chatTitle = Modifier
        val titleModifier = with(flexBoxScope) { chatTitle.flex(1f, 0f) }
        navigationScope.Text(
            userChatListState.title,
            titleModifier,
            BezierTheme.colors.text,
            18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
        )
        // Other queries show only the title. For Me, the badge gets a 4dp start gap from the
        // title.
        if (userChatListState.userChatQuery == UserChatFilterType.Me) {
            val meMark = Modifier.padding(start = 4.dp)
            MeBadge(with(flexBoxScope) { meMark.flex(0f, 0f) }, "Me")
        }
    }
}
