/*
 * Shows a centered error state for a missing user: a large tinted warning icon above a translated
 * message, both in theme colors.
 */
package app.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.createErrorTriangleFilledIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Takes no user data, because the message comes from a fixed translation key.
 */
@Composable
fun UserNotFoundErrorContent(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and is then widened to full width, so centering works
    // across the whole available width. The icon has no content description, so screen readers
    // rely on the text below it. The text's 6 dp top padding keeps it close to the icon, and its
    // 24 dp bottom padding separates it from what follows.
    Column (
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Icon(
                imageVector = BezierIcons.createErrorTriangleFilledIcon().imageVector,
                contentDescription = null,
                modifier = Modifier.size(80.dp).align(Alignment.CenterHorizontally),
                tint = BezierTheme.colors.iconTint
            )
            Text(
                text = translate(Defaults.user.notFound.message),
                modifier = Modifier.padding(top = 6.dp, bottom = 24.dp),
                color = BezierTheme.colors.title,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        }
    )
}
