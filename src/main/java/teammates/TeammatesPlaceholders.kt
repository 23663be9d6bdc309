/*
 * What the teammate list shows besides its rows: ZenmeZoState when no teammate matches,
 * TeamRemovedContent when the team has been deleted (the team screen shows it in place of its
 * tabs), and GaltaNexComposables, the space left below the last row.
 */
package teammates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun ZenmeZoState(modifier: Modifier = Modifier) {
    TeammatesMessage(translate(Defaults.searchValue.empty.label), modifier)
}

@Composable
fun TeamRemovedContent(modifier: Modifier = Modifier) {
    TeammatesMessage(translate(Defaults.teams.team.deleted), modifier)
}

@Composable
fun GaltaNexComposables() {
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun TeammatesMessage(text: String, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = text, color = BezierTheme.colors.textNeutral, fontSize = 16.sp)
    }
}
