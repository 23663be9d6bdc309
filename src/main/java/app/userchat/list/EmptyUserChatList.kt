/*
 * Renders the empty state of the user chat list inside a column on the empty-list background,
 * stacked from the top and centered horizontally. It shows a randomly picked image and then a bold
 * translated message. For the Missed state it adds a smaller second line below.
 */
package app.userchat.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.VerticalSpacer
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.enumerate.UserChatState
import kotlin.random.Random

@Composable
fun EmptyUserChatList(
    state: UserChatState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(BezierTheme.colorsV3.emptyListBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One of three images, picked at random once and remembered
        val cryingDrawable = remember {
            // The generator is seeded with the current time. nextInt(3) returns 0, 1 or 2, so
            // each image is equally likely.
            val index = Random(System.currentTimeMillis()).nextInt(3)
            when (index) {
                0 -> Drawables.emptyListImage1
                1 -> Drawables.emptyListImage2
                else -> Drawables.emptyListImage3
            }
        }
        // The image is decorative, so it has no content description. It is fixed at 140 by 120 dp,
        // with 20 dp of padding below before the message.
        Image(
            painter = painterResource(id = cryingDrawable),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .size(
                    width = 140.dp,
                    height = 120.dp
                )
        )
        // This main message shows for every state, in bold 18sp.
        Text(
            text = translate(Defaults.instance.userChatListTexts().emptyList().text()),
            color = BezierTheme.colorsV3.emptyListText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Only the Missed state adds a 6 dp gap and a 13sp line from the missed-chat texts; other
        // states end after the main message.
        if (state == UserChatState.Missed) {
            VerticalSpacer(height = 6.dp)
            Text(
                text = translate(Defaults.instance.missedChatTexts().missedEmptyList().text()),
                color = BezierTheme.colorsV3.emptyListText,
                fontSize = 13.sp,
            )
        }
    }
}
