/*
 * Holds the add-chats screen's fixed composable pieces as properties of one object, so every
 * caller gets the same lambda instances instead of building new ones in each composition. Visible
 * text comes from translate with Defaults keys, and colors come from BezierTheme.colorsV3, so they
 * follow the current theme.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.SingleLineTextScope
import app.icons.Plus
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object TeamChatSectionAddChatsSingletons {

    // The title composable takes the navigation scope as its last argument.
    val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.text(text = translate(Defaults.teamChatSectionAddChats.navigation.title), color = BezierTheme.colorsV3.textPrimary, scope = this)
    }


    /**
     * The null contentDescription marks the icon as decorative, so accessibility services skip it.
     * It is drawn 24dp square.
     */
    val sectionHeaderLambda: @Composable () -> Unit = {
        Icon(
            painter = BezierIcons.Plus.painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconPrimary,
        )
    }

    /**
     * The hint is held to a single line and cut with an ellipsis when it is wider than the field.
     */
    val searchHintLambda: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.teamChatSectionAddChats.search.hint),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }


    /**
     * The LazyItemScope receiver means this is used as an item body inside a lazy list, where it
     * adds 16dp of vertical space.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
