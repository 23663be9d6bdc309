/*
 * The small pieces that AccountSettingsScreen names: the navigation title, the section header and
 * the night push sound row's icon and title, drawn as AccountSettingsScreenSingletons describes them.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel
import app.button.GlobalNavigationScope
import app.icons.getNotificationImportantIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * An extension on GlobalNavigationScope, so it can only be called inside that scope, whose Title
 * it draws.
 */
@Composable
internal fun GlobalNavigationScope.AccountSettingsTitle() {
    Title(translate(Defaults.account.title))
}

@Composable
internal fun AccountSectionHeader() {
    // Uses the same translation key as AccountSettingsTitle, so the header and the navigation bar
    // show the same text.
    SectionLabel(
        text = translate(Defaults.account.title),
        modifier = Modifier.padding(horizontal = 10.dp)
    )
}

@Composable
internal fun NightPushSoundIcon() {
    // The content description is null, so accessibility services skip the icon; its tint follows
    // the theme's icon colour.
    Icon(
        ThemeDefaults.getNotificationImportantIcon().imageVector,
        null,
        tint = BezierTheme.colors.iconColor
    )
}

@Composable
internal fun NightPushSoundTitle() {
    // With softWrap off and maxLines 1, a translation too long for the row is cut with an ellipsis
    // instead of wrapping to a second line.
    Text(
        text = translate(Defaults.notification.message),
        color = BezierTheme.colors.textColor,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}
