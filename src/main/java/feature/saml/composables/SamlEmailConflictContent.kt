/*
 * Lays out the email-conflict screen in a Column that uses the caller's modifier. From top to
 * bottom it shows a navigation bar, a description, a divider, two labelled rows for nextEmail and
 * currentEmail, and then two buttons kept at the bottom. Unlike the other SAML screens, it does
 * not fill the available size itself. The weight spacer can push the buttons down only when the
 * caller's modifier leaves the Column spare height. The caller supplies both button actions.
 */
package feature.saml.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.BackType
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.bezier.component.ListItemContainer
import com.dordavel.channel.desk.android.feature.saml.accept.AcceptError

@Composable
fun SamlEmailConflictContent(
    state: AcceptError.EmailConflict,
    onChannelListMoveClick: () -> Unit,
    onLogoutClick: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
) {

    // The bar is built with BackType.None and takes its title from
    // SamlEmailConflictComposables.globalNavigationLambda. The only click handling this composable
    // wires up is on the two buttons at the bottom.
    GlobalNavigation(properties = GlobalNavigationProperties(
        backType = BackType.None,
    ), title = SamlEmailConflictComposables.globalNavigationLambda)

    Spacer(modifier = Modifier.height(24.dp))

    // Every content row uses 20dp of horizontal padding, so the text, divider, rows and buttons
    // share one left and right edge.
    Text(
        text = translate(Defaults.samlEmailConflict.description),
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp),
        color = BezierTheme.colorsV3.textPrimary,
        fontSize = 15.sp,
    )

    // Padding comes before fillMaxWidth, so the line fills the width that remains inside 20dp
    // margins. The 20dp top and 12dp bottom set its distance from the description and the first
    // row.
    Divider(
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth(),
        color = BezierTheme.colorsV3.divider
    )

    // The first row shows state.nextEmail under the title from subtitleLambda.
    ListItemContainer(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp),
        center = SamlEmailConflictComposables.subtitleLambda
    ) {
        Text(
            text = state.nextEmail,
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp
        )
    }

    Spacer(modifier = Modifier.height(12.dp))

    // The second row shows state.currentEmail under the title from titleLambda, so both emails
    // appear next to each other for comparison.
    ListItemContainer(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp),
        center = SamlEmailConflictComposables.titleLambda
    ) {
        Text(
            text = state.currentEmail,
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp
        )
    }

    // Pushes the buttons to the bottom
    Spacer(modifier = Modifier.weight(1f))

    // Padding is applied before fillMaxWidth, so a 360dp-wide Column gives a 320dp button.
    Button2(
        size = ButtonSize.XL,
        type = ButtonType2.Primary,
        color = ButtonColor2.Blue,
        onClick = onChannelListMoveClick,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .fillMaxWidth(),
        text = translate(Defaults.samlEmailConflictActions.moveToChannelList.label)
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The secondary button calls onLogoutClick and reuses the generic logout label rather than a
    // SAML-specific one.
    Button2(
        size = ButtonSize.XL,
        type = ButtonType2.Secondary,
        color = ButtonColor2.MonochromeDark,
        onClick = onLogoutClick,
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .fillMaxWidth(),
        text = translate(Defaults.account.logout)
    )

    // This 24dp spacer matches the 24dp gap under the navigation bar.
    Spacer(modifier = Modifier.height(24.dp))
}
