/*
 * Shows which search tool a reply used, in the label form of the tool card's header.
 */
package velvifen.composable.message

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.VelviFenTool

/**
 * Only the tool's name is read, and it is passed as the argument of the translated used-tool text.
 */
@Composable
fun SearchByToolMessage(searchByTool: VelviFenTool) {
    // Only horizontal padding is added, so vertical spacing comes from the message layout around
    // it.
    Text(
        text = Strings.velviFen.message.tool.usedTool.translate(searchByTool.name),
        modifier = Modifier.padding(horizontal = 6.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp,
    )
}
