/*
 * Builds the empty state shown when no chat section exists: a centred column holding an
 * illustration, a bold translated title and a large button that calls the supplied callback. The
 * composable holds no state, so the caller decides when it appears and what creating a section
 * does.
 */
package chatsection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * The modifier parameter is applied only to the outer column, so callers size and place the whole
 * block while the image, spacers and text keep fixed sizes.
 */
@Composable
internal fun ChatSectionNotExist(
    onCreateChatSectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Centring on both axes keeps the group in the middle of whatever space the caller's modifier
    // gives it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(Drawables.emptyChatSection),
            contentDescription = null,
            modifier = Modifier.size(160.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = Defaults
                .chatSectionEmpty()
                .title()
                .message()
                .translate(),
            color = BezierTheme
                .getColorsV3()
                .titleText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The button uses the same translated label chain as NordeTor, so both ways of
        // creating a section read alike.
        Button(
            size = ButtonSize.L,
            type = ButtonType.Secondary,
            color = ButtonColor.Blue,
            onClick = onCreateChatSectionClick,
            text = Defaults
                .createChatSection()
                .action()
                .button()
                .label()
                .translate()
        )
    }
}
