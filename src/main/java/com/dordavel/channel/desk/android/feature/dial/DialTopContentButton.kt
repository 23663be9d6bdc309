/*
 * Models the button shown above the dial pad as a closed set of variants. Each variant supplies a
 * button style, a title text spec and a composable icon that draws itself at a size in Dp given by
 * the caller. Two variants are fixed actions with Tertiary style. SearchedUser builds its title
 * and avatar icon from a User.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.component.rememberAvatarPainter
import common.TextSpec2
import io.channel.desk.android.domain.model.User
import app.ui.text.TranslationKeys as Defaults
import shapes.percentShape
import app.bezier.component.ButtonType2

sealed interface DialTopContentButton {
    val style: ButtonType2
    val title: TextSpec2
    val icon: @Composable (Dp) -> Unit

    data object AddLeadUser : DialTopContentButton {
        override val style = ButtonType2.Tertiary
        override val title: TextSpec2 = TextSpec2.ChatTarget(Defaults.dial().addLeadUser())
        override val icon = ActionType2.addLeadUserIcon()
    }
    /**
     * A plain class rather than a data object, so equality is by identity and two
     * DefaultDialButton instances never compare equal.
     */
    class DefaultDialButton : DialTopContentButton {
        override val style = ButtonType2.Tertiary
        override val title: TextSpec2 = TextSpec2.ChatTarget(Defaults.common().call())
        override val icon = ActionType2.defaultDialIcon()
    }

    data class SearchedUser (val user: User) : DialTopContentButton {
        override val style = ButtonType2.Secondary
        override val title: TextSpec2 = TextSpec2.Idle(user.name)
        /**
         * The caller's size is applied after clipping the avatar to the percent shape.
         */
        override val icon: @Composable (Dp) -> Unit = {
            Image(
                painter = rememberAvatarPainter(user.avatarUrl),
                contentDescription = null,
                modifier = Modifier
                    .clip(percentShape(42))
                    .size(it),
            )
        }
        /**
         * A null blocked flag counts as not blocked.
         */
        val blocked = user.blocked == true
    }
}
