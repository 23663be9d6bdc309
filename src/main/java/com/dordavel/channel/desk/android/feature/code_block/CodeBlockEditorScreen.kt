/*
 * Provides a Compose editor for one code block. CodeBlockEditorScreen keeps the text in saveable
 * state seeded from initialText and passes it to a stateless content composable. That composable
 * draws a navigation bar, with a close button and a Save action, above a full-size monospace text
 * field. Edits flow back through onTextChange into the state, and Save hands the text to onSave.
 * The preview draws the content with fixed text and no-op callbacks.
 */
package com.dordavel.channel.desk.android.feature.code_block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.ui.text.TranslationKeys as ResString
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun CodeBlockEditorScreen(
    initialText: String,
    onBackPress: () -> Unit,
    onSave: (String) -> Unit
) {

    // Keying on initialText keeps edits across recreation but resets the text when initialText
    // changes. For example, text edited from "a" is replaced when "b" arrives.
    var text by rememberSaveable(initialText) { mutableStateOf(initialText) }

    // Content holds no state; every keystroke goes through onTextChange and then back in as text.
    CodeBlockEditorScreenContent(
        text = text,
        onTextChange = { newText -> text = newText },
        onBackPress = onBackPress,
        onSave = onSave
    )
}

@Composable
private fun CodeBlockEditorScreenContent(
    text: String,
    onTextChange: (String) -> Unit,
    onBackPress: () -> Unit,
    onSave: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {

        // isBlank treats whitespace-only text such as "  \n" as empty, so Save stays disabled.
        // trimEnd strips only trailing whitespace, so "  x\n\n" is saved as "  x" and its leading
        // indentation is kept.
        GlobalNavigation(
            properties = GlobalNavigationProperties(BackType.Close),
            onBackClick = onBackPress,
            title = { Text(text = translate(ResString.codeBlock.title)) },
            actions = {
                // The save action is only enabled when there is non-blank code
                button(
                    text = { translate(ResString.button.save) },
                    enabled = !text.isBlank(),
                    onClick = { onSave(text.trimEnd()) }
                )
            }
        )

        // Placed after the bar in the Column, this field fills the remaining height. It is not
        // single-line, so newlines in code are kept.
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxSize()
                .background(BezierTheme.colorsV3.surface)
                .padding(horizontal = 10.dp, vertical = 6.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = FontFamily.Monospace
            ),
            cursorBrush = SolidColor(BezierTheme.colorsV3.primary)
        )
    }
}

/**
 * Renders the content with sample text on a white background for tooling only.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CodeBlockEditorScreenPreview() {
    BezierTheme {
        CodeBlockEditorScreenContent(
            text = "println(\"Hello\")",
            onTextChange = {},
            onBackPress = {},
            onSave = {}
        )
    }
}
