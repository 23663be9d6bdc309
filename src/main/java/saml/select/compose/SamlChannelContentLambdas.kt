/*
 * Supplies fixed composable lambdas. One is a theme-tinted chevron icon that SamlChannelContent
 * uses as the trailing slot of every row. The other is a column of sample rows built from literal
 * models.
 */
package saml.select.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.ChevronRight
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

internal object SamlChannelContentLambdas {

    /**
     * A null content description marks the chevron as decorative, so accessibility services skip
     * it.
     */
    val DividerLambda: @Composable () -> Unit = {
        Icon(
            imageVector = BezierIcons.ChevronRight.imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.iconColor
        )
    }

    // Sample list with three channel items
    val SamlChannelContentItemLambda: @Composable () -> Unit = {
        Column {
            SamlChannelContent(
                model = SamlChannelContentItemUiModel("", "\ucc44\ub110 \uc774\ub984", "\ucc44\ub110 \uc124\uba85", ""),
                onClick = {}
            )
            // The empty description makes SamlChannelContent leave out its second text line, so
            // this row shows only the name.
            SamlChannelContent(
                model = SamlChannelContentItemUiModel("", "\ucc44\ub110 \uc774\ub984", "", ""),
                onClick = {}
            )
            SamlChannelContent(
                model = SamlChannelContentItemUiModel("", "\ucc44\ub110 \uc774\ub984", "\ucc44\ub110 \uc124\uba85", ""),
                onClick = {}
            )
        }
    }
}
