package app.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import b5.w_2
import ui.text.w2_2
import r4.c0_2
import r4.m_2
import r4.y
import y4.j_2
import y4.k_2
import y4.v_2

object SingleLineTextScopeInstance : SingleLineTextScope {
    @Composable
    override fun Text(
        text: String,
        modifier: Modifier,
        color: Color,
        fontSize: w_2,
        fontStyle: y?,
        fontWeight: c0_2?,
        fontFamily: m_2?,
        letterSpacing: w_2,
        textDecoration: k_2?,
        textAlign: j_2?,
        lineHeight: w_2,
        overflow: v_2,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: (w2_2) -> Unit,
        style: TextStyle
    ) = androidx.compose.material.Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style
    )
}
