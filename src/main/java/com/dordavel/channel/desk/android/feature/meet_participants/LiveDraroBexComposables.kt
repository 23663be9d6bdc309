/*
 * Holds reusable composable lambdas for the live meet participants screen: a one-line title, a
 * plus icon, an avatar placeholder that carries that icon, a top bar title and a section label
 * row. They are stored as values rather than declared as functions, so callers can pass them
 * straight into composable slots. avatarContent reuses dividerContent as its trailing content, so
 * changing the icon changes both.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.Plus
import io.channel.bezier.component.Avatar
import io.channel.bezier.component.AvatarWithContent
import app.bezier.component.SectionLabel as sectionLabel
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal object LiveDraroBexComposables {
    internal val titleContent: @Composable () -> Unit = {
        Text(
            text = translate(Defaults.liveMeetStrings.participants.title),
            fontSize = 16.sp,
            color = BezierTheme.colorsV3.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * A 24dp icon with 6dp padding on every side fills a 36dp square, the same size as the Size36
     * avatar it trails. The null content description means screen readers skip the icon.
     */
    internal val dividerContent: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Plus.imageVector,
            contentDescription = null,
            modifier = Modifier
                .padding(6.dp)
                .size(24.dp),
            tint = BezierTheme.colorsV3.icon
        )
    }

    /**
     * The avatar draws only a flat fill of the theme's avatar background color, with null as its
     * second argument, instead of a person's image.
     */
    internal val avatarContent: @Composable () -> Unit = {
        AvatarWithContent(
            ColorPainter(BezierTheme.colorsV3.avatarBackground),
            null,
            avatarSize = Avatar.AvatarSize.Size36,
            trailingContent = dividerContent,
        )
    }

    internal val topBarContent: @Composable SingleLineTextScope.() -> Unit = {
        text(translate(Defaults.liveMeetStrings.participants.topBar.title))
    }

    internal val itemContent: @Composable LazyItemScope.() -> Unit = {
        val title = translate(Defaults.liveMeetStrings.participants.item)
        sectionLabel(
            text = title,
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }
}
