/*
 * The top bar of a search screen: a back chevron and, beside it, a search field that takes the
 * rest of the width. The query is hoisted like SearchBar's: the caller feeds each onValueChange
 * value back into searchValue.
 */
package app.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.BackType
import app.extensions.noRippleClickable
import app.ui.theme.BezierTheme

@Composable
fun SearchTopView(
    searchValue: String,
    onClickBack: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String,
) {
    Row(
        modifier = modifier.padding(start = 6.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = BackType.Chevron.icon!!,
            contentDescription = null,
            modifier = Modifier
                .noRippleClickable(onClickBack)
                .padding(6.dp)
                .size(24.dp),
            tint = BezierTheme.colors.iconNormal
        )
        SearchBar(
            query = searchValue,
            onQueryChange = onValueChange,
            modifier = Modifier.weight(1f),
            placeholder = hint
        )
    }
}
