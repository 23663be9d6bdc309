/*
 * Composes a row of a small progress indicator, an 8dp gap and the translating text, on a shadowed
 * rounded chip whose background, indicator and text colours come from the theme's indicator roles.
 */
package chat.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.ui.text.TranslationKeys as Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as AppTheme

internal val TranslationLoadingAnimated: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .shadow(4.dp, RoundedCornerShape(8.dp))
            .background(AppTheme.colors.indicatorBackground)
            .padding(start = 10.dp, top = 7.dp, end = 12.dp, bottom = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(Modifier.size(12.dp), AppTheme.colors.indicatorProgress, 2.dp)
        HorizontalSpacer(8.dp)
        Text(
            text = Strings.translation.translating.translate(),
            color = AppTheme.colors.indicatorText,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
