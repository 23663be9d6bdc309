/*
 * Composable that shows the empty state for a search with no results. It draws a large search icon
 * above a bold, translated message, centered horizontally in a full-width column. Colours come
 * from the theme's icon-tint and text colours.
 */
package searchresults

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.icons.getSearch
import app.ui.text.Strings
import app.ui.text.translate
import app.compose.text.SingleLineTextScopeInstance
import app.ui.text.TranslationKeys as Defaults
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun NoSearchedResultsContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative: with a null contentDescription, accessibility services skip it,
        // and the text below carries the meaning.
        Icon(
            modifier = Modifier.size(80.dp),
            imageVector = BezierIcons.getSearch().imageVector,
            contentDescription = null,
            tint = BezierTheme.getColors().iconTint
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The message is looked up by its string key at composition, so it follows the current
        // translation.
        SingleLineTextScopeInstance.Text(
            text = translate(Strings.noSearchedResults.key),
            color = BezierTheme.getColors().textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
