/*
 * Renders one user attribute as a labelled row in a profile summary, followed by an optional block
 * beneath it for list values or a description. UserProfileSchemaItem classifies the typed value
 * into a VisibilityState. UserProfileKeyValueItem uses that state to choose what appears beside
 * the icon and name: nothing, a translated unknown-value placeholder, or the formatted text. List
 * values and the description are drawn below the row instead, as chips capped at three lines or as
 * text of up to three lines. Both fall back to the same placeholder when empty.
 */
package app.meet.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import flowlayout.MaxLineFlowRow
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip
import app.desk.attribute.TypedValue2 as TypedValue
import app.desk.attribute.UserAttribute
import app.ui.theme.BezierTheme
import app.ui.text.TranslationKeys
import app.ui.text.translate
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared placeholder for missing values, used both beside the name and below the row. Its text
 * comes from the translation table and is clipped to one line.
 */
@Composable
private fun UnknownText(
    modifier: Modifier = Modifier,
) {
    val text = translate(
        key = TranslationKeys.unknown.key,
    )
    Text(
        text = text,
        modifier = modifier,
        color = BezierTheme.colors.textPrimary,
        fontSize = 17.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun UserProfileKeyValueItem(
    icon: Int,
    name: String,
    schemaState: VisibilityState,
) {
    // The fixed 40 dp height keeps every attribute row the same height. After the fixed-size icon,
    // the name and value split the remaining width 0.4 to 0.6 by weight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(20.dp),
            tint = BezierTheme.colors.iconSecondary,
        )
        Text(
            text = name,
            modifier = Modifier
                .weight(0.4f)
                .padding(start = 8.dp, end = 14.dp),
            color = BezierTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Hide leaves the value slot empty. Because weights are shared only among weighted
        // children, the name's 0.4 weight then takes all of the remaining width.
        when (schemaState) {
            VisibilityState.Hide -> Unit
            VisibilityState.Empty -> {
                UnknownText(
                    modifier = Modifier.weight(0.6f),
                )
            }

            is VisibilityState.Visible -> {
                Text(
                    text = schemaState.text,
                    modifier = Modifier.weight(0.6f),
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 17.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun UserProfileListItem(
    list: List<*>,
) {
    // Keyed on the list, so the string conversion reruns only when a different list is passed.
    // Each element is shown through toString, so a null element appears as "null".
    val itemList = remember(list) { derivedStateOf { list.map { it.toString() } } }
    Spacer(modifier = Modifier.height(4.dp))
    // An empty list shows the placeholder instead of an empty flow row.
    if (itemList.value.isEmpty()) {
        UnknownText(
            modifier = Modifier.padding(start = 6.dp),
        )
    } else {
        // Chips wrap across lines with 4 dp gaps, and maxLines caps the block at three lines.
        MaxLineFlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp),
            horizontalSpacing = 4.dp,
            verticalSpacing = 4.dp,
            maxLines = 3,
        ) {
            itemList.value.forEach { item ->
                TagChip(
                    text = item,
                    color = Tag.ChatTagColor.Normal,
                )
            }
        }
    }
}

@Composable
fun UserProfileSchemaItem(
    userSchema: UserAttribute,
) {
    // Only a key exactly equal to "description" gets this treatment: its value moves below the
    // row, in up to three lines, instead of sitting beside the name.
    val isDescription = userSchema.key == "description"
    val typedValue = userSchema.value

    // Remembered per typedValue and isDescription, so formatting runs again only when either
    // changes. Examples: a
    // list value gives Hide, a description gives Hide, a value formatting to null or "" gives
    // Empty, and "Seoul" gives Visible("Seoul").
    val doubleLineState = remember(typedValue, isDescription) {
        when (typedValue) {
            is TypedValue.ListValue,
            is TypedValue.ListOfNumberValue,
            -> VisibilityState.Hide

            else -> {
                val text = typedValue.formatted
                when {
                    isDescription -> VisibilityState.Hide
                    text.isNullOrEmpty() -> VisibilityState.Empty
                    else -> VisibilityState.Visible(text)
                }
            }
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        UserProfileKeyValueItem(
            icon = userSchema.icon.iconId,
            name = userSchema.name,
            schemaState = doubleLineState,
        )
        // Block below the row. Lists are always drawn here, while other non-description values add
        // nothing because their text already appears in the row.
        when (typedValue) {
            is TypedValue.ListValue -> {
                UserProfileListItem(typedValue.value)
            }

            is TypedValue.ListOfNumberValue -> {
                UserProfileListItem(typedValue.value)
            }

            else -> {
                // takeIf turns an empty formatted string into null, so the check below treats ""
                // and null alike and shows the placeholder for both.
                val text = typedValue.formatted?.takeIf { it.isNotEmpty() }
                if (isDescription) {
                    Spacer(modifier = Modifier.height(4.dp))
                    if (text.isNullOrEmpty()) {
                        UnknownText(
                            modifier = Modifier.padding(start = 6.dp),
                        )
                    } else {
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 6.dp),
                            color = BezierTheme.colors.textSecondary,
                            fontSize = 17.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                }
            }
        }
    }
}
