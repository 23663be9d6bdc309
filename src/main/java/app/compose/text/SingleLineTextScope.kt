package app.compose.text

import androidx.compose.material.LocalTextStyle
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

interface SingleLineTextScope {
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: w_2 = w_2.Unspecified,
        fontStyle: y? = null,
        fontWeight: c0_2? = null,
        fontFamily: m_2? = null,
        letterSpacing: w_2 = w_2.Unspecified,
        textDecoration: k_2? = null,
        textAlign: j_2? = null,
        lineHeight: w_2 = w_2.Unspecified,
        overflow: v_2 = v_2.a.b(),
        softWrap: Boolean = true,
        maxLines: Int = 1,
        onTextLayout: (w2_2) -> Unit = {},
        style: TextStyle = LocalTextStyle.current
    )
}
