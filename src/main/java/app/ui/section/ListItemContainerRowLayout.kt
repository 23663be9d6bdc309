/*
 * The modifier of a list row drawn with ListItemContainer: the caller's modifier (a click handler,
 * as a rule) followed by the list item padding, so the padded margin is part of the touch target.
 */
package app.ui.section

import androidx.compose.ui.Modifier
import app.bezier.component.addListItemPadding

fun ListItemContainerRowLayout(modifier: Modifier = Modifier): Modifier = modifier.addListItemPadding()
