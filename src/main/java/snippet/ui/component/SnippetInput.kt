/*
 * Renders a labelled single-line text input whose look comes entirely from a
 * SnippetInputProperties value. The field holds no text state of its own: edits go out through
 * onTextChanged, and the caller must feed the new text back in through properties.value or the
 * field will not change. A non-null error turns the outline to the error colour and adds the
 * message below. Disabled mode adds a background fill and draws the value as plain grey text
 * instead of the editable field.
 */
package snippet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.VerticalSpacer
import app.ui.theme.BezierTheme
import snippet.properties.SnippetInputProperties
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Single-line secondary-colour text cut off with an ellipsis, used for both the placeholder and
 * the read-only value in disabled mode.
 */
@Composable
private fun renderGreyText(
    text: String
) {
    Text(
        text = text,
        color = BezierTheme.getColors().textSecondary,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun renderSnippetInput(
    properties: SnippetInputProperties,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val bezierColors = BezierTheme.getColors()

    Column(
        modifier = modifier
            .padding(horizontal = 14.dp)
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = properties.label,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .padding(bottom = 3.dp),
            color = bezierColors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )

        // Only nullness is checked, so an empty error string still gives the error border and an
        // empty message line.
        val borderColor = if (properties.error == null) {
            bezierColors.borderDefault
        } else {
            bezierColors.errorBorderColor
        }

        val borderMod = Modifier
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(3.dp)
            )

        // The fill uses the same 3dp rounded shape as the outline, so its corners match the
        // border.
        val finalModifier = if (properties.disabled) {
            borderMod.then(
                Modifier.background(
                    color = bezierColors.disabledBackground,
                    shape = RoundedCornerShape(3.dp)
                )
            )
        } else {
            borderMod
        }


        // The padding comes after the border and background in the chain, so it acts as inner
        // spacing: the outline spans the full width and the text sits 8dp and 10dp inside it.
        BasicTextField(
            value = properties.value,
            onValueChange = onTextChanged,
            modifier = finalModifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 10.dp
                ),
            enabled = !properties.disabled,
            textStyle = TextStyle.Default.copy(
                color = bezierColors.textPrimary,
                fontSize = 14.sp
            ),
            maxLines = 1,
            cursorBrush = SolidColor(bezierColors.textPrimary),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder branch is taken only when isBlank is false for the
                    // placeholder and true for the value. In every other case the value is shown,
                    // as the editable innerTextField when enabled or as grey text when disabled.
                    if (properties.placeholder.isBlank() || !properties.value.isBlank()) {
                        if (properties.disabled) {
                            renderGreyText(properties.value)
                        } else {
                            innerTextField()
                        }
                    } else {
                        // innerTextField is not composed while the placeholder shows, so the
                        // placeholder text stands in for the field itself.
                        renderGreyText(properties.placeholder)
                    }
                }
            }
        )

        // The spacer is always added, so the layout keeps a 2dp gap below the field even when
        // there is no error.
        VerticalSpacer(2.dp)

        // The message text appears only for a non-null error.
        properties.error?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 3.dp),
                color = bezierColors.textError,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
