/*
 * Declares a composable Text whose defaults give one line cut with an ellipsis, plus a lower-case
 * text that forwards a subset of its parameters to it. The companion functions reach the same Text
 * through a scope passed in explicitly. Calls run from companion text to companion Text to
 * scope.Text, and then to whatever the implementation draws.
 */
package app.compose.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Implementations only supply the body of Text. The defaults declared here apply to every call
 * made through the interface, because an overriding function cannot redeclare default values.
 */
interface SingleLineTextScope {
    /**
     * With maxLines 1 and Ellipsis, a string wider than the layout is cut to a single line ending
     * in an ellipsis, even though softWrap stays true. Passing a larger maxLines lets it wrap.
     */
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        softWrap: Boolean = true,
        maxLines: Int = 1,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        style: TextStyle = LocalTextStyle.current
    )

    /**
     * Text under the lower-case name that most callers use inside a scope: text("Title").
     */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
        maxLines: Int = 1,
        style: TextStyle = LocalTextStyle.current
    ) = Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style
    )

    /**
     * The same text drawn through a given scope, for callers outside one:
     * SingleLineTextScope.Text(text = ..., scope = SingleLineTextScopeInstance), or text(...).
     */
    companion object {
        // The first six arguments are passed by position, which works because companion Text
        // declares those same six parameters in the same order. Overflow keeps its Ellipsis
        // default, and no style is forwarded, so LocalTextStyle.current applies.
        @Composable
        fun text(
            text: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            fontSize: TextUnit = TextUnit.Unspecified,
            fontWeight: FontWeight? = null,
            textAlign: TextAlign? = null,
            maxLines: Int = 1,
            scope: SingleLineTextScope
        ) = Text(text, modifier, color, fontSize, fontWeight, textAlign, maxLines = maxLines, scope = scope)

        // All rendering is delegated to the given scope. fontStyle, fontFamily, letterSpacing,
        // textDecoration, lineHeight, softWrap, onTextLayout and style fall back to the interface
        // defaults.
        @Composable
        fun Text(
            text: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            fontSize: TextUnit = TextUnit.Unspecified,
            fontWeight: FontWeight? = null,
            textAlign: TextAlign? = null,
            overflow: TextOverflow = TextOverflow.Ellipsis,
            maxLines: Int = 1,
            scope: SingleLineTextScope
        ) = scope.Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines
        )
    }
}
