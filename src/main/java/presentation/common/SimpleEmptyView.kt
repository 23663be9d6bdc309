/*
 * Draws a centered placeholder column for empty content: a large themed icon above a bold message.
 * Both the icon and the message have defaults that callers can override.
 */
package presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as DefaultRes
import app.ui.text.translate
import app.icons.getSearch
import app.ui.theme.BezierTheme
import app.ui.theme.Icons

/**
 * With no arguments it shows the search icon and the translated default empty message. The
 * caller's modifier is extended with full width and 30dp horizontal padding, not replaced.
 */
@Composable
fun SimpleEmptyView(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.getSearch().imageVector,
    text: String = DefaultRes.emptyMessage.resource.translate()
) = Column(
    modifier = modifier.fillMaxWidth().padding(horizontal = 30.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // contentDescription is null, so the message below carries the meaning.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(80.dp),
        tint = BezierTheme.colors.icon
    )
    // A fixed 20dp gap keeps the message clear of the 80dp icon.
    Spacer(Modifier.height(20.dp))
    Text(
        text = text,
        color = BezierTheme.colors.text,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
