/*
 * Provides search input composables: a plain search field and one with a trailing cancel text
 * button. Both public entry points delegate to one private input field that wraps TextField
 * with fixed Secondary styling, a leading search icon and single-line input. The query is hoisted,
 * so the caller owns the string and must feed each onQueryChange value back into query for typing
 * to appear.
 */
package app.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.FieldVariant
import app.bezier.component.ListItemSize
import app.bezier.component.TextField
import app.extensions.noRippleClickable
import app.icons.getSearch
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Forwards every argument unchanged; the default interactionSource is remembered, so it stays the
 * same object across recompositions, and passing one lets the caller observe the field's
 * interactions.
 */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    variant: ListItemSize = ListItemSize.M,
    iconSize: Dp = 24.dp,
    placeholder: String = Defaults.search().placeholder().text().translate(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    SearchBarInputField(
        query = query,
        onQueryChange = onQueryChange,
        modifier = modifier,
        variant = variant,
        iconSize = iconSize,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource
    )
}

/**
 * onCancelButtonClick only reports the tap; clearing the query or closing the search is left to
 * the caller.
 */
@Composable
fun SearchBarWithCancel(
    query: String,
    onQueryChange: (String) -> Unit,
    onCancelButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ListItemSize = ListItemSize.M,
    iconSize: Dp = 24.dp,
    placeholder: String = Defaults.search().placeholder().text().translate(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The caller's modifier goes on the Row rather than the field, so any sizing covers the field
    // and button together.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field whatever width is left after the spacer and button are
        // measured; a 360dp row with a 60dp button leaves 360 - 6 - 60 = 294dp.
        SearchBarInputField(
            query = query,
            onQueryChange = onQueryChange,
            modifier = Modifier.weight(1f),
            variant = variant,
            iconSize = iconSize,
            placeholder = placeholder,
            keyboardOptions = keyboardOptions,
            interactionSource = interactionSource
        )
        HorizontalSpacer(6.dp)
        // An empty Modifier is passed, so the button gets only its own click handling and padding.
        TextButton(
            text = Defaults.search().cancel().translate(),
            onClick = onCancelButtonClick,
            modifier = Modifier
        )
    }
}

/**
 * The variant parameter is a ListItemSize that becomes the field's size, while the field's visual
 * variant is always Secondary.
 */
@Composable
private fun SearchBarInputField(
    query: String,
    onQueryChange: (String) -> Unit,
    variant: ListItemSize,
    iconSize: Dp,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Typed text and placeholder share the 16sp size, and the cursor uses the text colour. The
    // icon has a null contentDescription, so it carries no accessibility label.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        variant = FieldVariant.Secondary,
        size = variant,
        textStyle = TextStyle(
            color = BezierTheme.colors.textPrimary,
            fontSize = 16.sp
        ),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(BezierTheme.colors.textPrimary),
        placeholder = {
            Text(
                text = placeholder,
                color = BezierTheme.colors.textPlaceholder,
                fontSize = 16.sp
            )
        },
        leadingIcon = {
            Icon(
                imageVector = BezierIcons.getSearch().imageVector,
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize),
                tint = BezierTheme.colors.iconTint
            )
        },
    )
}


@Composable
private fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // noRippleClickable comes before both paddings, so the clickable area includes them: the tap
    // target is the text plus 12dp on each side and 10dp above and below.
    Text(
        text = text,
        modifier = modifier
            .noRippleClickable(onClick)
            .padding(horizontal = 12.dp)
            .padding(vertical = 10.dp),
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp
    )
}
