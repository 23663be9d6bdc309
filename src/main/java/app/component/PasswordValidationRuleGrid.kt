/*
 * Lays out every password rule in a wrapping grid with two items per row, marking each rule as
 * passed or not from the given results.
 */
package app.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.password.PasswordRule

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun passwordValidationRuleGrid(results: Map<PasswordRule, Boolean>, modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2,
    ) {
        // Looping over PasswordRule.entries instead of the map shows every rule in declaration
        // order, including rules that are missing from results.
        for (rule in PasswordRule.entries) {
            // A missing key and a false value both count as failed, and only an explicit true
            // counts as passed.
            val passed = results[rule] == true
            // With weight 1, the two items in a row split the width left after the 6 dp gap
            // equally.
            PasswordValidationRuleItem(rule, passed, modifier = Modifier.weight(1f))
        }
    }
}
